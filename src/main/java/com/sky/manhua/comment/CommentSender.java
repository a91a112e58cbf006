package com.sky.manhua.comment;

import com.sky.manhua.entity.Comment;

/**
 * sendRecordComment receives the comment id, the voice file path and the rounded peak level.
 */
public abstract interface CommentSender {
	public abstract void sendComment(int paramInt, String paramString);

	public abstract void sendRecordComment(int paramInt1, String paramString,
			int paramInt2);

	public abstract void sendCustom(int paramInt, String paramString1,
			String paramString2);

	public abstract void sendCallback(Comment paramComment);
}
