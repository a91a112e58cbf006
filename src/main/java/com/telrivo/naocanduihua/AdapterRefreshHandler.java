/*
 * Redraws the main list when any message arrives, ignoring its contents, by telling the activity's
 * adapter its data changed.
 */
package com.telrivo.naocanduihua;

import android.os.Handler;
import android.os.Message;

final class AdapterRefreshHandler extends Handler {
	final MainActivity activity;

	AdapterRefreshHandler(MainActivity activity) {
		super();
		this.activity = activity;
	}

	public final void handleMessage(Message message) {
		activity.adapter.notifyDataSetChanged();
	}
}
