/*
 * Takes the result of an offline entity fetch for DownloadActivity and merges it into the
 * activity's paged list, footer and sort controls.
 */
package com.telrivo.naocanduihua;

import android.view.View;

import java.util.ArrayList;

import app.network.OfflineEntityTask;

final class DownloadListTask extends OfflineEntityTask {
	final DownloadActivity activity;

	DownloadListTask(DownloadActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected final void onResult(ArrayList cached) {
		activity.endRefresh();
		activity.sortButton.setVisibility(View.VISIBLE);
		activity.sortProgress.setVisibility(View.GONE);
		// A non-empty result replaces the list on page 1 and is appended on later pages. Page then
		// advances so the next fetch asks for the following page.
		if ((cached != null) && (cached.size() > 0)) {
			if (activity.page == 1) {
				activity.items.clear();
			}
			activity.items.addAll(cached);
			activity.adapter.notifyDataSetChanged();
			activity.page += 1;
			activity.showFooterState(cached.size());
		} else if (activity.page == 1) {
			cached = DownloadActivity.loadLocalFiles();
			if ((cached != null) && (cached.size() > 0)) {
				activity.items.clear();
				activity.items.addAll(cached);
				activity.adapter.notifyDataSetChanged();
				activity.showFooterState(16);
			}
		}
	}
}
