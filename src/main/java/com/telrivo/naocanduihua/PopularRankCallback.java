/*
 * Receives the article list after its images load. A non-empty list replaces PopularActivity's
 * items and is handed to the adapter if one exists. Message 0 is then posted so
 * PopularRefreshHandler redraws the list. The single-object form does nothing.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.comment.RankCallback;

import java.util.ArrayList;
import java.util.List;

final class PopularRankCallback implements RankCallback
{
	final PopularDataCallback parent;
    PopularRankCallback(PopularDataCallback popularDataCallback) {
        this.parent = popularDataCallback;
    }

    @Override
    public final void onRank(final Object o) {
    }

    @Override
    public final void onRank(final List list) {
        if (list != null && list.size() != 0) {
            this.parent.activity.items = (ArrayList) list;
            if (this.parent.activity.adapter != null) {
                this.parent.activity.adapter.setInfos(this.parent.activity.items);
            }
            this.parent.activity.handler.sendEmptyMessage(0);
        }
    }
}
