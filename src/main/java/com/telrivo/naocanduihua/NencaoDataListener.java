/*
 * Handles the result of one page load for the Nencao list. A null or empty result sets forceLoad
 * and shows a retry UI: loadMoreText on page 1, or a clickable footer on later pages. A non-empty
 * result replaces items on page 1 or appends to it otherwise. It then sets hasMore from the total
 * count, optionally notifies the adapter and restores the scroll position, and starts an
 * image-load task whose NencaoRankListener replaces items afterwards.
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

final class NencaoDataListener implements DataCallback {
	
	final NencaoActivity activity;
	/**
	 * Row to scroll to after a successful load; -1 keeps the current position, and an index at or
	 * past the item count is ignored.
	 */
	int selectPosition;
	boolean notifyAdapter = false;
	
	public NencaoDataListener(final NencaoActivity activity2,
			boolean notifyAdapter, int selectPosition) {
		super();
		this.activity = activity2;
		this.notifyAdapter = notifyAdapter;
		this.selectPosition = selectPosition;
	}

	@Override
	public final void dataBack(String flag, List list) {
		activity.loadingLayout.setVisibility(View.GONE);
		activity.endRefresh();
		ArrayList<Article> infos = (ArrayList<Article>) list;
		if (list == null || list.size() == 0) {
			activity.forceLoad = true;
			LogUtil.i("test", "加载失败==数量: " + activity.items.size());
			if (activity.page == 1) {
				activity.loadMoreText.setVisibility(View.VISIBLE);
			} else {
				View footView = activity.listView.findViewWithTag("footview");
				footView.setVisibility(View.VISIBLE);
				TextView loadMoreText = (TextView) footView.findViewById(R.id.footer_text);
				footView.findViewById(R.id.footer_progress).setVisibility(View.GONE);
				loadMoreText.setText("网络异常,点击重试!");
				loadMoreText.setClickable(true);
				// The retry click shows the progress hidden above and calls loadMore with false.
				loadMoreText.setOnClickListener(new NencaoRetryClickListener(this, loadMoreText, footView));
			}
		} else {
			activity.forceLoad = false;
			activity.loadMoreText.setVisibility(View.GONE);
			NencaoActivity.mode = 1;
			if (activity.page == 1) {
				activity.items.clear();
				activity.items.addAll(infos);
				// On page 1 the first article's count is stored in position as the total
				// available. For example, a total of 30 with 30 loaded sets hasMore false.
				activity.position = activity.items.get(0).getCount();
			} else {
				activity.items.addAll(infos);
			}
			LogUtil.i("test", "加载成功==干货数量: " + activity.items.size());
			if (activity.position <= activity.items.size()) {
				activity.hasMore = false;
			} else {
				activity.hasMore = true;
			}
			if (notifyAdapter && activity.adapter != null) {
				activity.adapter.notifyDataSetChanged();
			}
			if(selectPosition != -1 && selectPosition < activity.items.size()){
				activity.listView.setSelection(selectPosition);
			}
			// Images load on a separate thread; NencaoRankListener then swaps the returned list
			// into items.
			new Thread(new ImageLoadTask(activity.items, new NencaoRankListener(this), "article_face")).start();
			activity.sendBroadcast(new Intent("com.baoman.refresh"));
		}
	}
	
}
