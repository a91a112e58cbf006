/*
 * Thread that runs fetchContent off the constructing thread, then delivers the string to
 * handleResult back on it through PostHandler.
 */
package com.sky.manhua.comment;

import android.os.Handler;

import com.sky.manhua.maker.bean.ApiResult;

public abstract class BmPostThread extends Thread {

	Handler handler = new PostHandler(this);

	protected abstract ApiResult handleResult(String result);

	protected abstract String fetchContent();

	public void run() {
		result = fetchContent();
		AppUtils.log("bmPostThread result", result);
		handler.sendEmptyMessage(0);
	}

	String result;

}
