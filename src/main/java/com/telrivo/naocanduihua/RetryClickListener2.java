/*
 * Retries loading the next main-list page from the footer, first turning the footer back into a
 * loading state.
 */
package com.telrivo.naocanduihua;

import android.view.View;
import android.widget.TextView;

final class RetryClickListener2 implements View.OnClickListener {
	private final TextView retryText;
	private final View footerView;
	final ArticleLoadCallback2 parent;


	RetryClickListener2(ArticleLoadCallback2 parent,TextView retryText, View view) {
		this.parent= parent;
		this.retryText = retryText;
		this.footerView = view;
	}

	public final void onClick(View v) {
		// Clicks stay disabled until a later failed load makes the text clickable again, which
		// stops repeated requests.
		retryText.setClickable(false);
		footerView.findViewById(R.id.footer_progress).setVisibility(
				View.VISIBLE);
		retryText.setText("正在加载...");
		MainActivity.loadNextPage(parent.activity, false);
	}
}
