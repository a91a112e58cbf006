package com.telrivo.naocanduihua;

import android.os.Handler;
import android.os.Message;

import com.sky.manhua.comment.AppUtils;

/**
 * Records the latest count in preferences: the first count seeds it, later ones replace it only
 * when they have grown.
 */
final class NewCountHandler extends Handler {
	final MainActivity activity;

	NewCountHandler(MainActivity activity) {
		super();
		this.activity = activity;
	}

	public final void handleMessage(Message message) {
		super.handleMessage(message);
		int i = message.what;
		// A stored count of 0 is read as "nothing stored yet".
		int j = activity.prefs.getInt("old_count", 0);
		AppUtils.log("newCount", i);
		AppUtils.log("oldCount", j);
		// A smaller or equal count never replaces the stored one. For example, stored 30 and new 35
		// stores 35; stored 0 and new 35 stores 35.
		if (j == 0 || i > j) {
			android.content.SharedPreferences.Editor editor = activity.prefs
					.edit();
			editor.putInt("old_count", i);
			// commit() writes synchronously on the calling thread.
			editor.commit();
		}
	}
}
