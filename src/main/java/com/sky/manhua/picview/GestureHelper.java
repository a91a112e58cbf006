/*
 * Wraps the platform GestureDetector and also calls the listener's onUp on every ACTION_UP, so a
 * single BaseGestureListener receives plain gestures, double taps and the finger-lift event.
 */
package com.sky.manhua.picview;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * GestureDetector that also tells its BaseGestureListener when a finger lifts (onUp).
 */
public class GestureHelper {

	private final GestureDetector detector;
	private final BaseGestureListener listener;

	public GestureHelper(Context context, BaseGestureListener listener, Handler handler, boolean ignoreMultitouch) {
		this.listener = listener;
		this.detector = new GestureDetector(context, listener, handler, ignoreMultitouch);
		this.detector.setOnDoubleTapListener(listener);
	}

	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = detector.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// onUp sits left of the ||, so it runs even when the detector already handled the
			// event, and either true result makes the whole event handled.
			handled = listener.onUp(event) || handled;
		}
		return handled;
	}
}
