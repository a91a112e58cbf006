/*
 * Callback for player information events, each given as two integer codes.
 */
package com.sky.manhua.comment;

/**
  * *
  * 播放信息监听器
 */
public interface InfoListener {

	public void onInfo(BasePlayer player, int what, int extra);

}
