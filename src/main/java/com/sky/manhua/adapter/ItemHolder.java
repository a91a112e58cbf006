package com.sky.manhua.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrivo.naocanduihua.ApplicationContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.network.PathUtils;

/**
 * Grid of the offline packs already downloaded, one cell per file in the download folder.
 * Each cell keeps a HolderWrapper as its tag.
 */
public final class ItemHolder extends BaseAdapter {

	private ArrayList<String> names = new ArrayList<String>();

	public ItemHolder() {
		// The folder is read once; a missing folder gives an empty grid.
		String[] files = new File(PathUtils.getDownLoadFileDire()).list();
		if (files != null) {
			Arrays.sort(files);
			names.addAll(Arrays.asList(files));
		}
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell;
		if (convertView == null) {
			Context context = parent != null ? parent.getContext() : ApplicationContext.mContext;
			cell = new TextView(context);
			cell.setGravity(Gravity.CENTER);
			cell.setPadding(8, 24, 8, 24);
			cell.setTextColor(0xff333333);
			cell.setBackgroundColor(0xffe8e8e8);
			cell.setTag(new HolderWrapper(this, cell));
		} else {
			cell = (TextView) convertView;
		}
		cell.setText(names.get(position));
		return cell;
	}
}
