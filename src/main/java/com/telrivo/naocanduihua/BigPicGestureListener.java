/*
 * Maps touch gestures on the full-size picture screen to zoom, pan and zoom-control visibility on
 * its image view, honoring the activity's touch-blocked and zoom-locked flags.
 */
package com.telrivo.naocanduihua;

import android.util.Log;
import android.view.MotionEvent;

import com.sky.manhua.picview.BaseGestureListener;

final class BigPicGestureListener extends BaseGestureListener {
	final BigPicActivity activity;

	private BigPicGestureListener(BigPicActivity activity) {
		super();
		this.activity = activity;
	}

	BigPicGestureListener(BigPicActivity activity, byte byte0) {
		this(activity);
	}

	public final boolean onDoubleTap(MotionEvent e) {
		activity.finish();
		if (!activity.isTouchBlocked) {
			// Both branches end at scale 1: above 2x it calls zoomTo without a point, otherwise it
			// zooms about the tapped point.
			if (activity.imageView.getScale() > 2.0F) {
				activity.imageView.zoomTo(1.0F);
			} else {
				activity.imageView.zoomToPoint(1.0F, e.getX(),
						e.getY());
			}
			BigPicActivity.updateZoomButtons(activity);
		}
		return true;
	}

	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		Log.d(BigPicActivity.TAG, "gesture onScroll");
		boolean consumed;
		if (activity.isZoomLocked)
			consumed = true;
		else if (activity.isTouchBlocked) {
			consumed = false;
		} else {
			// Scroll distances are the previous position minus the current one, so negating them
			// moves the image with the finger.
			activity.imageView.panBy(-distanceX, -distanceY);
			consumed = true;
		}
		return consumed;
	}

	public final boolean onSingleTapConfirmed(MotionEvent e) {
		activity.zoomController.setVisible(true);
		BigPicActivity.toggleZoomControls(activity);
		return true;
	}

	public final boolean onUp(MotionEvent e) {
		activity.imageView.center(true, true);
		return super.onUp(e);
	}

}
