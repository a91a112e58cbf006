/*
 * Pages the topic list. onScroll stores the last visible row in pageCursor. When scrolling settles
 * on the footer row, the next page loads if autoRefresh is on; otherwise the footer is hidden.
 */
package com.telrivo.naocanduihua;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

final class TopicScrollListener implements AbsListView.OnScrollListener
{
	final TopicActivity activity;

    TopicScrollListener(final TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(final AbsListView absListView, final int n, final int n2, final int n3) {
        this.activity.pageCursor = n + n2 - 1;
    }

    @Override
    public final void onScrollStateChanged(final AbsListView absListView, final int n) {
        // A header row sits at index 0, so the footer is at articleList.size() + 1; 20 articles
        // put it at 21. State 1 is touch scrolling, so loading waits until the finger lifts.
        if (this.activity.pageCursor == this.activity.articleList.size() + 1 && n != 1) {
            final View viewWithTag = this.activity.listView.findViewWithTag("footview");
            viewWithTag.setVisibility(View.VISIBLE);
            final TextView textView = (TextView) viewWithTag.findViewById(R.id.footer_text);
            if (this.activity.autoRefresh) {
                textView.setClickable(false);
                viewWithTag.findViewById(R.id.footer_progress).setVisibility(View.VISIBLE);
                textView.setText("正在加载...");
                this.activity.loadMore(true);
            }
            else {
                viewWithTag.setVisibility(View.GONE);
            }
        }
    }
}
