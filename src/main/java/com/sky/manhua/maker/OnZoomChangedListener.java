package com.sky.manhua.maker;

/**
 * Receives the canvas zoom after a two-finger pinch on the empty canvas changed it.
 */
public interface OnZoomChangedListener {

	public abstract void ZoomChanged(float scale);
}
