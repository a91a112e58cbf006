/*
 * Redraws JokeDetailActivity's comment list for every message it receives, whatever its code.
 */
package com.telrivo.naocanduihua;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {
	final JokeDetailActivity activity;
	
    RefreshHandler(JokeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        activity.commentAdapter.notifyDataSetChanged();
        // Message -1, posted by CommentRankCallback, also scrolls to the end. Message 0, posted by
        // ArticleRankCallback, only redraws.
        if(message.what == -1)
        {
            activity.commentList.setSelection(activity.comments.size());
            // 33 is View.FOCUS_UP.
            activity.commentList.focusSearch(33);
        }
    }
}
