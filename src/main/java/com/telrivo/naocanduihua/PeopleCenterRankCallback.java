/*
 * Takes the profile once its images have loaded, stores it back on the people-center activity and
 * posts message 0 to the activity's handler. The list form of the callback does nothing.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.comment.RankCallback;
import com.sky.manhua.entity.PeopleCenter;

import java.util.List;

final class PeopleCenterRankCallback implements RankCallback
{
	final PeopleCenterDataCallback2 parent;
    PeopleCenterRankCallback(final PeopleCenterDataCallback2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onRank(final Object o) {
        if (o != null) {
            this.parent.activity.profile = (PeopleCenter)o;
            this.parent.activity.handler.sendEmptyMessage(0);
        }
    }

    @Override
    public final void onRank(final List list) {
    }
}
