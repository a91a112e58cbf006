/*
 * Handles the result of one page load for the movies list. A null or empty result sets
 * reloadRequested and shows a retry UI: the full-screen refresh view on page 1, or a clickable
 * footer on later pages. A non-empty result replaces the shared dataList on page 1 or appends to
 * it otherwise. It then sets autoRefresh from the total count, optionally notifies the adapter and
 * restores the scroll position, and starts an image-load task whose ArticleRankListener delivers
 * the final list.
 */
package com.telrivo.naocanduihua;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sky.manhua.comment.DataCallback;
import com.sky.manhua.comment.ImageLoadTask;
import com.sky.manhua.entity.Article;
import com.sky.manhua.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

final class MoviesDataListener implements DataCallback {
	
	final MoviesActivity activity;
	/**
	 * Row to scroll to after a successful load; -1 keeps the current position, and an index at or
	 * past the list size is ignored.
	 */
	int selectPosition;
	boolean notifyAdapter = false;
	
	public MoviesDataListener(final MoviesActivity activity2,
			boolean notifyAdapter, int selectPosition) {
		super();
		this.activity = activity2;
		this.notifyAdapter = notifyAdapter;
		this.selectPosition = selectPosition;
	}

	@Override
	public final void dataBack(String flag, List list) {
		activity.loadingLayout.setVisibility(View.GONE);
		MoviesActivity.endRefresh(activity);
		ArrayList<Article> infos = (ArrayList<Article>) list;
		if (list == null || list.size() == 0) {
			activity.reloadRequested = true;
			LogUtil.i("test", "加载失败==视频数量: " + activity.dataList.size());
			if (activity.currentPage == 1) {
				activity.refreshView.setVisibility(View.VISIBLE);
			} else {
				View footView = activity.listView.findViewWithTag("footview");
				footView.setVisibility(View.VISIBLE);
				TextView loadMoreText = (TextView) footView.findViewById(R.id.footview_text);
				footView.findViewById(R.id.footview_progress).setVisibility(View.GONE);
				loadMoreText.setText("网络异常,点击重试!");
				loadMoreText.setClickable(true);
				// The retry click shows the progress hidden on the line above and calls
				// loadNextPage with false.
				loadMoreText.setOnClickListener(new RetryClickListener3(this, loadMoreText, footView));
			}
		} else {
			activity.reloadRequested = false;
			activity.refreshView.setVisibility(View.GONE);
			MoviesActivity.mode = 1;
			if (activity.currentPage == 1) {
				activity.dataList.clear();
				activity.dataList.addAll(infos);
				// On page 1 the first article's count is taken as the total available. For
				// example, a count of 50 with 20 loaded sets autoRefresh true, so scrolling to the
				// end fetches more.
				activity.counter = activity.dataList.get(0).getCount();
			} else {
				activity.dataList.addAll(infos);
			}
			LogUtil.i("test", "加载成功==视频数量: " + activity.dataList.size());
			if (activity.counter <= activity.dataList.size()) {
				activity.autoRefresh = false;
			} else {
				activity.autoRefresh = true;
			}
			if (notifyAdapter && activity.adapter != null) {
				activity.adapter.notifyDataSetChanged();
			}
			if(selectPosition != -1 && selectPosition < activity.dataList.size()){
				activity.listView.setSelection(selectPosition);
			}
			// Images load on a separate thread, and the result comes back through
			// ArticleRankListener, which replaces dataList.
			new Thread(new ImageLoadTask(activity.dataList, new ArticleRankListener(this), "article_face")).start();
			activity.sendBroadcast(new Intent("com.baoman.refresh"));
		}
	}
	
}
