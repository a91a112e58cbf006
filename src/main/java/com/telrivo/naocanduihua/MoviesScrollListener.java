/*
 * Tracks the last visible row of the movies list and loads the next page when scrolling settles at
 * the end. onScroll stores that row index in loadedCount and records the visible article's id in
 * the online or offline field, depending on mode. onScrollStateChanged uses loadedCount to decide
 * whether to show the loading footer and call loadNextPage.
 */
package com.telrivo.naocanduihua;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

final class MoviesScrollListener implements AbsListView.OnScrollListener {
	
	final MoviesActivity activity;
	
	MoviesScrollListener(MoviesActivity a) {
		this.activity = a;
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Index of the last visible row; for example, first 10 with 5 visible gives 14. The range
		// check below keeps it a valid dataList index before get.
		activity.loadedCount = firstVisibleItem + visibleItemCount - 1;
		if (activity.dataList != null && activity.dataList.size() > 0 && activity.loadedCount >= 0 && activity.loadedCount < activity.dataList.size()) {
			if (activity.mode == 1) {
				activity.currentViewId_online = activity.dataList.get(activity.loadedCount).getId();
			} else {
				activity.currentViewId_offline = activity.dataList.get(activity.loadedCount).getId();
			}
		}
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// Mode 0 disables paging; MoviesDataListener sets mode 1 after each successful load.
		if (MoviesActivity.mode != 0) {
			if (activity.loadedCount == activity.adapter.getCount()) {
				// Paging starts only when loadedCount equals the adapter's count, and not while a
				// finger is still dragging the list.
				if (scrollState != SCROLL_STATE_TOUCH_SCROLL) {
					View footView = activity.listView.findViewWithTag("footview");
					footView.setVisibility(View.VISIBLE);
					final TextView loadMoreText = (TextView) footView.findViewById(R.id.footview_text);
					// When autoRefresh is false the total from the server has been reached, so the
					// footer is hidden instead of loading.
					if (activity.autoRefresh) {
						loadMoreText.setClickable(false);
						footView.findViewById(R.id.footview_progress).setVisibility(View.VISIBLE);
						loadMoreText.setText("正在加载...");
						MoviesActivity.loadNextPage(activity, true);
					} else {
						footView.setVisibility(View.GONE);
					}
				}
			}
		}
	}
	
}
