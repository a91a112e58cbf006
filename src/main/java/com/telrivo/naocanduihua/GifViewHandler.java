/*
 * Shows each message's obj as the status text; String.valueOf turns a null obj into the text
 * "null".
 */
package com.telrivo.naocanduihua;

import android.os.Handler;
import android.os.Message;

final class GifViewHandler extends Handler {
	final GifViewActivity activity;
	
	GifViewHandler(GifViewActivity gifViewActivity) {
		this.activity=gifViewActivity;
	}
	@Override
	public final void handleMessage(Message msg) {
		activity.statusText.setText(String.valueOf(msg.obj));
		super.handleMessage(msg);
	}
}
