/*
 * Opens PeopleCenterActivity for the article's author with isMyCenter false. Authors with uid 0
 * are ignored, which matches the grey name shown for them in getView.
 */
package com.sky.manhua.adapter;

import android.content.Intent;
import android.view.View;

import com.telrivo.naocanduihua.PeopleCenterActivity;
import com.sky.manhua.entity.Article;

final class AuthorClickListener implements View.OnClickListener {
	private final Article article;
	final ArticleAdapter adapter;
	
	AuthorClickListener(ArticleAdapter adapter, Article article) {
		this.adapter = adapter;
		this.article = article;
	}

	public final void onClick(View v) {
		if (article.getUid() != 0) {
			Intent intent = new Intent(adapter.activity, PeopleCenterActivity.class);
			intent.putExtra("id", article.getUid());// 用户ID
			intent.putExtra("isMyCenter", false);
			adapter.activity.startActivity(intent);
		}
	}
}
