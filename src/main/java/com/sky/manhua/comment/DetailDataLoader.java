/*
 * Loads detail data off the UI thread. doInBackground casts params to String[], so execute must be
 * given a String array, and passes element 0 to getDetailData. onPostExecute then hands the
 * returned list, or null, together with the constructor's url to the callback.
 */
package com.sky.manhua.comment;

import android.os.AsyncTask;

import com.sky.manhua.log.LogUtil;

import java.util.ArrayList;

final class DetailDataLoader extends AsyncTask {
	
	final DataLoader api;
	DataCallback callback;
	String url;

	public DetailDataLoader(DataLoader api,DataCallback callback,String ur) {
        this.api = api;
		LogUtil.i("AsyncDataLoad", "我的详细资料 url =  " + ur);
		AppUtils.log("url", ur);
        this.callback = callback;
        this.url = ur;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        String[] pa = (String[]) params;
        return api.getDetailData(pa[0]);
    }

    @Override
    protected final void onPostExecute(Object result) {
        ArrayList<Object> object = (ArrayList<Object>) result;
        callback.dataBack(url,  object);
    }
}
