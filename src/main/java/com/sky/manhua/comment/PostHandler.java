/*
 * Handler that, on any message, passes its thread's stored content string to that thread's
 * handleResult.
 */
package com.sky.manhua.comment;

import android.os.Handler;
import android.os.Message;

final class PostHandler extends Handler {
	PostHandler(BmPostThread bmPostThread) {
		super();
		target = bmPostThread;
	}

	public final void handleMessage(Message message) {
		target.handleResult(target.result);
	}

	final BmPostThread target;
}
