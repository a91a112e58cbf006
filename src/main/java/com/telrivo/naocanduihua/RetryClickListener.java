/*
 * Restarts a failed comment page load from the footer that CommentLoadCallback sets up after an
 * empty or failed result.
 */
package com.telrivo.naocanduihua;

import android.view.View;
import android.widget.TextView;

final class RetryClickListener implements android.view.View.OnClickListener
{

    final CommentLoadCallback owner;
    private final TextView footText;
    private final View footView;

    RetryClickListener(CommentLoadCallback owner, TextView footText, View view)
    {
        this.owner = owner;
        this.footText = footText;
        footView = view;
    }

    @Override
    public final void onClick(View v)
    {
        // The text is made unclickable and the progress bar shown before loading, which blocks
        // repeated taps. The flags false, false differ from the scroll path, which passes false,
        // true.
        footText.setClickable(false);
        footView.findViewById(R.id.foot_view_item_pb).setVisibility(View.VISIBLE);
        footText.setText("\u6B63\u5728\u52A0\u8F7D...");
        JokeDetailActivity.loadCommentPage(owner.activity, false, false);
    }
}
