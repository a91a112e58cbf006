// Stand-in for the WeChat SDK's IWXAPI (com.tencent.mm.sdk.openapi): only the members the app
// calls.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean registerApp(String appId);

	int getWXAppSupportAPI();

	boolean isWXAppInstalled();

	boolean sendReq(SendMessageToWX.Req req);
}
