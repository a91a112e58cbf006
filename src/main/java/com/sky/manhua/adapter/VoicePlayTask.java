/*
 * Prepares and starts voice playback through JokeDetailAdapter's shared player. The constructor
 * creates the player on first use, or stops a running playback and resets the previous play view;
 * run then records the new view and plays the URL.
 */
package com.sky.manhua.adapter;

import android.view.View;

import com.telrivo.naocanduihua.R;
import com.sky.manhua.comment.SystemMediaPlayer;

/**
 * 
 * 播放语音笑话详细信息任务
 * 
 */
final class VoicePlayTask implements Runnable {

	/** 视图 **/
	View view;

	/** 语音路径 **/
	String url;
	
	/** 宿主 **/
	final JokeDetailAdapter host;

	/**
	 * 构造播放语音笑话详细信息任务的实例
	 * 
	 * @param jokeDetailAdapter 宿主
	 * @param url 语音路径
	 * @param playImage 视图
	 */
	public VoicePlayTask(JokeDetailAdapter jokeDetailAdapter, String url,
			final View playImage) {
		this.host = jokeDetailAdapter;
		this.url = url;
		this.view = playImage;

		if (this.host.player == null) {
			this.host.player = new SystemMediaPlayer();
		} else {
			// Only a player that is still playing is stopped; host.headView is the view from the
			// last run, so its icon returns to normal before this task's view takes over.
			if (this.host.player.isPlaying()) {
				this.host.player.stop();
				this.host.headView
						.setBackgroundResource(R.drawable.button_play_normal);
			}
		}

		// A completion listener bound to this task replaces the one of any earlier task.
		this.host.player.setOnCompletionListener(new VoiceCompletionListener(this));
	}

	/**
	 * 开始播放
	 */
	@Override
	public final void run() {
		try {
			// headView is set before playback starts, so the next task can reset this view.
			this.host.headView = this.view;
			this.host.player.play("http://" + this.url);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
