/*
 * Retries a failed comment page load from the list footer. The tap disables the footer text, shows
 * the progress bar and loading text, and calls the activity's loadMore with false.
 */
package com.telrivo.naocanduihua;

import android.view.View;
import android.widget.TextView;

/**
 * 重试加载评论  点击
 */
final class RetryClickListener4 implements View.OnClickListener {
    final CommentDataCallback owner;
    private final TextView textView;
    private final View footView;

    RetryClickListener4(CommentDataCallback owner, TextView textView, View footView) {
        this.owner = owner;
        this.textView = textView;
        this.footView = footView;

    }

    public final void onClick(View v) {
        this.textView.setClickable(false);
        this.footView.findViewById(R.id.foot_view_item_pb).setVisibility(View.VISIBLE);
        this.textView.setText("正在加载...");
        this.owner.activity.loadMore(false);
    }
}
