/*
 * Posts a text comment in the background. doInBackground calls BaoApi.commitComment with the
 * user's id and token. onPostExecute then passes the result, cast to Comment, to the owner's
 * sendCallback, where null counts as failure.
 */
package com.telrivo.naocanduihua;

import android.os.AsyncTask;

import com.sky.manhua.comment.BaoApi;
import com.sky.manhua.entity.Comment;
import com.sky.manhua.entity.UserAccount;

/**
 * 发评论
 */
final class CommentTask2 extends AsyncTask<Object, Object, Object> {
    final CommentSubmitCallback owner;
    private final int targetId;
    private final UserAccount user;
    private final String content;

    CommentTask2(CommentSubmitCallback owner, int targetId, UserAccount user, String content) {
        this.owner = owner;
        this.targetId = targetId;
        this.user = user;
        this.content = content;
    }

    protected final Object doInBackground(Object... params) {

        // Only the first chosen emoticon's id is sent. With none chosen, -1 is passed instead.
        if (this.owner.activity.emoticonInput.addBiaoqing.size() != 0) {

            return BaoApi.commitComment(this.targetId, this.user.getUid(), this.user.getToken(), this.content, this.owner.activity.emoticonInput.addBiaoqing.get(0).getId());

        } else {
            return BaoApi.commitComment(this.targetId, this.user.getUid(), this.user.getToken(), this.content, -1);
        }
    }

    protected final void onPostExecute(Object result) {
        Comment comment = (Comment) result;
        this.owner.sendCallback(comment);
    }
}
