/*
 * Receives the article returned by the image task that ArticleLoadCallback starts. It swaps that
 * article into the activity's jokeDetail and posts message 0, so RefreshHandler redraws the
 * comment list without moving it.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.comment.RankCallback;
import com.sky.manhua.entity.Article;

import java.util.List;

final class ArticleRankCallback implements RankCallback {
	final ArticleLoadCallback owner;

    ArticleRankCallback(ArticleLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onRank(Object obj)
    {
        // A null result leaves the current article in place and posts nothing.
        if(obj != null)
        {
            owner.activity.jokeDetail.setArticle((Article)obj);
            owner.activity.handler.sendEmptyMessage(0);
        }
    }

    @Override
    public final void onRank(List list)
    {
    }
}
