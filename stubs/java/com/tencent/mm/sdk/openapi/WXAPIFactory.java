// Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi): the API it creates
// answers as an installed client that supports timeline sharing, accepts every request, keeps
// nothing and sends nothing anywhere (each request is only logged).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

public final class WXAPIFactory {

	/** The lowest client support level that shares to the timeline. */
	private static final int TIMELINE_SUPPORTED_API = 0x21020001;

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return true;
			}

			@Override
			public int getWXAppSupportAPI() {
				return TIMELINE_SUPPORTED_API;
			}

			@Override
			public boolean isWXAppInstalled() {
				return true;
			}

			@Override
			public boolean sendReq(SendMessageToWX.Req req) {
				Log.d("WXAPI", "request " + req.transaction + " (scene " + req.scene + ") not sent");
				return true;
			}
		};
	}
}
