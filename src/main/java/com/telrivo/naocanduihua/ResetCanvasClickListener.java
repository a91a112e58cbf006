/*
 * On a dialog click, resets the maker canvas's objects and invalidates the canvas so that the
 * change is drawn.
 */
package com.telrivo.naocanduihua;

import android.content.DialogInterface;

final class ResetCanvasClickListener implements
		DialogInterface.OnClickListener {
	final MakerActivity activity;

	ResetCanvasClickListener(MakerActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		activity.canvasView.resetObjects();
		activity.canvasView.invalidate();
	}
}
