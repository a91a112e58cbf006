/*
 * Loads the rewards list off the UI thread. params must be a String array whose element 0 goes to
 * getRewardsData. onPostExecute hands the list, or null, plus the constructor's url to the
 * callback.
 */
package com.sky.manhua.comment;

import android.os.AsyncTask;

import com.sky.manhua.log.LogUtil;

import java.util.ArrayList;

final class RewardsDataLoader extends AsyncTask {

	final DataLoader api;
	DataCallback callback;
	String url;

	public RewardsDataLoader(DataLoader api, DataCallback callback, String ur) {
        this.api = api;
		LogUtil.i("AsyncDataLoad", "打赏列表 url =  " + ur);
		AppUtils.log("url", ur);
        this.callback = callback;
        this.url = ur;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        String[] pa = (String[]) params;
        return api.getRewardsData(pa[0]);
    }

    @Override
    protected final void onPostExecute(Object result) {
        ArrayList<Object> object = (ArrayList<Object>) result;
        callback.dataBack(url,  object);
    }
}
