package com.telrivo.naocanduihua;

import android.os.AsyncTask;

import com.sky.manhua.comment.BaoApi;

final class CancelFollowTask extends AsyncTask
{
	final UserDetailActivity activity;
    CancelFollowTask(final UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(final Object... array) {
        // Unfollows the userInfo user as the logged-in user. Code 1 tells handleFollowResult that this
        // was an unfollow rather than a follow.
        return BaoApi.cancelFollow(this.activity.userInfo.getUid(), ApplicationContext.user.getUid(), ApplicationContext.user.getToken());
    }

    @Override
    protected final void onPostExecute(final Object o) {
        UserDetailActivity.handleFollowResult(this.activity, 1, (String)o);
    }
}
