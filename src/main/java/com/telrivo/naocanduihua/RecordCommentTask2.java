/*
 * Posts a voice comment in the background. BaoApi.commitRecordComment receives the target id, the
 * user's id and token, and the content and time given to sendRecordComment. The result is cast to
 * Comment and passed to the owner's sendCallback, where null counts as failure.
 */
package com.telrivo.naocanduihua;

import android.os.AsyncTask;

import com.sky.manhua.comment.BaoApi;
import com.sky.manhua.entity.Comment;
import com.sky.manhua.entity.UserAccount;

/**
 * 发评论 （录音）
 */
final class RecordCommentTask2 extends AsyncTask<Object, Object, Object> {
    final CommentSubmitCallback owner;
    private final int targetId;
    private final UserAccount user;
    private final String content;
    private final int duration;

    RecordCommentTask2(CommentSubmitCallback owner, int targetId, UserAccount user, String content, int duration) {
        this.owner = owner;
        this.targetId = targetId;
        this.user = user;
        this.content = content;
        this.duration = duration;
    }

    protected final Object doInBackground(Object... params) {
        return BaoApi.commitRecordComment(this.targetId, this.user.getUid(), this.user.getToken(), this.content, this.duration);
    }

    protected final void onPostExecute(Object result) {
        Comment comment = (Comment) result;
        this.owner.sendCallback(comment);
    }
}
