// Stand-in for the WeChat SDK's SendMessageToWX (com.tencent.mm.sdk.openapi): its request
// type Req with the fields and scene constants the app uses.
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {

	private SendMessageToWX() {
	}

	public static final class Req {
		/** Send to a chat. */
		public static final int WXSceneSession = 0;
		/** Send to the timeline (friend circle). */
		public static final int WXSceneTimeline = 1;

		public String transaction;

		public WXMediaMessage message;

		public int scene;
	}
}
