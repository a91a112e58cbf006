package com.telrivo.naocanduihua;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by BmService for its repeating alarm (BmService.NOTIFA_ACTION); each alarm lets the
 * service decide whether the reminder notification is due.
 */
final class NotifaReceiver extends BroadcastReceiver {
	final BmService service;

	NotifaReceiver(BmService service) {
		this.service = service;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (BmService.NOTIFA_ACTION.equals(intent.getAction())) {
			service.showNotification();
		}
	}
}
