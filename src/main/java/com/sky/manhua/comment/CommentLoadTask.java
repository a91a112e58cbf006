/*
 * AsyncTask that calls DataLoader.getCommentData on a background thread and passes the resulting
 * list, with the URL given at construction, to DataCallback.dataBack on the main thread.
 */
package com.sky.manhua.comment;

import android.os.AsyncTask;

import java.util.ArrayList;

final class CommentLoadTask extends AsyncTask{
	final DataLoader outer;
	String url;
	DataCallback listener;

	public CommentLoadTask(DataLoader dataLoader, DataCallback listener, String url) {
		outer = dataLoader;
		AppUtils.log("url", url);
		this.listener = listener;
		this.url = url;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		// The cast needs execute to be given an actual String[], whose first element becomes the
		// argument to getCommentData.
		String[] news = (String[])	params;
		return outer.getCommentData(news[0]);
	}

	@Override
	protected final void onPostExecute(Object result) {
		ArrayList data = (ArrayList) result;
		listener.dataBack(url, data);
	}
	

	
}
