/*
 * Handler for which every message, whatever its contents, makes the funs activity's adapter
 * refresh from its current data.
 */
package com.telrivo.naocanduihua;

import android.os.Handler;
import android.os.Message;

final class FunsHandler extends Handler {
	final FunsActivity activity;
	
	FunsHandler(FunsActivity funsActivity) {
		this.activity=funsActivity;
	}
	@Override
	public final void handleMessage(Message msg) {
	
		activity.adapter.notifyDataSetChanged();
	}
}
