/*
 * Drives paging of the comment list from scrolling. Each scroll stores the index of the last
 * visible row in sortOrder. Each scroll-state change hides the soft keyboard and the bottom bar.
 * Then, when that last row is the footer position and the finger is not dragging, it updates the
 * footer and may request the next page.
 */
package com.telrivo.naocanduihua;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.TextView;

/**
 * 加载更多
 */
final class CommentScrollListener implements AbsListView.OnScrollListener {
    final CommentActivity activity;

    CommentScrollListener(CommentActivity activity) {
        this.activity = activity;
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        activity.findViewById(R.id.app_bottom).setVisibility(View.GONE);

        // With 20 comments this matches when onScroll saw firstVisibleItem 12 and 10 visible rows,
        // since 12 + 10 - 1 = 21.
        if (activity.sortOrder == activity.comments.size() + 1
                && scrollState != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            View loadView = activity.commentList.findViewWithTag("footview");
            loadView.setVisibility(View.VISIBLE);
            TextView loadText = (TextView) loadView
                    .findViewById(R.id.foot_view_item_tv);
            // A post with no comments gets a fixed, non-clickable notice. Otherwise the footer
            // either starts a load with its progress bar or hides when no more pages remain.
            if (activity.isEmtComment) {
                loadView.findViewById(R.id.foot_view_item_pb).setVisibility(View.GONE);
                loadText.setText("暂无评论");
                loadText.setClickable(false);
            } else {
                if (activity.canLoadMore) {
                    loadText.setClickable(false);
                    View loadings = loadView.findViewById(R.id.foot_view_item_pb);
                    loadings.setVisibility(View.VISIBLE);
                    loadText.setText("正在加载...");
                    activity.loadMore(true);
                } else {
                    loadView.setVisibility(View.GONE);
                }

            }
        }
    }

    public final void onScroll(AbsListView view, int firstVisibleItem,
                               int visibleItemCount, int totalItemCount) {
        activity.sortOrder = firstVisibleItem + visibleItemCount - 1;
    }
}
