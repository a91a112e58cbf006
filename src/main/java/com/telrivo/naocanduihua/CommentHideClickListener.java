package com.telrivo.naocanduihua;

import android.view.View;

/**
 *  点击事件(隐藏编辑框)
 */
final class CommentHideClickListener implements View.OnClickListener {
    final CommentActivity activity;

    CommentHideClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // GONE also frees the space the bottom bar took in the layout.
        activity.findViewById(R.id.comment_bottom).setVisibility(View.GONE);
    }
}
