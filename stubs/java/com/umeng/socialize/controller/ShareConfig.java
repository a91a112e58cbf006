// Stand-in for the settings object umeng social's UMSocialService.getConfig() returns: only the
// member the app calls. It keeps nothing.
package com.umeng.socialize.controller;

public final class ShareConfig {

	ShareConfig() {
	}

	public void setDefaultShareLocation(boolean shareLocation) {
	}
}
