package com.telrivo.naocanduihua;

import com.sky.manhua.picview.ScaleDetector;
import com.sky.manhua.picview.ScaleListenerAdapter;

/**
 * Pinch zoom for the full-size picture view. While two fingers pinch, zoom is locked so the
 * one-finger gestures (pan, taps) stay out of the way.
 */
final class TouchHelperListener extends ScaleListenerAdapter {
	final BigPicActivity activity;

	private TouchHelperListener(BigPicActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored. This only delegates to the private constructor.
	 */
	TouchHelperListener(BigPicActivity activity, byte byte0) {
		this(activity);
	}

	public final boolean onScale(ScaleDetector detector, float centerX, float centerY) {
		if (activity.isTouchBlocked) {
			return false;
		}
		// The new scale is the current one times this step's change, around the fingers' midpoint.
		activity.imageView.zoomTo(activity.imageView.getScale() * detector.getScaleFactor(), centerX, centerY);
		BigPicActivity.updateZoomButtons(activity);
		return true;
	}

	public final boolean onScaleBegin(ScaleDetector detector) {
		activity.isZoomLocked = true;
		return true;
	}

	public final void onScaleEnd(ScaleDetector detector) {
		activity.isZoomLocked = false;
		activity.imageView.center(true, true);
	}
}
