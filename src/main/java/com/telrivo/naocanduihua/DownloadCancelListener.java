/*
 * Dialog button listener that cancels a download: it raises the shared static DownloadControl.stop
 * flag, clears AppConfig.downingFile, and then finishes the DownloadActivity.
 */
package com.telrivo.naocanduihua;

import android.content.DialogInterface;

import app.callback.DownloadControl;
import com.stane.common.AppConfig;

final class DownloadCancelListener implements DialogInterface.OnClickListener {
	final DownloadActivity activity;

	DownloadCancelListener(DownloadActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// 停止下载
		DownloadControl.stop = true;
		AppConfig.downingFile = null;
		activity.finish();
	}
}
