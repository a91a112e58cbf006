package com.sky.manhua.comment;

import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Fetches update-count data with no arguments, so execute needs none. The list reaches the
 * callback on the UI thread with an empty url, because this loader stores no url.
 */
final class UpdateCountDataLoader extends AsyncTask {

	final DataLoader api;
	DataCallback callback;

	public UpdateCountDataLoader(DataLoader api, DataCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return api.getUpdateCountData();
    }

    @Override
    protected final void onPostExecute(Object result) {
        ArrayList<Object> object = (ArrayList<Object>) result;
        callback.dataBack("",  object);
    }
}
