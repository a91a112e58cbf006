/*
 * Fills a grid with the user's works, preceded by one extra cell at position 0 that shows the hint
 * text and an empty cover. Each cell keeps a MyWorkViewHolder as its tag; work cells load their
 * cover asynchronously, show content, time and a coloured state, and get a delete button whose
 * DeleteClickListener starts DeleteWorkTask. The loading dialog and works list are shared with
 * those classes, which show the dialog and remove the deleted work.
 */
package com.sky.manhua.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.telrivo.naocanduihua.ApplicationContext;
import com.telrivo.naocanduihua.MyWorkActivity;
import com.telrivo.naocanduihua.R;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.AsyncImageLoader;
import com.sky.manhua.entity.MyWork;
import app.ui.LoadingDialog;

import java.util.ArrayList;

public final class MyWorkAdapter extends BaseAdapter {
	ArrayList works;
	private LayoutInflater inflater;
	Activity activity;
	LoadingDialog loadingDialog;
	public static final int PIC_SMALL_WIDTH = 100;

	public MyWorkAdapter(ArrayList works, GridView mGridView,
			Activity activity) {
		this.works = works;
		inflater = (LayoutInflater) ApplicationContext.mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		// The extra cell is always counted: 3 works give 4 cells, and a null list still gives 1.
		return works != null ? works.size() + 1 : 1;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MyWorkViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_work_item, null);
			holder = new MyWorkViewHolder(this,convertView);
			convertView.setTag(holder);
		} else {
			holder = (MyWorkViewHolder) convertView.getTag();
		}

		// At position 0 the size check is never reached, so the hint cell is drawn even when works
		// is null; position 2 shows works.get(1).
		if (position > 0 && works.size() > 0) {
			holder.emptyText.setVisibility(View.GONE);
			holder.infoLayout.setVisibility(View.VISIBLE);
			MyWork work = (MyWork) works.get(position - 1);
			holder.cover.setBackgroundResource(R.drawable.bg_comic_grid_img);
			// The work id, as text, is passed as the cover's key, together with the small picture
			// width.
			AsyncImageLoader.getInstance().loadDrawable(holder.cover,
					work.getPicUrl(),
					new StringBuilder().append(work.getId()).toString(),
					PIC_SMALL_WIDTH);
			holder.content.setText(work.getContent());
			holder.time.setText(work.getTime());
			AppUtils.log("color", work.getTextColor());
			holder.state.setTextColor(ApplicationContext.mContext
					.getResources().getColor(work.getTextColor()));
			holder.state.setText(work.getStateName());
			// The delete button is shown only while MyWorkActivity.editState is 0.
			if (MyWorkActivity.editState == 0) {
				holder.editButton.setVisibility(View.VISIBLE);
			} else {
				holder.editButton.setVisibility(View.GONE);
			}
			
			holder.editButton.setOnClickListener(new DeleteClickListener(this,work,position));
		} else {
			holder.emptyText.setVisibility(View.VISIBLE);
			holder.infoLayout.setVisibility(View.GONE);
			holder.cover.setImageBitmap(BitmapFactory.decodeResource(
					ApplicationContext.mContext.getResources(),
					R.drawable.bg_comic_grid_img_empty));
			holder.editButton.setVisibility(View.GONE);
			// On the hint cell the cover's tag is reset to an empty string and its background
			// cleared, so a recycled work cell shows only the empty image.
			holder.cover.setTag("");
			holder.cover.setBackgroundResource(android.R.color.transparent);
		}
		return convertView;
	}
}
