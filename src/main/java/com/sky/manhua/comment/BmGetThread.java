/*
 * Thread that fetches a url with a GET and hands the response to handleResult on the thread that
 * constructed it.
 */
package com.sky.manhua.comment;

import android.os.Handler;

import com.sky.manhua.maker.bean.ApiResult;

public abstract class BmGetThread extends Thread {

	private String url;
	/**
	 * Created during construction, so the handler binds to the constructing thread's Looper.
	 */
	Handler handler = new GetHandler(this);

	public BmGetThread(String url) {
		this.url = url;
	}

	protected abstract ApiResult handleResult(String result);

	public void run() {
		result = HttpUtil.doGet(url);
		AppUtils.log("bmgetThread result", result);
		handler.sendEmptyMessage(0);
	}

	String result;

}
