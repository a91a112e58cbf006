/*
 * Works out the size of the image cache directory on a background thread, then shows the resulting
 * string in the settings screen's cache-size view.
 */
package com.telrivo.naocanduihua;

import android.os.AsyncTask;

import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.ImageLoader2;

final class CacheSizeTask extends AsyncTask
{
	final SettingActivity activity;
    CacheSizeTask(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(final Object... array) {
        return AppUtils.getDirectSize(ImageLoader2.getRootDir());
    }

    @Override
    protected final void onPostExecute(final Object o) {
        final String s = (String)o;
        super.onPostExecute(s);
        // onPostExecute runs on the UI thread, so setting the view's text here is allowed.
        this.activity.cacheSizeView.setText((CharSequence)s);
    }
}
