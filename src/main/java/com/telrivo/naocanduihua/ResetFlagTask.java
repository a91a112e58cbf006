/*
 * When the timer fires, clears the static exit-armed flag on MainActivity; the held activity is
 * not used.
 */
package com.telrivo.naocanduihua;

import java.util.TimerTask;

final class ResetFlagTask extends TimerTask {
	final MainActivity activity;

	ResetFlagTask(MainActivity activity) {
		super();
		this.activity = activity;
	}

	public final void run() {
		MainActivity.exitArmed = false;
	}
}
