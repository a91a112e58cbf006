/*
 * Merges one page of popular-article results into PopularActivity. A null or empty result sets
 * forceReload. It then shows either the full reload view (page 1) or a tappable retry footer
 * (later pages). A good result replaces the items on page 1 and appends them on later pages. It
 * then updates autoLoad, optionally notifies the adapter and selects a row, and starts image
 * loading through PopularRankCallback. Finally it broadcasts a refresh intent.
 */
package com.telrivo.naocanduihua;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sky.manhua.comment.ImageLoadTask;

import java.util.ArrayList;
import java.util.List;

final class PopularDataCallback implements com.sky.manhua.comment.DataCallback {
	final PopularActivity activity;
	boolean notifyAdapter = false;
	int selectPosition;

	/**
	 * notifyAdapter asks for an adapter refresh after the merge. selectPosition is a row to select, or -1 for none.
	 */
	public PopularDataCallback(
			com.telrivo.naocanduihua.PopularActivity activity,
			boolean notifyAdapter, int selectPosition) {
		super();
		this.activity = activity;
		this.notifyAdapter = false;
		this.notifyAdapter = notifyAdapter;
		this.selectPosition = selectPosition;
	}

	@Override
	public void dataBack(String key, List list) {
		// The loading layout is hidden and the pull-to-refresh header is closed for both failure
		// and success.
		activity.layout.setVisibility(View.GONE);
		activity.refreshView.endUpdate(com.sky.manhua.comment.AppUtils.getUpdateTime());
		ArrayList items = (ArrayList) list;
		if (list == null || list.size() == 0) {
			activity.forceReload = true;
			com.sky.manhua.log.LogUtil.i("test",
					(new StringBuilder("加载失败==数量: ")).append(
							activity.items.size()).toString());
			if (activity.page == 1) {
				activity.reloadView.setVisibility(View.VISIBLE);
			} else {
				View view = activity.listView.findViewWithTag("footview");
				view.setVisibility(View.VISIBLE);
				TextView textview = (TextView) view
						.findViewById(R.id.footer_text);
				view.findViewById(R.id.footer_progress).setVisibility(View.GONE);
				textview.setText("网络异常,点击重试!");
				textview.setClickable(true);
				textview.setOnClickListener(new PopularRetryClickListener(this,
						textview, view));
			}
		} else {
			activity.forceReload = false;
			activity.reloadView.setVisibility(View.GONE);
			// Static mode 1 marks the list as holding online data. PopularScrollListener reads it
			// to choose which current-id field to update and whether paging is allowed.
			com.telrivo.naocanduihua.PopularActivity.mode = 1;
			if (activity.page == 1) {
				activity.items.clear();
				activity.items.addAll(items);
				activity.lastCount = ((com.sky.manhua.entity.Article) activity.items
						.get(0)).getCount();
			} else {
				activity.items.addAll(items);
			}
			com.sky.manhua.log.LogUtil.i("test",
					(new StringBuilder("加载成功==干货数量: ")).append(
							activity.items.size()).toString());
			// The first item's count is taken as the total available. autoLoad stays on while
			// fewer items are held, so 20 loaded of 57 keeps it true, and 57 of 57 turns it off.
			if (activity.lastCount <= activity.items.size()) {
				activity.autoLoad = false;
			} else {
				activity.autoLoad = true;
			}
			if (notifyAdapter && activity.adapter != null) {
				activity.adapter.notifyDataSetChanged();
			}
			if (selectPosition != -1
					&& selectPosition < activity.items.size()) {
				activity.listView.setSelection(selectPosition);
			}
			(
					new Thread(
							new ImageLoadTask(
									activity.items,
									new PopularRankCallback(
											this),
									"article_face"))).start();
			activity.sendBroadcast(new Intent("com.baoman.refresh"));
		}
	}


}
