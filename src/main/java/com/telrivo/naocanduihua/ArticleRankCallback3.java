/*
 * Receives an article loaded for a joke detail. A non-null result is stored on the detail, and the
 * comment screen's handler gets message 0. List results are ignored.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.comment.RankCallback;
import com.sky.manhua.entity.Article;
import com.sky.manhua.entity.JokeDetail;

import java.util.List;

/**
 * 具体文章 内容实现
 */
final class ArticleRankCallback3 implements RankCallback {
    final CommentActivity activity;
    private final JokeDetail detail;

    ArticleRankCallback3(CommentActivity activity, JokeDetail detail) {
        this.activity = activity;
        this.detail = detail;

    }

    /**
     * A null result leaves the detail unchanged and posts nothing, so the screen keeps what it
     * showed.
     */
    public final void onRank(Object arg0) {
        if (arg0 != null) {
            this.detail.setArticle((Article) arg0);
            this.activity.handler.sendEmptyMessage(0);
        }
    }

    public final void onRank(List arg0) {
    }
}
