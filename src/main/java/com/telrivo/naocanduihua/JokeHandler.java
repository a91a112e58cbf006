/*
 * Handler for which every message, regardless of what or obj, makes the joke activity's adapter
 * refresh its rows.
 */
package com.telrivo.naocanduihua;

import android.os.Handler;
import android.os.Message;

final class JokeHandler extends Handler {
	final JokeActivity activity;
	
	JokeHandler(JokeActivity jokeActivity) {
		this.activity=jokeActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.adapter.notifyDataSetChanged();
	}
}
