package com.telrivo.naocanduihua;

import android.util.Log;
import android.view.MotionEvent;

import com.sky.manhua.picview.BaseGestureListener;

/**
 * Gesture handling for the full-size picture view.
 */
final class BigPicGestureListener extends BaseGestureListener {
	final BigPicActivity activity;

	private BigPicGestureListener(BigPicActivity bigpicactivity) {
		super();
		activity = bigpicactivity;
	}

	/**
	 * The byte argument is ignored. This only delegates to the private constructor.
	 */
	BigPicGestureListener(BigPicActivity bigpicactivity, byte byte0) {
		this(bigpicactivity);
	}

	public final boolean onDoubleTap(MotionEvent motionevent) {
		activity.finish();
		if (!activity.isTouchBlocked) {
			// Above 2x the image returns to 1x at its centre. Otherwise it zooms to 1x at the tap
			// point.
			if (activity.imageView.getScale() > 2.0F) {
				activity.imageView.zoomTo(1.0F);
			} else {
				activity.imageView.zoomToPoint(1.0F, motionevent.getX(),
						motionevent.getY());
			}
			BigPicActivity.updateZoomButtons(activity);
		}
		return true;
	}

	public final boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
		Log.d(BigPicActivity.TAG, "gesture onScroll");
		boolean flag;
		// While zoom is locked the scroll is consumed without panning. While touch is blocked it
		// is left unconsumed.
		if (activity.isZoomLocked)
			flag = true;
		else if (activity.isTouchBlocked) {
			flag = false;
		} else {
			// Scroll distances are previous minus current position, so they are negated to make
			// the image follow the finger.
			activity.imageView.panBy(-f, -f1);
			flag = true;
		}
		return flag;
	}

	public final boolean onSingleTapConfirmed(MotionEvent motionevent) {
		activity.zoomController.setVisible(true);
		BigPicActivity.toggleZoomControls(activity);
		return true;
	}

	public final boolean onUp(MotionEvent motionevent) {
		// Re-centres the image whenever the finger lifts.
		activity.imageView.center(true, true);
		return super.onUp(motionevent);
	}

}
