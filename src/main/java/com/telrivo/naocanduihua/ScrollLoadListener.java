/*
 * Drives paging for JokeActivity's list. onScroll stores the index of the last visible row in
 * maxPages. On a state change other than touch scrolling, when that index equals the number of
 * points plus five, the footer reacts in one of two ways. It either shows progress and loads the
 * next page, or, when hasMore is false, becomes a link that broadcasts "to.popular".
 */
package com.telrivo.naocanduihua;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

final class ScrollLoadListener implements android.widget.AbsListView.OnScrollListener {
	final JokeActivity activity;
	
    ScrollLoadListener(JokeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        activity.maxPages = (firstVisibleItem + visibleItemCount) - 1;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: with 40 points, the footer logic runs only when row 45 is the last visible one.
        // State 1 is SCROLL_STATE_TOUCH_SCROLL, so dragging never starts a load.
        if(activity.maxPages == activity.jokePoints.size() + 5 && scrollState != 1) {
            View loadMore = activity.listView.findViewWithTag("footview");
            loadMore.setVisibility(View.VISIBLE);
            TextView footerView = (TextView)loadMore.findViewById(R.id.footview_text);
            if(activity.hasMore) {
                // The footer text stays unclickable while loading, so a tap cannot add a second
                // request.
                footerView.setClickable(false);
                loadMore.findViewById(R.id.footview_progress).setVisibility(View.VISIBLE);
                footerView.setText("正在加载...");

                JokeActivity.loadNextPage(activity, true);
                return;
            } else {
                footerView.setClickable(true);
                footerView.setOnClickListener(new PopularClickListener(this));
                loadMore.findViewById(R.id.footview_progress).setVisibility(View.GONE);
                footerView.setText("没有更多梗了,点击去干货");
            }
        }
    }
}
