// Stand-in for ViewPagerIndicator's TabPageIndicator (com.viewpagerindicator): a row of tabs,
// one TextView per page of the bound ViewPager, titled by the adapter (TitleProvider.getTitle,
// else PagerAdapter.getPageTitle). Clicking a tab shows its page; the selected tab follows the
// pager's page changes. The tab of the current page is the selected one (setSelected). The row
// and its tabs take the styles the app's theme gives in the attributes vpiTabPageIndicatorStyle
// and vpiTabTextStyle, when the app defines them; without a tab style the selected tab's text
// is dark and the others grey.
package com.viewpagerindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabPageIndicator extends LinearLayout implements PageIndicator {

	private ViewPager viewPager;

	public TabPageIndicator(Context context) {
		this(context, null);
	}

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs, appAttr(context, "vpiTabPageIndicatorStyle"));
		setOrientation(HORIZONTAL);
	}

	/** The app's attribute of this name, or 0 when the app defines none. */
	private static int appAttr(Context context, String name) {
		return context.getResources().getIdentifier(name, "attr", context.getPackageName());
	}

	@Override
	public void setViewPager(ViewPager view) {
		viewPager = view;
		view.setOnPageChangeListener(this);
		addTabs();
	}

	private void addTabs() {
		removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		int count = adapter.getCount();
		int tabStyle = appAttr(getContext(), "vpiTabTextStyle");
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter instanceof TitleProvider
					? ((TitleProvider) adapter).getTitle(i) : adapter.getPageTitle(i);
			TextView tab = new TextView(getContext(), null, tabStyle);
			tab.setText(title);
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine(true);
			if (tabStyle == 0) {
				tab.setPadding(8, 12, 8, 12);
				tab.setTextColor(new ColorStateList(
						new int[][] { new int[] { android.R.attr.state_selected }, new int[0] },
						new int[] { 0xFF222222, 0xFF888888 }));
			}
			tab.setFocusable(true);
			tab.setTag(i);
			tab.setOnClickListener(tabClickListener);
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		}
		selectTab(viewPager.getCurrentItem());
	}

	private final OnClickListener tabClickListener = new OnClickListener() {
		@Override
		public void onClick(View tab) {
			int position = (Integer) tab.getTag();
			viewPager.setCurrentItem(position);
			selectTab(position);
		}
	};

	private void selectTab(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == position);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		selectTab(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
