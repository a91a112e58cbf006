/*
 * AsyncTask whose background step does no work and returns null, so onPostExecute casts that null
 * to a list and passes it, with an empty first argument, to the callback.
 */
package com.sky.manhua.comment;

import android.os.AsyncTask;

import java.util.ArrayList;

final class LoadListTask extends AsyncTask {

    final DataLoader owner;

    DataCallback callback;

    public LoadListTask(DataLoader dataLoader, DataCallback dataCallback) {
        owner = dataLoader;
        callback = dataCallback;
    }

    protected final Object doInBackground(Object params[]) {

        return null;
    }

    protected final void onPostExecute(Object result) {
        @SuppressWarnings("unchecked")
        ArrayList<String> list = (ArrayList<String>) result;
        callback.dataBack("", list);
    }
}
