/*
 * Task that fetches a url with a GET in the background and passes the response text to
 * handleResult on the main thread.
 */
package com.sky.manhua.comment;

import android.os.AsyncTask;

import com.sky.manhua.maker.bean.ApiResult;

import com.sky.manhua.log.LogUtil;

public abstract class UrlLoadTask extends AsyncTask {

	protected abstract ApiResult handleResult(String result);

	@Override
	protected Object doInBackground(Object[] params) {
		// Callers must pass a String array whose first element is the url.
		String[] strings = (String[]) params;
		AppUtils.log("url", strings[0]);
		LogUtil.i("test", "获取评论url = " + strings[0]);
		return HttpUtil.doGet(strings[0]);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		handleResult((String) result);
	}
}
