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
		DownloadActivity.stopLoading(activity);
		activity.sortButton.setVisibility(View.VISIBLE);
		activity.sortProgress.setVisibility(View.GONE);
		if ((cached != null) && (cached.size() > 0)) {
			if (activity.page == 1) {
				activity.items.clear();
			}
			activity.items.addAll(cached);
			activity.adapter.notifyDataSetChanged();
			activity.page += 1;
			DownloadActivity.updateFooter(activity, cached.size());
		} else if (activity.page == 1) {
			cached = DownloadActivity.loadLocalItems();
			if ((cached != null) && (cached.size() > 0)) {
				activity.items.clear();
				activity.items.addAll(cached);
				activity.adapter.notifyDataSetChanged();
				DownloadActivity.updateFooter(activity, 16);
			}
		}
	}
}
