/*
 * After a newly submitted comment has passed through the image loader, appends the first returned
 * comment to the screen's list and sends handler message -1. Single-object results and empty lists
 * are ignored, so nothing is added for them.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.comment.RankCallback;
import com.sky.manhua.entity.Comment;

import java.util.List;

final class CommentRankCallback2 implements RankCallback {
    final CommentSubmitCallback owner;

    CommentRankCallback2(CommentSubmitCallback owner) {
        this.owner = owner;
    }

    public final void onRank(Object arg0) {
    }

    public final void onRank(List arg0) {
        if (arg0 != null && arg0.size() != 0) {
            // This runs on the image thread; the list the adapter shows changes on the UI thread.
            final Comment comment = (Comment) arg0.get(0);
            this.owner.activity.runOnUiThread(new Runnable() {
                public void run() {
                    owner.activity.comments.add(comment);
                    owner.activity.handler.sendEmptyMessage(-1);
                }
            });
        }
    }
}
