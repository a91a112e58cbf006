// Stand-in for umeng social's UMSocialService: only the member the app calls.
package com.umeng.socialize.controller;

public final class UMSocialService {

	private final ShareConfig config = new ShareConfig();

	UMSocialService() {
	}

	public ShareConfig getConfig() {
		return config;
	}
}
