/*
 * Starts playback of a comment's voice recording when its play button is tapped, using the row
 * position captured when the listener was made.
 */
package com.sky.manhua.adapter;

import android.view.View;

import com.telrivo.naocanduihua.R;
import com.sky.manhua.entity.Comment;

/**
 *
 * 当点击评论播放的时候触发的函数
 *
 */
final class CommentClickListener implements View.OnClickListener {

	/** 当前需要播放的位置 **/
	int position;

	/** 宿主 **/
	final JokeDetailAdapter host;

	/**
	 * 构造播放评论的回调函数的实例
	 *
	 * @param jokeDetailAdapter
	 *            宿主
	 * @param currentPosition
	 *            当前位置
	 */
	public CommentClickListener(JokeDetailAdapter jokeDetailAdapter, final int currentPosition) {
		this.host = jokeDetailAdapter;
		this.position = currentPosition;
	}

	/**
	 * 点击播放
	 *
	 * @param view
	 *            视图
	 */
	@Override
	public final void onClick(final View view) {
		// The position indexes host.comments directly and the element is cast to Comment, so the
		// list must still hold a Comment at that index at tap time.
		final Comment comment = (Comment) this.host.comments.get(this.position);
		// The play icon is set first, and the same view is then handed to playRecord together with
		// the recording URL and position.
		view.setBackgroundResource(R.drawable.ic_detail_play);
		this.host.playRecord(comment.getRecord().getUrl(), view, this.position);
	}
}
