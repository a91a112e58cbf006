/*
 * Reacts to two app broadcasts for the main screen: one starts the activity's background task, and
 * the other may turn off updates after the list is refreshed.
 */
package com.telrivo.naocanduihua;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MainBroadcastReceiver extends BroadcastReceiver {
	final MainActivity activity;

	MainBroadcastReceiver(MainActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.baoman.broadcast")) {
			activity.startBackgroundTask();
		} else if (intent.getAction().equals("com.baoman.refresh")) {
			// Updates are disabled only when they are still enabled and a non-zero old_count has
			// been stored.
			if (activity.updateEnabled
					&& activity.prefs.getInt("old_count", 0) != 0) {
				MainActivity.disableUpdate(activity);
			}
		}
	}
}
