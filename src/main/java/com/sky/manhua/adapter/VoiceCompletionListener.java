/*
 * Runs when a voice recording finishes. It clears JokeDetailAdapter's playing URL and position,
 * releases its player and restores the play icon on the view that the task started from.
 */
package com.sky.manhua.adapter;

import com.telrivo.naocanduihua.R;
import com.sky.manhua.comment.BasePlayer;
import com.sky.manhua.comment.CompletionListener;

/**
 * 
 * 语音播放完成回调函数
 * 
 *
 */
final class VoiceCompletionListener implements CompletionListener{
	
	final VoicePlayTask task;
	
	/**
	 * 构造语音播放回调函数的实例
	 * 
	 * @param voicePlayTask 语音播放任务
	 */
	VoiceCompletionListener(VoicePlayTask voicePlayTask) {
		this.task = voicePlayTask;
	}

	/**
	 * 播放完成
	 * 
	 * @param player 播放器
	 */
	@Override
	public final void onCompletion(BasePlayer player) {
		// The host's playing state is cleared before the player is released. The icon reset uses
		// the view saved in the task, not whatever row now shows the recording.
		this.task.host.playingUrl = "";
		this.task.host.playingPosition = -1;
		this.task.host.releasePlayer();
		this.task.view.setBackgroundResource(R.drawable.button_play_normal);		
	}
}
