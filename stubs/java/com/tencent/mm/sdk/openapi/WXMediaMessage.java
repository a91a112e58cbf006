// Stand-in for the WeChat SDK's WXMediaMessage (com.tencent.mm.sdk.openapi): the fields the app
// sets.
package com.tencent.mm.sdk.openapi;

public final class WXMediaMessage {

	public WXImageObject mediaObject;

	public String title;

	public String description;
}
