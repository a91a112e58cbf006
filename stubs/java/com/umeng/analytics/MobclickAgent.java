// Stand-in for umeng analytics' MobclickAgent: only the members the app calls. It sends
// nothing. getConfigParams answers the online parameter from the JVM system property
// "umeng." + key (the setting a run or a test gives), else "".
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

	private MobclickAgent() {
	}

	public static String getConfigParams(Context context, String key) {
		return System.getProperty("umeng." + key, "");
	}

	public static void updateOnlineConfig(Context context) {
	}

	public static void onError(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onEvent(Context context, String eventId) {
	}
}
