/*
 * Dialog button listener that does nothing on click; it keeps a reference to the maker activity
 * but never reads it.
 */
package com.telrivo.naocanduihua;

import android.content.DialogInterface;

final class CloseDialogListener implements
		DialogInterface.OnClickListener {
	final MakerActivity activity;

	CloseDialogListener(MakerActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {

	}
}
