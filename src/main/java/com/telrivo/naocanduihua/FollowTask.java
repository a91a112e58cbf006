package com.telrivo.naocanduihua;

import android.os.AsyncTask;

import com.sky.manhua.comment.BaoApi;

final class FollowTask extends AsyncTask
{
	final UserDetailActivity activity;
    FollowTask(final UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(final Object... array) {
        // Follows the userInfo user as the logged-in user. Code 0 tells handleFollowResult that this
        // was a follow.
        return BaoApi.addFollow(this.activity.userInfo.getUid(), ApplicationContext.user.getUid(), ApplicationContext.user.getToken());
    }

    @Override
    protected final void onPostExecute(final Object o) {
        UserDetailActivity.handleFollowResult(this.activity, 0, (String)o);
    }
}
