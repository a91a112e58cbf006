/*
 * Posts a text comment on a background thread for CommentCallback, attaching the first selected
 * emoticon if there is one. The result of BaoApi.commitComment then goes to sendCallback on the UI
 * thread.
 */
package com.telrivo.naocanduihua;

import android.os.AsyncTask;

import com.sky.manhua.comment.BaoApi;
import com.sky.manhua.entity.Comment;
import com.sky.manhua.entity.UserAccount;

final class CommentTask extends AsyncTask {
	final CommentCallback sender;
	private final String content;
	private final UserAccount user;
	private final int articleId;
	
    CommentTask(CommentCallback sender, int articleId, UserAccount userAccount, String content)
    {
        this.sender = sender;
        this.articleId = articleId;
        user = userAccount;
        this.content = content;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        // The loop returns on its first pass, so it acts as a single check. With no emoticon
        // selected, -1 is sent in place of an emoticon id; otherwise the id of the first selected
        // entry is sent.
        while(sender.activity.emoticonHelper.addBiaoqing.size() == 0)
            return BaoApi.commitComment(articleId, user.getUid(), user.getToken(), content, -1);
        return BaoApi.commitComment(articleId, user.getUid(), user.getToken(), content, sender.activity.emoticonHelper.addBiaoqing.get(0).getId());
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        Comment comment = (Comment)result;
        sender.sendCallback(comment);
    }

}
