/*
 * On any broadcast it receives, and only when the activity shows the user's own center, it
 * replaces the loader, article list and profile with fresh empty ones and rebuilds the views.
 */
package com.telrivo.naocanduihua;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sky.manhua.comment.DataLoader;
import com.sky.manhua.entity.PeopleCenter;

import java.util.ArrayList;

final class PeopleCenterReceiver extends BroadcastReceiver
{
    final PeopleCenterActivity activity;

    PeopleCenterReceiver(PeopleCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Other people's centers ignore the broadcast.
        if (activity.isMyCenter)
        {
            activity.apiClient = new DataLoader();
            activity.articleList = new ArrayList();
            activity.profile = new PeopleCenter();
            activity.profile.setArticleList(activity.articleList);
            activity.initViews();
        }
    }
}
