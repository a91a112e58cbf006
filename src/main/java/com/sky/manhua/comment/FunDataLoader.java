/*
 * Background call to getFunData with params[0] and the flag fixed at construction; params must be
 * a String array. The callback gets the stored url and the list on the UI thread.
 */
package com.sky.manhua.comment;

import android.os.AsyncTask;

import java.util.ArrayList;

final class FunDataLoader extends AsyncTask {
	
	final DataLoader api;
	DataCallback callback;
	String url;
	boolean flag;

	public FunDataLoader(DataLoader api, DataCallback callback, String ur, boolean flag) {
		this.api = api;
		AppUtils.log("url", ur);
		this.callback = callback;
		this.url = ur;
		this.flag = flag;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		String[] pa = (String[]) params;
		return api.getFunData(pa[0], flag);
	}

	@Override
	protected final void onPostExecute(Object result) {
		ArrayList<Object> object = (ArrayList<Object>) result;
		callback.dataBack(url, object);
	}
}
