/*
 * Handler that refreshes FactoryActivity's list adapter for any message, whatever its what value.
 * Built without a looper argument, it runs on the creating thread's looper.
 */
package com.telrivo.naocanduihua;

import android.os.Handler;
import android.os.Message;

final class FactoryRefreshHandler extends Handler {
	final FactoryActivity activity;

	FactoryRefreshHandler(FactoryActivity activity) {
		super();
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		this.activity.adapter.notifyDataSetChanged();
	}
}
