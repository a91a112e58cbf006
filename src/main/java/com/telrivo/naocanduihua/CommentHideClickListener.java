package com.telrivo.naocanduihua;

import android.view.View;

/**
 *  点击事件(隐藏大图)
 */
final class CommentHideClickListener implements View.OnClickListener {
    final CommentActivity activity;

    CommentHideClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // The enlarged picture closes on a tap and the list shows again.
        activity.findViewById(R.id.anim_image).setVisibility(View.GONE);
    }
}
