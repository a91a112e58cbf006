// Stand-in for the WeChat SDK's WXImageObject (com.tencent.mm.sdk.openapi): a picture given as
// bytes.
package com.tencent.mm.sdk.openapi;

public final class WXImageObject {

	public byte[] imageData;

	public WXImageObject(byte[] imageData) {
		this.imageData = imageData;
	}
}
