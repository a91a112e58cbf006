/*
 * Handles the delete button of one work cell: shows the adapter's shared loading dialog, creating
 * it on first use, then starts a background deletion of that work.
 */
package com.sky.manhua.adapter;

import android.view.View;

import com.sky.manhua.entity.MyWork;
import app.ui.LoadingDialog;

final class DeleteClickListener implements View.OnClickListener {

	final MyWorkAdapter adapter;
	DeleteClickListener(MyWorkAdapter adapter,MyWork w , int position2) {
		this.adapter = adapter;
		work = w;
		position = position2;
	}

	private final MyWork work;
	private final int position;
	
	@Override
	public final void onClick(View v) {
		if (adapter.loadingDialog == null) {
			adapter.loadingDialog = new LoadingDialog(adapter.activity);
		}
		adapter.loadingDialog.show();
		// The adapter keeps grid position 0 for its extra hint cell, so cell 3 maps to works index
		// 2.
		new DeleteWorkTask(adapter,work.getId(), position - 1).start();
	}
}
