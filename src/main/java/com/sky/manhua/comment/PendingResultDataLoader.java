/*
 * Calls getPendingResultData with params[0], which must come as a String array, on a background
 * thread and discards the result. onPostExecute does nothing and no callback is held.
 */
package com.sky.manhua.comment;

import android.os.AsyncTask;

final class PendingResultDataLoader extends AsyncTask {
	
	final DataLoader api;
	String url;

	public PendingResultDataLoader(DataLoader api, String ur) {
		this.api = api;
		AppUtils.log("url", ur);
		this.url = ur;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		String[] pa = (String[]) params;
		api.getPendingResultData(pa[0]);
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
	}
}
