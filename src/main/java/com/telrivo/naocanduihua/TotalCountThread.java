/*
 * Fetches a total count over HTTP on its own thread and posts it to the activity's uiHandler.
 */
package com.telrivo.naocanduihua;

import android.text.TextUtils;

import com.sky.manhua.comment.HttpUtil;
import com.sky.manhua.entity.ApiUrls;

final class TotalCountThread extends Thread {
	final MainActivity activity;

	TotalCountThread(MainActivity activity) {
		super();
		this.activity = activity;
	}

	public final void run() {
		String content = HttpUtil.doGet(ApiUrls.getGanhuoTotal());
		
		if (TextUtils.isEmpty(content))
			return;
		
		try
        {
        	int i = Integer.parseInt(content);
        	// The count travels as the message's what code; non-numeric text throws, and then
        	// nothing is sent.
        	activity.uiHandler.sendEmptyMessage(i);
        }
        catch (Exception exception)
        {
        }
	}
}
