/*
 * Timer task that, when it fires, resets the static DeleteMainActivity.backPressedOnce flag to
 * false.
 */
package com.telrivo.naocanduihua;

import java.util.TimerTask;

final class DeleteMainTimerTask extends TimerTask {
	final DeleteMainActivity activity;

	DeleteMainTimerTask(DeleteMainActivity activity) {
		super();
		this.activity = activity;
	}

	public final void run() {
		DeleteMainActivity.backPressedOnce = false;
	}
}
