/*
 * Runs getJokeDetailData on params[0] in the background; execute must receive a String array for
 * the cast. The list returns through the callback on the UI thread, paired with the constructor's
 * url.
 */
package com.sky.manhua.comment;

import android.os.AsyncTask;

import java.util.ArrayList;

final class JokeDetailDataLoader extends AsyncTask {
	
	final DataLoader api;
	DataCallback callback;
	String url;

	public JokeDetailDataLoader(DataLoader api, DataCallback callback, String ur) {
		this.api = api;
		AppUtils.log("url", ur);
		this.callback = callback;
		this.url = ur;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		String[] pa = (String[]) params;
		return api.getJokeDetailData(pa[0]);
	}

	@Override
	protected final void onPostExecute(Object result) {
		ArrayList<Object> object = (ArrayList<Object>) result;
		callback.dataBack(url, object);
	}
}
