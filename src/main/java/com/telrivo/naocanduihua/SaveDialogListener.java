/*
 * Saves the maker work under the name typed in the dialog when its button is clicked.
 */
package com.telrivo.naocanduihua;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sky.manhua.log.LogUtil;

final class SaveDialogListener implements
		DialogInterface.OnClickListener {
	final MakerActivity activity;

	SaveDialogListener(MakerActivity activity, EditText editView) {
		super();
		this.activity = activity;
		this.editView = editView;
	}

	private final EditText editView;

	public final void onClick(DialogInterface dialog, int which) {
		LogUtil.i("pull", "onClick(DialogInterface dialog, int whichButton)");
		// Only CR-LF pairs are removed from the name; a lone newline stays in it.
		activity.doSave(editView.getText().toString().replaceAll("\r\n", ""),
				true, true);
	}
}
