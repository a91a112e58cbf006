/*
 * Callback for player errors given two integer codes, returning a boolean.
 */
package com.sky.manhua.comment;

/**
  * 播放异常监听器
 */
public interface ErrorListener {
	  
	public boolean onError(BasePlayer player, int what, int extra);

}
