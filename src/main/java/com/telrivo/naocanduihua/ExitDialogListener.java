/*
 * On a dialog click, reports the maker result code to whoever started this screen for a result,
 * then closes the maker screen.
 */
package com.telrivo.naocanduihua;

import android.content.DialogInterface;

final class ExitDialogListener implements
		DialogInterface.OnClickListener {
	final MakerActivity activity;

	ExitDialogListener(MakerActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		activity.setResult(MyWorkActivity.MAKER_RESULT_CODE);
		activity.finish();
	}
}
