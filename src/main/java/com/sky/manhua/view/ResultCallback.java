package com.sky.manhua.view;

import android.view.View;

import com.sky.manhua.comment.DataCallback;
import com.sky.manhua.comment.ImageLoadTask;
import com.sky.manhua.comment.RankCallback;

import java.util.List;

/**
 * First page of the owner's list (first load or pull-to-refresh): replaces the rows, then loads
 * the authors' avatars and redraws once each is in.
 */
final class ResultCallback implements DataCallback, RankCallback {

	final BMLayout owner;
	/** True when a pull-to-refresh asked for this page. */
	final boolean isRefresh;

	ResultCallback(BMLayout owner, boolean isRefresh) {
		this.owner = owner;
		this.isRefresh = isRefresh;
	}

	@Override
	public final void dataBack(String url, List list) {
		owner.finishRefresh();
		// A failed or empty answer keeps the rows already shown.
		if (list == null || list.size() == 0) {
			return;
		}
		owner.dataList.clear();
		owner.dataList.addAll(list);
		// The next page to fetch when the list is scrolled to its end.
		owner.page = 2;
		owner.loadMore = false;
		owner.listView.findViewWithTag("footview").setVisibility(View.GONE);
		owner.adapter.notifyDataSetChanged();
		if (isRefresh) {
			owner.listView.setSelection(0);
		}
		new Thread(new ImageLoadTask(list, this, "article_face")).start();
	}

	/** Called from the image thread after each avatar; the handler redraws on the UI thread. */
	@Override
	public final void onRank(List list) {
		owner.refreshHandler.sendEmptyMessage(0);
	}

	@Override
	public final void onRank(Object object) {
	}
}
