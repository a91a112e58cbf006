/*
 * Tracks the last visible article in the main list. When scrolling stops with the footer row in
 * view and more pages remain, it loads the next page.
 */
package com.telrivo.naocanduihua;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.sky.manhua.entity.Article;

final class ScrollListener implements AbsListView.OnScrollListener{
	final MainActivity activity;

	ScrollListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onScroll(AbsListView abslistview, int i, int j, int k) {
		// Index of the last visible row: a first visible row of 10 with 5 rows visible gives 14.
		activity.pendingCount = (i + j) - 1;
		if (activity.dataList != null && activity.dataList.size() > 0 && activity.pendingCount >= 0 && activity.pendingCount < activity.dataList.size()) {
			// Mode 1 records the id as the online position, and any other mode records it as the
			// offline one.
			if (MainActivity.mode == 1) {
				MainActivity.currentViewId_online = ((Article) activity.dataList.get(activity.pendingCount)).getId();
			} else {
				MainActivity.currentViewId_offline = ((Article) activity.dataList.get(activity.pendingCount)).getId();
			}
		}
	}

	public final void onScrollStateChanged(AbsListView abslistview, int i) {
		if (MainActivity.mode != 0) {
			
			// The last visible index equals the adapter count only when the row after all items is
			// shown. State 1 is touch scrolling, which is skipped here.
			if (activity.pendingCount == activity.adapter.getCount()
					&& i != 1) {
				View view = activity.listView.findViewWithTag("footview");
				view.setVisibility(View.VISIBLE);
				final TextView furtherLoadHint = (TextView) view.findViewById(R.id.footer_text);
				if (activity.firstLoad) {
					furtherLoadHint.setClickable(false);
					view.findViewById(R.id.footer_progress).setVisibility(View.VISIBLE);
					furtherLoadHint.setText("正在加载...");
					MainActivity.loadNextPage(activity, true);	//继续加载下一页
				} else {
					view.setVisibility(View.GONE);
				}
			}
		}
	}
}
