/*
 * Callback that receives a player whose state has changed.
 */
package com.sky.manhua.comment;

/**
  * *
  * 状态改变监听器
 */
public interface StateChangedListener {

	public void onStateChanged(BasePlayer player);

}
