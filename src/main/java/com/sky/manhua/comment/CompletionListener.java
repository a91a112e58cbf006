/*
 * Callback that receives a player once its playback has finished.
 */
package com.sky.manhua.comment;

/**
  * 播放完成监听器
 */
public interface CompletionListener {

	public void onCompletion(BasePlayer player);

}
