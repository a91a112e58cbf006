package com.telrivo.naocanduihua;

import android.content.DialogInterface;

/**
 * Clicking only dismisses the dialog.
 */
final class CloseDialogListener implements
		DialogInterface.OnClickListener {
	final MakerActivity activity;

	CloseDialogListener(MakerActivity makeractivity) {
		super();
		activity = makeractivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {

	}
}
