/*
 * Sends the text of the activity's content field to targetId as the given user, using that user's
 * token. The server's string reply is reported to onSendResult on the UI thread.
 */
package com.telrivo.naocanduihua;

import android.os.AsyncTask;

import com.sky.manhua.comment.BaoApi;
import com.sky.manhua.entity.UserAccount;

final class SendMsgTask extends AsyncTask
{
	final SendMsgActivity activity;
    private final UserAccount user;
    SendMsgTask(final SendMsgActivity activity, final UserAccount user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    protected final Object doInBackground(final Object... array) {
        // The message text is read from the field when the background work runs, not when the task
        // is built.
        return BaoApi.sendMsg(this.user.getUid(), this.activity.targetId, this.activity.contentEdit.getText().toString(), this.user.getToken());
    }

    @Override
    protected final void onPostExecute(final Object o) {
        this.activity.onSendResult((String)o);
    }
}
