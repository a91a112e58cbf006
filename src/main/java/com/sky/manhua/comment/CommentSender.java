/*
 * Callbacks the input bar uses to send a text, recorded-voice or custom-image comment for a given
 * id, plus a hook that takes a finished Comment.
 */
package com.sky.manhua.comment;

import com.sky.manhua.entity.Comment;

public abstract interface CommentSender {
	public abstract void sendComment(int articleId, String content);

	public abstract void sendRecordComment(int articleId, String audioPath,
			int audioTime);

	public abstract void sendCustom(int articleId, String content,
			String imageUrl);

	public abstract void sendCallback(Comment comment);
}
