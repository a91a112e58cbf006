/*
 * Dialog button handler for LoadActivity. It fetches the Umeng parameters into AppConfig and
 * ApplicationContext, then opens the main screen.
 */
package com.telrivo.naocanduihua;

import android.content.DialogInterface;

import com.sky.manhua.comment.BaoApi;
import com.stane.common.AppConfig;

final class UmengParamsListener implements android.content.DialogInterface.OnClickListener
{

    final LoadActivity activity;

    UmengParamsListener(LoadActivity load)
    {
        activity = load;
    }

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		// This runs inside onClick, so the fetch happens on the UI thread, unlike in
		// UmengInitTask.
		AppConfig.umengParams = ApplicationContext.umengParams = BaoApi.getParamsFromUmeng(ApplicationContext.mContext);
        activity.goToMain();
	}
}
