/*
 * Supplies the two message pages of a pager, one for received notes and one for sent notes, taking
 * fragments from PageFragment.getPage and titles from the fixed array for the indicator.
 */
package com.sky.manhua.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.telrivo.naocanduihua.PageFragment;
import com.viewpagerindicator.TitleProvider;

public final class MessagePagerAdapter extends android.support.v4.app.FragmentPagerAdapter implements TitleProvider {
	private static final String[] titles = { "收到的纸条", "发出去的纸条" };

	private int count = titles.length;

	public MessagePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public final void destroyItem(ViewGroup container, int position,
			Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public final int getCount() {
		return count;
	}

	@Override
	public final Fragment getItem(int position) {
		return PageFragment.getPage(position);
	}

	@Override
	public final String getTitle(int position) {
		return titles[position];
	}

	public final void setCount(int count) {
		// Counts outside 1 to 10 are ignored; an accepted value replaces the page count and
		// notifies the pager.
		if (count > 0 && count <= 10) {
			this.count = count;
			notifyDataSetChanged();
		}
	}
}
