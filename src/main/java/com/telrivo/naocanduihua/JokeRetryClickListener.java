/*
 * Retry action for the joke-list footer: it blocks further taps, shows the progress bar and
 * loading text, then calls JokeActivity.loadNextPage with false as its flag.
 */
package com.telrivo.naocanduihua;

import android.view.View;
import android.widget.TextView;

final class JokeRetryClickListener implements View.OnClickListener {  // 加载失败后点击重试
	final JokeLoadCallback parent;
	private final TextView retryView;
	private final View footView;
	
	JokeRetryClickListener(JokeLoadCallback callback, TextView v, View f){
		this.parent = callback;
		this.retryView = v;
		this.footView = f;
	}

	@Override
	public final void onClick(View v) {
		retryView.setClickable(false);
		footView.findViewById(R.id.footview_progress).setVisibility(View.VISIBLE);  // 显示等待进度条
		retryView.setText("正在加载...");
		
		JokeActivity.loadNextPage(parent.activity, false);  // 加载更多
	}
}
