package com.sky.manhua.picview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Pinch detector: feeds touch events to the platform ScaleGestureDetector and reports each step to
 * a ScaleListener together with the focus point between the fingers.
 */
public class ScaleDetector implements ScaleGestureDetector.OnScaleGestureListener {

	private final ScaleGestureDetector detector;
	private final ScaleListener listener;

	public ScaleDetector(Context context, ScaleListener listener) {
		this.listener = listener;
		this.detector = new ScaleGestureDetector(context, this);
	}

	public boolean onTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event);
	}

	/**
	 * Scale change since the previous step, e.g. 1.1 when the fingers moved 10% apart.
	 */
	public float getScaleFactor() {
		return detector.getScaleFactor();
	}

	public float getFocusX() {
		return detector.getFocusX();
	}

	public float getFocusY() {
		return detector.getFocusY();
	}

	public boolean isInProgress() {
		return detector.isInProgress();
	}

	@Override
	public boolean onScale(ScaleGestureDetector d) {
		return listener.onScale(this, d.getFocusX(), d.getFocusY());
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector d) {
		return listener.onScaleBegin(this);
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector d) {
		listener.onScaleEnd(this);
	}
}
