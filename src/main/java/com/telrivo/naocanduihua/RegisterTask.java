/*
 * Sends a registration request with the account, password and nickname off the UI thread. The
 * server's string reply and the password then go to RegisterActivity.handleRegisterResult, and the
 * progress dialog is closed.
 */
package com.telrivo.naocanduihua;

import android.os.AsyncTask;

import com.sky.manhua.comment.BaoApi;

final class RegisterTask extends AsyncTask
{
	final RegisterActivity activity;
    private final String account;
    private final String password;
    private final String nickname;
    
    RegisterTask(final RegisterActivity activity, final String account, final String password, final String nickname) {
        this.activity = activity;
        this.account = account;
        this.password = password;
        this.nickname = nickname;
    }

    @Override
    protected final Object doInBackground(final Object... array) {
        return BaoApi.regist(this.account, this.password, this.nickname);
    }

    @Override
    protected final void onPostExecute(final Object o) {
        final String s = (String)o;
        super.onPostExecute(s);
        // The result is handled before requestDialog is cancelled, so the dialog is still showing
        // while this runs.
        RegisterActivity.handleRegisterResult(this.activity, s, this.password);
        this.activity.requestDialog.cancel();
    }
}
