/*
 * Routes touches on the big picture view: single-finger events go to the gesture helper unless
 * zoom is locked, and every event reaches the touch helper, which then consumes it.
 */
package com.telrivo.naocanduihua;

import android.view.MotionEvent;
import android.view.View;

final class BigPicTouchListener implements View.OnTouchListener {
	final BigPicActivity activity;
	
	
	BigPicTouchListener(BigPicActivity bigPicActivity) {
		this.activity = bigPicActivity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// 单指触摸时才交给手势处理
		if(!activity.isZoomLocked && event.getPointerCount() == 1){
			activity.gestureHelper.onTouchEvent(event);
		}
		activity.touchHelper.onTouchEvent(event);
		return true;
	}
}
