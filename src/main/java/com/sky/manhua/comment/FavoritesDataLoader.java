/*
 * Fetches favorites on a background thread by passing element 0 of params to getFavoritesData;
 * params must arrive as a String array or the cast fails. On the UI thread the list and the
 * constructor's url go to the callback.
 */
package com.sky.manhua.comment;

import android.os.AsyncTask;

import com.sky.manhua.log.LogUtil;

import java.util.ArrayList;

final class FavoritesDataLoader extends AsyncTask {
	
	final DataLoader api;
	DataCallback callback;
	String url;

	public FavoritesDataLoader(DataLoader api,DataCallback callback,String ur) {
		this.api = api;
		LogUtil.i("AsyncDataLoad", "收藏列表 url =  " + ur);
		AppUtils.log("url", ur);
		this.callback = callback;
		this.url = ur;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		String[] pa = (String[]) params;
		return api.getFavoritesData(pa[0]);
	}

	@Override
	protected final void onPostExecute(Object result) {
		ArrayList<Object> object = (ArrayList<Object>) result;
		callback.dataBack(url,  object);
	}
}
