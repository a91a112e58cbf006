/*
 * Caches the title, count, icon and title-bar views of one category row, so JokeAdapter.getView
 * can bind recycled rows without repeating findViewById; each holder is stored as its row view's
 * tag.
 */
package com.sky.manhua.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrivo.naocanduihua.R;

final class CategoryViewHolder {
	TextView titleView;
	TextView countView;
	ImageView iconView;
	RelativeLayout container;
	public CategoryViewHolder(JokeAdapter adapter, View convertView) {
		this.adapter = adapter;
		titleView = (TextView) convertView.findViewById(R.id.itemTitle);
		countView = (TextView) convertView.findViewById(R.id.itemCount);
		iconView = (ImageView) convertView.findViewById(R.id.image);
		container = (RelativeLayout) convertView.findViewById(R.id.title_bar);
	}

	final JokeAdapter adapter;
}
