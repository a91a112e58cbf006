/*
 * Redraws the movies list for any message received by telling the activity's adapter that its data
 * changed.
 */
package com.telrivo.naocanduihua;

import android.os.Handler;
import android.os.Message;

final class MoviesRefreshHandler extends Handler {
	final MoviesActivity activity;

	MoviesRefreshHandler(MoviesActivity activity) {
		super();
		this.activity = activity;
	}

	public final void handleMessage(Message message) {
		activity.adapter.notifyDataSetChanged();
	}
}
