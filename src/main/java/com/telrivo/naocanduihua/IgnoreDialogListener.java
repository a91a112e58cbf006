package com.telrivo.naocanduihua;

import android.content.DialogInterface;

/**
 * Clicking only dismisses the dialog.
 */
final class IgnoreDialogListener implements
		DialogInterface.OnClickListener {
	final MakerActivity activity;
	

	IgnoreDialogListener(MakerActivity makeractivity) {
		super();
		activity = makeractivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {

	}
}
