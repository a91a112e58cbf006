/*
 * Dialog button listener for the maker screen whose click handler does no work, so only the
 * dialog's own button handling applies.
 */
package com.telrivo.naocanduihua;

import android.content.DialogInterface;

final class EmptyDialogListener implements
		DialogInterface.OnClickListener {
	final MakerActivity activity;

	EmptyDialogListener(MakerActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 此为空实现
	 */
	public final void onClick(DialogInterface dialog, int which) {

	}
}
