/*
 * Opens PeopleCenterActivity for an article's author when the row's top layout is clicked,
 * starting it from the adapter's activity.
 */
package com.sky.manhua.adapter;

import android.content.Intent;
import android.view.View;

import com.telrivo.naocanduihua.PeopleCenterActivity;
import com.sky.manhua.entity.Article;

final class AuthorClickListener3 implements View.OnClickListener {

	AuthorClickListener3(MovieAdapter adapter, Article article) {
		this.adapter = adapter;
		this.article = article;
	}

	public void onClick(View v) {
		// A uid of 0 makes the click do nothing.
		if (article.getUid() != 0 ) {
			Intent intent = new Intent(adapter.activity, PeopleCenterActivity.class);
			intent.putExtra("id", article.getUid());
			intent.putExtra("isMyCenter", false);
			adapter.activity.startActivity(intent);
		}
	}

	final MovieAdapter adapter;
	private final Article article;
}
