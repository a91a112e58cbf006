/*
 * Refreshes the Nencao list's adapter on whatever message arrives, so background callbacks can
 * trigger a redraw on the handler's thread.
 */
package com.telrivo.naocanduihua;

import android.os.Handler;
import android.os.Message;

final class NencaoHandler extends Handler {
	
	final NencaoActivity activity;
	
	NencaoHandler(NencaoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		activity.adapter.notifyDataSetChanged();
	}
	
}
