/*
 * Counts pager moves to page 0 or 1, and hides the maker's guide once two are counted and page 1
 * is reported twice in a row.
 */
package com.telrivo.naocanduihua;

import android.view.View;

import cn.w.song.widget.scroll.PageViewListener;

final class PageChangeListener implements PageViewListener {
	final MakerActivity activity;

	PageChangeListener(MakerActivity activity) {
		super();
		this.activity = activity;
	}

	public final void OnPageViewChanged(int i, View view) {
		if (i < 2) {
			activity.pageChangeCount += 1;
		}
		if (activity.pageChangeCount >= 2 && i == 1 && activity.lastPage == 1) {
			activity.guideView.setVisibility(View.GONE);
		}
		// Set after the check, so the check sees the previous page.
		activity.lastPage = i;
	}
}
