/*
 * Binds a list of Fun entries to comment rows that show a name, an optional coin count and an
 * avatar. At construction it also attaches a hidden load-more footer to the ListView. Rows reuse a
 * CommentViewHolder through the view tag. setFunList swaps the backing list but does not call
 * notifyDataSetChanged, so the rows change only when the list is next refreshed.
 */
package com.sky.manhua.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telrivo.naocanduihua.ApplicationContext;
import com.telrivo.naocanduihua.R;
import com.sky.manhua.comment.UIUtil;
import com.sky.manhua.entity.Fun;

import java.util.ArrayList;

public final class CommentAdapter extends BaseAdapter {
	public final static int USERNAME_TAG = 0;
	public final static int FOCUS = 6;
	public static String GACategory = "CommentAdapter";
	public static String GAAction = "点击事件";
	private ArrayList funList;
	private LayoutInflater inflater;
	private ListView listView;
	private boolean showCoins;

	public CommentAdapter(Activity mActivity, ListView mlistView,
			ArrayList mfunList, boolean showCoins) {
		funList = mfunList;
		listView = mlistView;
		this.showCoins = showCoins;
		inflater = (LayoutInflater) ApplicationContext.mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// This runs only after inflater and listView are assigned, because addFoot uses both.
		addFoot();
	}

	public void addFoot() {
		View view;
		// The footer belongs to the ListView, so it is inflated only once and later found by its
		// "footview" tag; every call hides it, resets its text to load_more and shows its spinner.
		if (listView.getFooterViewsCount() == 0) {
			view = inflater.inflate(R.layout.listview_footview, null);
			view.setTag("footview");
			listView.addFooterView(view);
		} else {
			view = listView.findViewWithTag("footview");
		}
		view.setVisibility(View.GONE);
		TextView tv = (TextView) (view.findViewById(R.id.footview_text));
		tv.setText(listView.getContext().getString(R.string.load_more));
		view.findViewById(R.id.footview_progress).setVisibility(View.VISIBLE);
	}

	public int getCount() {
		return funList.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_cell_comment, parent, false);
			holder = new CommentViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		// Each item must be a Fun object, indexed directly by the ListView position.
		Fun fun = (Fun) funList.get(position);
		// When showCoins is false the coin view is not touched, so it keeps whatever visibility
		// the layout gives it.
		if (showCoins) {
			holder.coinsView.setVisibility(View.VISIBLE);
			holder.coinsView.setText(fun.getCoins() + "");
		}
		holder.nameView.setText(fun.getName());
		if (fun.bitmap != null) {
			holder.avatarView.setImageBitmap(UIUtil.roundImage(8,
					fun.bitmap));

		} else {
			holder.avatarView.setImageResource(R.drawable.user_icon_a);
		}
		return convertView;
	}

	public void setFunList(ArrayList mfunList) {
		this.funList = mfunList;
	}

}
