/*
 * Refreshes the comment list whenever a message arrives. Message -1 also selects the position
 * comments.size() and moves focus upward.
 */
package com.telrivo.naocanduihua;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 评论数据 更新
 */
final class CommentHandler extends Handler {
    final CommentActivity activity;

    CommentHandler(CommentActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        activity.commentAdapter.notifyDataSetChanged();
        if (msg.what == -1) {
            activity.commentList.setSelection(activity.comments.size());
            activity.commentList.focusSearch(View.FOCUS_UP);
        }
    }
}
