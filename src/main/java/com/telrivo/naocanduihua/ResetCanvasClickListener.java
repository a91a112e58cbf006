package com.telrivo.naocanduihua;

import android.content.DialogInterface;

/**
 * Confirmed clear: removes every canvas object and redraws.
 */
final class ResetCanvasClickListener implements
		DialogInterface.OnClickListener {
	final MakerActivity activity;

	ResetCanvasClickListener(MakerActivity makeractivity) {
		super();
		activity = makeractivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		activity.canvasView.resetObjects();
		activity.canvasView.invalidate();
	}
}
