/*
 * Supplies the template grid, where each cell shows a Muban's title and an image fetched through
 * ImageLoader. The list is given at construction and can be replaced by setFunList, which
 * MubanLoadRunnable calls before MubanHandler runs notifyDataSetChanged. Rows are recycled, with a
 * MubanViewHolder kept as each view's tag.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.ImageLoader;
import com.sky.manhua.entity.Muban;

import java.util.ArrayList;

public final class MubanAdapter extends BaseAdapter {
	
	final MubanActivity activity;
	private LayoutInflater inflater;
	/**
	 * Untyped list that getView casts element by element, so it must hold only Muban objects.
	 */
	private ArrayList funList;
	private GridView gridView;
	
	public MubanAdapter(MubanActivity activity, Activity act, GridView gridView, ArrayList funList) {
		this.activity = activity;
		this.funList = funList;
		this.gridView = gridView;
		// The inflater comes from the application context; the Activity passed to the constructor
		// is not used.
		inflater = (LayoutInflater) ApplicationContext.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public final int getCount() {
		return funList.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return null;
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View getView(int position, View rowView, ViewGroup parent) {
		MubanViewHolder holder = null;
		// A row is inflated only when no recycled view is given; a recycled view already carries
		// its holder in its tag.
		if (rowView == null) {
			rowView = inflater.inflate(R.layout.item_grid_muban, parent, false);
			holder = new MubanViewHolder(this, rowView);
			rowView.setTag(holder);
		} else {
			holder = (MubanViewHolder) rowView.getTag();
		}
		Muban muban = (Muban) funList.get(position);
		holder.titleView.setText(muban.getTitle());
		// cache file name: the URL with special characters replaced
		String fileName = AppUtils.stringReplace("" + muban.getUrl() + "",
				"[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~！@#￥%;*（）——+|{}【】‘；：”“’，、？]", "_");
		// The sanitised URL is passed as the cache file name, together with the load_failed
		// drawable id.
		ImageLoader.getInstance().loadBitmap(holder.imageView, muban.getUrl(), fileName, R.drawable.load_failed, 0);
		return rowView;
	}
	
	/**
	 * Replaces only the reference, so the grid changes only after the adapter is notified.
	 */
	public final void setFunList(ArrayList funList) {
		this.funList = funList;
	}
}
