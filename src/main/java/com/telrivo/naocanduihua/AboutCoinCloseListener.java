/*
 * Click listener that closes the AboutCoinActivity it was built with whenever its view is tapped.
 */
package com.telrivo.naocanduihua;

import android.view.View;

final class AboutCoinCloseListener implements View.OnClickListener {
	final AboutCoinActivity activity;

	AboutCoinCloseListener(AboutCoinActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.finish();
	}
}
