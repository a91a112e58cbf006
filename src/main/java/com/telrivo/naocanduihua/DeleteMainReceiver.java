/*
 * Broadcast receiver bound to a DeleteMainActivity that sends two custom actions on to it.
 */
package com.telrivo.naocanduihua;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DeleteMainReceiver extends BroadcastReceiver {
	final DeleteMainActivity activity;

	DeleteMainReceiver(DeleteMainActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onReceive(Context context, Intent intent) {
		// The broadcast action runs the background task. The refresh action turns off first-launch
		// mode only while it is still on and the old_count preference is non-zero.
		if (intent.getAction().equals("com.baoman.broadcast")) {
			this.activity.runBackgroundTask();
		} else if (intent.getAction().equals("com.baoman.refresh")) {
			if ((this.activity.firstLaunch)
					&& (this.activity.prefs.getInt("old_count", 0) != 0)) {
				this.activity.disableFirstLaunch();
			}
		}
	}
}
