/*
 * Takes the list produced by the background image loader, makes it the comment screen's list, and
 * sends message 0 to the screen's handler. Single-object results and empty lists are ignored.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.comment.RankCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论回调
 */
final class CommentListRankCallback implements RankCallback {
    final CommentDataCallback owner;

    CommentListRankCallback(CommentDataCallback owner) {

        this.owner = owner;
    }

    public final void onRank(Object arg0) {

    }

    public final void onRank(List arg0) {
        if (arg0 != null && arg0.size() != 0) {
            this.owner.activity.comments = (ArrayList) arg0;
            this.owner.activity.handler.sendEmptyMessage(0);
        }
    }
}
