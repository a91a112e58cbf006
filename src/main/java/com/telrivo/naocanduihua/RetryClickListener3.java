/*
 * Retry action on the footer after a failed later-page load in the movies list. It disables the
 * text to block repeat clicks, shows the progress and a loading message, and calls loadNextPage
 * with false; the scroll path passes true.
 */
package com.telrivo.naocanduihua;

import android.view.View;
import android.widget.TextView;

final class RetryClickListener3 implements View.OnClickListener {
	
	final MoviesDataListener parent;
	
	private final TextView retryText;
	private final View footView;
	
	RetryClickListener3(MoviesDataListener parent, TextView retryText, View footView) {
		this.parent = parent;
		this.retryText = retryText;
		this.footView = footView;
	}
	
	@Override
	public final void onClick(View v) {
		retryText.setClickable(false);
		footView.findViewById(R.id.footview_progress).setVisibility(View.VISIBLE);
		retryText.setText("正在加载...");
		MoviesActivity.loadNextPage(parent.activity, false);
	}
	
}
