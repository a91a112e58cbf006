/*
 * Zoom-change listener for the maker canvas that ignores every reported scale.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.maker.OnZoomChangedListener;

final class MakerZoomListener implements OnZoomChangedListener {
	final MakerActivity activity;

	MakerZoomListener(MakerActivity activity) {
		this.activity = activity;
	}

	public final void ZoomChanged(float f) {
	}
}
