/*
 * Toggles the bookmark state of one article. If the id is in markIds, the bookmark is deleted from
 * the database, and on success the id is removed and the label reset. If not, an existing database
 * bookmark counts as success. Otherwise a new Bookmark named after the current time is saved, and
 * on success the id is added and the label changed to collected. Exceptions are swallowed, and the
 * click is tracked every time.
 */
package com.sky.manhua.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.telrivo.naocanduihua.ApplicationContext;
import com.telrivo.naocanduihua.R;
import com.sky.manhua.b.DbManager;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.entity.Article;
import com.sky.manhua.entity.Bookmark;

import app.network.AnalyticsUtils;

final class CollectClickListener implements View.OnClickListener {
	private final ArticleViewHolder2 holder;
	private final Article article;
	final ArticleAdapter adapter;

	CollectClickListener(ArticleAdapter adapter, ArticleViewHolder2 holder, Article article) {
		this.adapter = adapter;
		this.holder = holder;
		this.article = article;
	}

	public final void onClick(View v) {
		try {
			// 已经收藏，则需要取消
			if (adapter.markIds.contains(article.getId())) {
				// markIds changes only when the delete reports success.
				boolean result = DbManager.deleteMark(ApplicationContext.mContext, article.getId());
				if (result) {
					// The boxed Integer makes this call remove(Object) rather than remove(int
					// index). For id 5, remove(5) would instead drop the element at index 5.
					adapter.markIds.remove(new Integer(article.getId()));
					AppUtils.showToast(adapter.context, adapter.context.getResources().getString(R.string.uncollect_successful), Toast.LENGTH_SHORT);
					// 收藏字更改
					holder.collectText.setTextColor(Color.parseColor("#808080"));
					holder.collectText.setText("收藏");
				}
			} else {
				// 未收藏
				boolean result = false;
				// The database can hold a bookmark that markIds lacks, because markIds is a cached
				// copy filled when an adapter is built.
				boolean isExist = DbManager.isExistbookMark(article.getId());
				// 已经收藏该条目
				if (isExist) {
					AppUtils.showToast(adapter.context, adapter.context.getResources().getString(R.string.collect_successful), Toast.LENGTH_SHORT);
					result = true;
				} else {
					String currentTime = AppUtils.getCurrentTime();
					// 创建bookmark
					Bookmark mark = new Bookmark();
					mark.setId(article.getId());
					mark.setMarkName(currentTime + "的浏览位置");// 浏览位置即为当前时间
					mark.setMarkTime(System.currentTimeMillis());// 保存收藏时间
					result = DbManager.saveBookMark(mark);
					if (result) {
						AppUtils.showToast(adapter.context, adapter.context.getResources().getString(R.string.collect_successful), Toast.LENGTH_SHORT);
					} else {
						AppUtils.showToast(adapter.context, adapter.context.getResources().getString(R.string.collect_failed), Toast.LENGTH_SHORT);
					}
				}
				// 收藏成功或者收藏之前就存在
				if (result) {
					adapter.markIds.add(new Integer(article.getId()));
					holder.collectText.setTextColor(Color.parseColor("#637aac"));
					holder.collectText.setText("已收藏");
				}
			}
		} catch (Exception e) {
		}
		// Runs even when an exception was swallowed above.
		AnalyticsUtils.GATrack(ArticleAdapter.GACategory, ArticleAdapter.GAAction, "收藏");
	}
}
