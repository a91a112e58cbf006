/*
 * Watches JokeDetailActivity's comment list. onScroll records the index of the last visible row in
 * commentTotal. On each scroll state change, the listener swaps the next-joke button background
 * and hides the keyboard and the custom emoticon panel. When the last visible row is the one after
 * all comments, it either starts loading the next page or, if canLoad is false, hides the footer.
 */
package com.telrivo.naocanduihua;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.TextView;

final class JokeScrollListener implements android.widget.AbsListView.OnScrollListener
{

    final JokeDetailActivity activity;

    JokeScrollListener(JokeDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // Example: with rows 10 to 14 visible, the result is 10 + 5 - 1 = 14.
        activity.commentTotal = (firstVisibleItem + visibleItemCount) - 1;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        if(scrollState == SCROLL_STATE_IDLE)
            activity.findViewById(R.id.commebtn).setBackgroundResource(R.drawable.next_joke_selector);
        else
            activity.findViewById(R.id.commebtn).setBackgroundResource(R.drawable.next_joke_tran);
        ((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        activity.findViewById(R.id.custom_emoticon_container).setVisibility(View.GONE);
        // With 20 comments, this check passes when row 21 is the last visible one. Touch scrolling
        // is excluded, so loading starts only on fling or idle.
        if(activity.commentTotal == activity.comments.size() + 1 && scrollState != SCROLL_STATE_TOUCH_SCROLL)
        {
            View footerView = activity.commentList.findViewWithTag("footview");
            footerView.setVisibility(View.VISIBLE);
            TextView textview = (TextView)footerView.findViewById(R.id.foot_view_item_tv);
            if(activity.canLoad)
            {
                // The footer text becomes unclickable while a page loads, so a tap cannot start a
                // second load through RetryClickListener.
                textview.setClickable(false);
                footerView.findViewById(R.id.foot_view_item_pb).setVisibility(View.VISIBLE);
                textview.setText("\u6B63\u5728\u52A0\u8F7D...");
                JokeDetailActivity.loadCommentPage(activity, false, true);
                return;
            }
            footerView.setVisibility(View.GONE);
        }
    }
}
