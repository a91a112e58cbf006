/*
 * Takes the list produced by the ImageLoadTask that PeopleCenterDataCallback starts, makes it the
 * activity's article list and sends message 0 to the activity's handler.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.comment.RankCallback;

import java.util.ArrayList;
import java.util.List;

final class ArticleRankCallback2
    implements RankCallback
{
    final PeopleCenterDataCallback parent;

    ArticleRankCallback2(PeopleCenterDataCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onRank(Object obj)
    {
    }

    @Override
    public final void onRank(List list)
    {
        // A null or empty result keeps the current list untouched and sends no message.
        if (list != null && list.size() != 0)
        {
            parent.activity.articleList = (ArrayList)list;
            parent.activity.handler.sendEmptyMessage(0);
        }
    }
}
