/*
 * Dialog button listener for DownloadActivity whose onClick is empty, so the dialog's own button
 * handling is all that happens.
 */
package com.telrivo.naocanduihua;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
	final DownloadActivity activity;

	DialogDismissListener(DownloadActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// 关闭当前的对话框,下载继续
	}
}
