/*
 * Retry action on the footer after a failed later-page load in the Nencao list. It disables the
 * footer text to block repeat clicks, shows the progress and a loading message, and calls loadMore
 * with false.
 */
package com.telrivo.naocanduihua;

import android.view.View;
import android.widget.TextView;

final class NencaoRetryClickListener implements View.OnClickListener {
	
	final NencaoDataListener parent;
	
	private final TextView retryText;
	private final View footView;
	
	NencaoRetryClickListener(NencaoDataListener parent, TextView retryText, View footView) {
		this.parent = parent;
		this.retryText = retryText;
		this.footView = footView;
	}
	
	@Override
	public final void onClick(View v) {
		retryText.setClickable(false);
		footView.findViewById(R.id.footer_progress).setVisibility(View.VISIBLE);
		retryText.setText("正在加载...");
		parent.activity.loadMore(false);
	}
	
}
