/*
 * Posts a comment carrying a custom image. In the background, BaoApi.commitCustomComment receives
 * the target id, the user's id and token, the image URL and the text. The result is cast to
 * Comment and handed to the owner's sendCallback, where null counts as failure.
 */
package com.telrivo.naocanduihua;

import android.os.AsyncTask;

import com.sky.manhua.comment.BaoApi;
import com.sky.manhua.entity.Comment;
import com.sky.manhua.entity.UserAccount;

/**
 * 发评论 （自定义图片）
 */
final class CustomCommentTask2 extends AsyncTask<Object, Object, Object> {
    final CommentSubmitCallback owner;
    private final int targetId;
    private final UserAccount user;
    private final String imageUrl;
    private final String content;

    CustomCommentTask2(CommentSubmitCallback owner, int targetId, UserAccount user, String imageUrl, String content) {
        this.owner = owner;
        this.targetId = targetId;
        this.user = user;
        this.imageUrl = imageUrl;
        this.content = content;
    }

    protected final Object doInBackground(Object... params) {
        return BaoApi.commitCustomComment(this.targetId, this.user.getUid(), this.user.getToken(), this.imageUrl, this.content);
    }

    protected final void onPostExecute(Object result) {
        Comment comment = (Comment) result;
        this.owner.sendCallback(comment);
    }
}
