// Stand-in for umeng social's UMServiceFactory: only the members the app calls. shareTo opens
// no share screen and sends nothing anywhere; the call is only logged.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

public final class UMServiceFactory {

	private UMServiceFactory() {
	}

	public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
		return new UMSocialService();
	}

	public static void shareTo(Activity activity, SHARE_MEDIA media, String text, byte[] image) {
		Log.d("UMServiceFactory", "share to " + media + " not sent: " + text);
	}
}
