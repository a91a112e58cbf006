/*
 * Broadcast receiver that starts BmService for each broadcast it gets, ignoring the incoming
 * intent's contents.
 */
package com.telrivo.naocanduihua;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BMBroadCast extends BroadcastReceiver {
	
	public BMBroadCast() {
	
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent i = new Intent(context, BmService.class);
		context.startService(i);
	}

}
