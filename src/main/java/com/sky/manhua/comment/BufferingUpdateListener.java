/*
 * Callback receiving a player and its buffering progress as a percentage.
 */
package com.sky.manhua.comment;

/**
  * *
  * 缓冲进度更新监听器
 */
public interface BufferingUpdateListener {
	  
	public void onBufferingUpdate(BasePlayer player, int percentage);

}
