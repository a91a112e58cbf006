package com.sky.manhua.maker;

/**
 * Events of the canvas view for its activity.
 */
public interface CanvasEventListener {

	/**
	 * 文字输入完成后调用
	 */
	public abstract void afterTextMode();

	/**
	 * Called when a touch on the canvas begins.
	 */
	public abstract void onTouch();
}
