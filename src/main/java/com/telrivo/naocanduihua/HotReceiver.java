package com.telrivo.naocanduihua;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class HotReceiver extends BroadcastReceiver {
	final HotActivity activity;

	HotReceiver(HotActivity hotActivity) {
		this.activity = hotActivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		// Only "to.popular" is handled; it acts like a click on this activity's ganRadio.
		if (action.equals("to.popular")) {
			activity.ganRadio.performClick();
		} 
	}
}
