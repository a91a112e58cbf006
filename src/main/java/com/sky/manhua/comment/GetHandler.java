/*
 * Handler that, on any message, passes its thread's stored response string to that thread's
 * handleResult.
 */
package com.sky.manhua.comment;

import android.os.Handler;
import android.os.Message;

final class GetHandler extends Handler {
	GetHandler(BmGetThread bmGetThread) {
		super();
		target = bmGetThread;
	}

	public final void handleMessage(Message message) {
		target.handleResult(target.result);
	}

	final BmGetThread target;
}
