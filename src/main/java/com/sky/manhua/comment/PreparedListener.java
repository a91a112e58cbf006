/*
 * Callback that receives a player when its preparation is reported.
 */
package com.sky.manhua.comment;

/**
  * 准备完毕的监听器
 */
public interface PreparedListener {
	  
	public void onPrepared(BasePlayer mp);

}
