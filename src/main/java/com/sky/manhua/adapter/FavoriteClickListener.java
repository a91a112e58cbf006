/*
 * Toggles an article's bookmark from the row's favourite label. It checks the static
 * MovieAdapter.markIds cache, deletes or adds the database bookmark, and updates the cache and the
 * label's colour and text only when that succeeds.
 */
package com.sky.manhua.adapter;

import android.graphics.Color;
import android.view.View;

import com.telrivo.naocanduihua.R;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.entity.Article;

import app.network.AnalyticsUtils;

final class FavoriteClickListener implements View.OnClickListener {

	FavoriteClickListener(MovieAdapter adapter, ArticleViewHolder4 h,
			Article a) {
		this.adapter = adapter;
		holder = h;
		article = a;
	}

	public void onClick(View v) {
		try {
			if (MovieAdapter.markIds.contains(article.getId())) {
				// 说明要执行 删除操作

				if (MovieAdapter.deleteMark(article.getId())) {
					// Boxing the id to Integer makes this call remove(Object), matching by value,
					// instead of remove(int index), which would remove by position.
					MovieAdapter.markIds.remove(new Integer(
							article.getId()));
					AppUtils.showToast(adapter.context, adapter.context
							.getResources().getString(R.string.mark_delete_success), 0);
					holder.replyText.setTextColor(Color
							.parseColor("#808080"));
					holder.replyText.setText("收藏");
				}
			} else {
				// 说明要执行 插入操作
				if (adapter.addMark(article)) {
					MovieAdapter.markIds.add(new Integer(
							article.getId()));
					holder.replyText.setTextColor(Color
							.parseColor("#637aac"));
					holder.replyText.setText("已收藏");
				}
			}
		} catch (Exception e) {
		}
		// Any exception is swallowed, which leaves the label and cache unchanged, and this
		// tracking event is sent on every click either way.
		AnalyticsUtils.GATrack(MovieAdapter.GACategory, MovieAdapter.GAAction, "收藏");
	}

	final MovieAdapter adapter;
	private final ArticleViewHolder4 holder;
	private final Article article;

}
