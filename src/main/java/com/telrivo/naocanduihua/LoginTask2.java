/*
 * Logs in off the main thread with the given name and password. Then, on the UI thread, it closes
 * the progress dialog and hands the account to LoginActivity.
 */
package com.telrivo.naocanduihua;

import android.os.AsyncTask;
import com.sky.manhua.comment.BaoApi;
import com.sky.manhua.entity.UserAccount;

final class LoginTask2 extends AsyncTask {
	final LoginActivity activity;

	private final String username;
    private final String password;

	LoginTask2(LoginActivity activity, String username, String password) {
		super();
		this.activity = activity;
		this.username = username;
		this.password = password;
	}

	protected final Object doInBackground(Object params[]) {
		return BaoApi.login(username, password);
	}

	protected final void onPostExecute(Object result) {
		UserAccount user = (UserAccount) result;
		super.onPostExecute(user);
		activity.progressDialog.cancel();
		// The account is passed on exactly as returned, with no null check here.
		LoginActivity.onLoginResult(activity, user);
	}
}
