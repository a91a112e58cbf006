/*
 * Uploads an audio comment for CommentCallback. doInBackground sends the file path and its
 * duration, with the user's uid and token, through BaoApi.commitRecordComment. onPostExecute
 * passes the result to sendCallback, which treats null as a failure.
 */
package com.telrivo.naocanduihua;

import android.os.AsyncTask;

import com.sky.manhua.comment.BaoApi;
import com.sky.manhua.entity.Comment;
import com.sky.manhua.entity.UserAccount;

final class RecordCommentTask extends AsyncTask {
	final CommentCallback sender;
	private final int articleId;
	private final UserAccount user;
	private final String audioPath;
	private final int duration;
	
    RecordCommentTask(CommentCallback sender, int articleId, UserAccount userAccount, String audioPath, int audioTime)
    {
        this.sender = sender;
        this.articleId = articleId;
        user = userAccount;
        this.audioPath = audioPath;
        duration = audioTime;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        // Neither text nor selected emoticons are sent with an audio comment.
        return BaoApi.commitRecordComment(articleId, user.getUid(), user.getToken(), audioPath, duration);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        Comment comment = (Comment)result;
        sender.sendCallback(comment);
    }

}
