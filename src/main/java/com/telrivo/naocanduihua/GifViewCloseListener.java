/*
 * Click listener that finishes the GIF viewing activity, regardless of which view was clicked.
 */
package com.telrivo.naocanduihua;

import android.view.View;

final class GifViewCloseListener implements View.OnClickListener {
	final GifViewActivity activity;

	GifViewCloseListener(GifViewActivity gifViewActivity) {
		this.activity = gifViewActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
