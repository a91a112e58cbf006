/*
 * Loads one page of data in the background from params[0], which must arrive as a String array.
 * The page number is fixed in the constructor. The list and the constructor's url go to the
 * callback on the UI thread.
 */
package com.sky.manhua.comment;

import android.os.AsyncTask;

import java.util.ArrayList;

final class PagedDataLoader extends AsyncTask {
	
	final DataLoader api;
	DataCallback callback;
	String url;
	int page = 1;

	public PagedDataLoader(DataLoader api,DataCallback callback,String url, int page) {
        this.api = api;
		AppUtils.log("url", url);
        this.callback = callback;
        this.url = url;
        this.page = page;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        String[] p = (String[]) params;
        // Page 1 uses the one-argument getData; any other page, for example 3, calls getData(p[0],
        // 3).
        return page == 1 ? api.getData(p[0]) : api.getData(p[0], this.page);
    }

    @Override
    protected final void onPostExecute(Object result) {
        ArrayList<Object> object = (ArrayList<Object>) result;
        callback.dataBack(url,  object);
    }
}
