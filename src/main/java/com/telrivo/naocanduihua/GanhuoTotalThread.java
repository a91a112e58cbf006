/*
 * Worker thread that fetches a total from the server and posts it to DeleteMainActivity's handler
 * as the message's what code.
 */
package com.telrivo.naocanduihua;

import android.text.TextUtils;

import com.sky.manhua.comment.HttpUtil;
import com.sky.manhua.entity.ApiUrls;

final class GanhuoTotalThread extends Thread {
	final DeleteMainActivity activity;

	GanhuoTotalThread(DeleteMainActivity activity) {
		super();
		this.activity = activity;
	}

	public final void run() {
		String _str = HttpUtil.doGet(ApiUrls.getGanhuoTotal());
		if (!TextUtils.isEmpty(_str)) {
			try {
				// Empty or non-numeric replies are dropped silently. For example, a reply of "12"
				// sends empty message 12.
				int _i = Integer.parseInt(_str);
				this.activity.handler.sendEmptyMessage(_i);
			} catch (Exception e) {
			}
		}
	}
}
