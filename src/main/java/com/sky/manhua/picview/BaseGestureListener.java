package com.sky.manhua.picview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener with every callback defaulted, plus onUp, which GestureHelper calls when the
 * last finger lifts.
 */
public class BaseGestureListener extends GestureDetector.SimpleOnGestureListener {

	public BaseGestureListener() {
		super();
	}

	public boolean onUp(MotionEvent e) {
		return false;
	}
}
