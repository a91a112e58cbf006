// Stand-in for umeng feedback's UMFeedbackService: only the member the app calls. It opens no
// feedback screen and sends nothing; the call is only logged.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public final class UMFeedbackService {

	private UMFeedbackService() {
	}

	public static void openUmengFeedbackSDK(Context context) {
		Log.d("UMFeedbackService", "feedback screen not available in this build");
	}
}
