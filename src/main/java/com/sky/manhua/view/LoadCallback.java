package com.sky.manhua.view;

import android.view.View;
import android.widget.TextView;

import com.sky.manhua.comment.DataCallback;
import com.sky.manhua.comment.ImageLoadTask;
import com.sky.manhua.comment.RankCallback;

import java.util.List;

/**
 * Next page of the owner's list: appends the rows and moves on to the following page. When nothing
 * comes back the footer stays with a retry text, and load-more mode stays on so a tap on it asks
 * again.
 */
final class LoadCallback implements DataCallback, RankCallback {

	final BMLayout owner;

	LoadCallback(BMLayout owner) {
		this.owner = owner;
	}

	@Override
	public final void dataBack(String url, List list) {
		owner.finishRefresh();
		View footView = owner.listView.findViewWithTag("footview");
		if (list == null || list.size() == 0) {
			footView.setVisibility(View.VISIBLE);
			footView.findViewById(com.telrivo.naocanduihua.R.id.footer_progress).setVisibility(View.GONE);
			((TextView) footView.findViewById(com.telrivo.naocanduihua.R.id.footer_text)).setText("没有更多了,点击重试");
			return;
		}
		owner.dataList.addAll(list);
		owner.page++;
		owner.loadMore = false;
		footView.setVisibility(View.GONE);
		owner.adapter.notifyDataSetChanged();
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
