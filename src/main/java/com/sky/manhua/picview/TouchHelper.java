package com.sky.manhua.picview;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Passes touch events to a ScaleDetector, so two-finger pinches reach the listener.
 */
public class TouchHelper {

	private final ScaleDetector scaleDetector;

	public TouchHelper(Context context, ScaleListener listener) {
		scaleDetector = new ScaleDetector(context, listener);
	}

	public boolean onTouchEvent(MotionEvent event) {
		return scaleDetector.onTouchEvent(event);
	}
}
