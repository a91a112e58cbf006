/*
 * Works out how many emoticon pages the list needs and stores the total in the input bar's static
 * pageCount. Each pager slot gets a new EmoticonPageFragment with that total and the last page's
 * size.
 */
package com.sky.manhua.comment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public final class EmoticonPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	private int lastPageSize;
	final CommentInputBar owner;

	public EmoticonPagerAdapter(CommentInputBar bar, FragmentManager manager) {
		super(manager);
		this.owner = bar;
		// the first page holds 14 emoticons next to the custom icon, the others 15
		if (CommentInputBar.getBiaoqingList() != null && CommentInputBar.getBiaoqingList().size() != 0) {
			if (CommentInputBar.getBiaoqingList().size() <= 14) {
				// one page: the custom icon and every emoticon
				CommentInputBar.pageCount = 1;
				// The +1 counts the custom icon cell, so 14 entries give a page of 15.
				this.lastPageSize = CommentInputBar.getBiaoqingList().size() + 1;
			} else {
				// Example: 44 entries leave 30 after the first page; 30 % 15 = 0, so there are
				// 30/15 + 1 = 3 pages. 45 entries leave 31, which gives a last page of 1 and 31/15
				// + 2 = 4 pages.
				this.lastPageSize = (CommentInputBar.getBiaoqingList().size() - 14) % 15;
				if (this.lastPageSize == 0) {
					CommentInputBar.pageCount = (CommentInputBar.getBiaoqingList().size() - 14) / 15 + 1;
				} else {
					CommentInputBar.pageCount = (CommentInputBar.getBiaoqingList().size() - 14) / 15 + 2;
				}
			}
		}

	}

	@Override
	public final int getCount() {
		return CommentInputBar.pageCount;
	}

	@Override
	public final Fragment getItem(int position) {
		return new EmoticonPageFragment(this.owner, position, CommentInputBar.pageCount, this.lastPageSize);
	}
}
