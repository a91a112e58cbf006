/*
 * Passes params[0] from a String array to getTopicData on a background thread. The list then
 * returns with the stored url through the callback on the UI thread.
 */
package com.sky.manhua.comment;

import android.os.AsyncTask;

import java.util.ArrayList;

final class TopicDataLoader extends AsyncTask {
	
	final DataLoader api;
	DataCallback callback;
	String url;

	public TopicDataLoader(DataLoader api, DataCallback callback, String ur) {
		this.api = api;
		AppUtils.log("url", ur);
		this.callback = callback;
		this.url = ur;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		String[] pa = (String[]) params;
		return api.getTopicData(pa[0]);
	}

	@Override
	protected final void onPostExecute(Object result) {
		ArrayList<Object> object = (ArrayList<Object>) result;
		callback.dataBack(url, object);
	}
}
