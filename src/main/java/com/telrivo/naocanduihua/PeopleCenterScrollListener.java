/*
 * Pages the people-center list. onScroll records the last visible row. When scrolling settles on
 * the footer row, either the next page of articles is loaded or the footer is hidden.
 */
package com.telrivo.naocanduihua;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

final class PeopleCenterScrollListener implements AbsListView.OnScrollListener
{
	final PeopleCenterActivity activity;

    PeopleCenterScrollListener(final PeopleCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(final AbsListView absListView, final int n, final int n2, final int n3) {
        // Index of the last visible row. For example, first visible row 10 with 6 visible rows
        // gives 15.
        this.activity.pendingAction = n + n2 - 1;
    }

    @Override
    public final void onScrollStateChanged(final AbsListView absListView, final int n) {
        // The footer row is expected at articleList.size() + 1, so 20 articles put it at 21. State
        // 1 is touch scrolling, so loading waits until the finger is lifted.
        if (this.activity.pendingAction == 1 + this.activity.articleList.size() && n != 1) {
            final View viewWithTag = this.activity.listView.findViewWithTag("footview");
            viewWithTag.setVisibility(View.VISIBLE);
            final TextView textView = (TextView) viewWithTag.findViewById(R.id.footer_text);
            // When initialized is false, no further page is requested and the footer is hidden.
            if (this.activity.initialized) {
                textView.setClickable(false);
                viewWithTag.findViewById(R.id.footer_progress).setVisibility(View.VISIBLE);
                textView.setText("正在加载...");
                this.activity.loadArticles(false, true, false);
            }
            else {
                viewWithTag.setVisibility(View.GONE);
            }
        }
    }
}
