/*
 * Dialog button listener whose click does nothing; the maker activity reference it holds is never
 * read.
 */
package com.telrivo.naocanduihua;

import android.content.DialogInterface;

final class IgnoreDialogListener implements
		DialogInterface.OnClickListener {
	final MakerActivity activity;
	

	IgnoreDialogListener(MakerActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {

	}
}
