/*
 * Posts a comment that carries a custom image address. BaoApi.commitCustomComment runs on a
 * background thread, and its result goes to CommentCallback.sendCallback on the UI thread, where
 * null counts as a failure.
 */
package com.telrivo.naocanduihua;

import android.os.AsyncTask;

import com.sky.manhua.comment.BaoApi;
import com.sky.manhua.entity.Comment;
import com.sky.manhua.entity.UserAccount;

final class CustomCommentTask extends AsyncTask {
	final CommentCallback sender;
	private final String content;
	private final UserAccount user;
	private final int articleId;
	private final String imageUrl;

	CustomCommentTask(CommentCallback sender, int articleId, UserAccount userAccount, String imageUrl, String content) {
		this.sender = sender;
		this.articleId = articleId;
		user = userAccount;
		this.imageUrl = imageUrl;
		this.content = content;
	}

	@Override
	protected final Object doInBackground(Object params[]) {
		// Unlike CommentTask, this task does not read the selected emoticons. Only the image
		// address and the text are sent, with the user's uid and token.
		return BaoApi.commitCustomComment(articleId, user.getUid(), user.getToken(), imageUrl, content);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Comment comment = (Comment) result;
		sender.sendCallback(comment);
	}

}
