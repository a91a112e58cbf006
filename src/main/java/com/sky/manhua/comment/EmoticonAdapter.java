/*
 * Fills one page of the emoticon grid from the input bar's static emoticon list. Each cell's image
 * is loaded from the emoticon URL plus "-s1". Each cell gets a click listener that holds its list
 * index and puts that emoticon into the input. On page 0, cell 0 is the custom icon, so every
 * later index there is shifted by one.
 */
package com.sky.manhua.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sky.manhua.R;

final class EmoticonAdapter extends BaseAdapter {
	/**
	 * page is the pager index and count is the number of cells this grid shows.
	 */
	int page = 0;
	int count = 0;
	final CommentInputBar owner;

	public EmoticonAdapter(CommentInputBar bar, int page, int count) {
		this.owner = bar;
		this.page = page;
		this.count = count;
	}

	@Override
	public final int getCount() {
		return this.count;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		int iconSize;
		EmoticonHolder holder;
		if (convertView == null) {
			convertView = this.owner.inflater.inflate(
					R.layout.comment_item_emoticon, null);
			holder = new EmoticonHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (EmoticonHolder) convertView.getTag();
		}
		// Icons take a fifth of the screen width, capped at 110 px: a 480 px screen gives 96, a
		// 720 px screen gives the cap of 110.
		if (CommentInputBar.screenWidth / 5 < 110) {
			iconSize = CommentInputBar.screenWidth / 5;
		} else {
			iconSize = 110;
		}

		String title;
		if (this.page == 0) {
			// Cell 0 of the first page opens the avatar dialog; the remaining cells map to list
			// index position - 1.
			if (position == 0) {
				holder.icon
						.setImageResource(R.drawable.emoticon_icon_custom_new);
				holder.icon.setOnClickListener(new FirstItemClickListener(this));
			} else {
				// The third argument to loadBitmap is the image URL with every listed punctuation
				// character, ASCII or full-width, replaced by an underscore.
				title = AppUtils.stringReplace(
						CommentInputBar.getBiaoqingList().get(position - 1)
								.getUrl() + "-s1",
						"[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~！@#￥%;*（）——+|{}【】‘；：”“’，、？]",
						"_");
				ImageLoader.getInstance().loadBitmap(
						holder.icon,
						CommentInputBar.getBiaoqingList().get(position - 1)
								.getUrl() + "-s1", title, R.drawable.default_face,
						iconSize);
				holder.icon.setOnClickListener(new PositionOffsetClickListener(
						this, position));
			}
		} else {
			// The first page holds 14 list entries and each later page holds 15, so cell p of page
			// n is list index n*15 + p - 1. For example, page 1, cell 0 gives index 14.
			position += this.page * 15 - 1;
			title = AppUtils.stringReplace(
					CommentInputBar.getBiaoqingList().get(position).getUrl()
							+ "-s1",
					"[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~！@#￥%;*（）——+|{}【】‘；：”“’，、？]",
					"_");
			ImageLoader.getInstance().loadBitmap(
					holder.icon,
					CommentInputBar.getBiaoqingList().get(position).getUrl()
							+ "-s1", title, R.drawable.default_face, iconSize);
			holder.icon.setOnClickListener(new EmoticonClickListener(this,
					position));
		}

		return convertView;
	}
}
