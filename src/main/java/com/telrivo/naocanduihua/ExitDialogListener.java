package com.telrivo.naocanduihua;

import android.content.DialogInterface;

/**
 * Leaves the editor with result code 2.
 */
final class ExitDialogListener implements
		DialogInterface.OnClickListener {
	final MakerActivity activity;

	ExitDialogListener(MakerActivity makeractivity) {
		super();
		activity = makeractivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		// The result must be set before finish() for the caller to receive it.
		activity.setResult(MyWorkActivity.MAKER_RESULT_CODE);
		activity.finish();
	}
}
