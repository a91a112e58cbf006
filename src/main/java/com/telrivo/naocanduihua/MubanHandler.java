/*
 * Refreshes the template grid's adapter on whatever message arrives, so background loaders can
 * trigger a redraw on the handler's thread.
 */
package com.telrivo.naocanduihua;

import android.os.Handler;
import android.os.Message;

final class MubanHandler extends Handler {
	
	final MubanActivity activity;
	
	MubanHandler(MubanActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		activity.adapter.notifyDataSetChanged();
	}
	
}
