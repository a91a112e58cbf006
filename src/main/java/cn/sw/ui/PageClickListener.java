/*
 * On any click, sets the slide page view to page position 5, then calls
 * CurrPageScrollToScreenCenter so the scroll acts on that page.
 */
package cn.sw.ui;

import android.view.View;

import cn.w.song.widget.scroll.SlidePageView;

final class PageClickListener implements View.OnClickListener {
	final SlidePageViewTest	activity;
	private final SlidePageView	pageView;

	PageClickListener(SlidePageViewTest activity, SlidePageView pageView) {
		this.activity = activity;
		this.pageView = pageView;
		return;
	}

	@Override
	public final void onClick(View v) {

		pageView.setCurrPagePosition(5);

		pageView.CurrPageScrollToScreenCenter();
		return;
	}
}
