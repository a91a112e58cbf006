/*
 * Receives the profile for the people-center screen. A non-empty result hides the refresh button
 * and replaces the activity's profile with the first element. It keeps the current article list on
 * that profile, resets the adapter and scrolls to the top. It then starts image loading and
 * requests the first page of articles. A null or empty result shows the refresh button instead.
 */
package com.telrivo.naocanduihua;

import android.view.View;

import com.sky.manhua.comment.DataCallback;
import com.sky.manhua.comment.ImageLoadTask;
import com.sky.manhua.entity.PeopleCenter;

import java.util.ArrayList;
import java.util.List;

final class PeopleCenterDataCallback2 implements DataCallback
{
	final PeopleCenterActivity activity;
    PeopleCenterDataCallback2(final PeopleCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dataBack(final String s, final List list) {
        final ArrayList list2 = (ArrayList)list;
        if (list != null && list.size() != 0) {
            this.activity.refreshButton.setVisibility(View.GONE);
            if (!this.activity.isMyCenter) {
                this.activity.profile.setId(new StringBuilder(String.valueOf(this.activity.userId)).toString());
            }
            this.activity.profile = (PeopleCenter) list2.get(0);
            this.activity.profile.setArticleList(this.activity.articleList);
            this.activity.adapter.resetData(this.activity.profile);
            this.activity.listView.setSelection(0);
            // When the images have loaded, PeopleCenterRankCallback swaps in the returned profile
            // and posts message 0 to the activity's handler.
            new Thread(new ImageLoadTask(this.activity.profile, new PeopleCenterRankCallback(this), "people_center")).start();
            this.activity.loadArticles(true, false, false);
        }
        else {
            this.activity.refreshButton.setVisibility(View.VISIBLE);
        }
    }
}
