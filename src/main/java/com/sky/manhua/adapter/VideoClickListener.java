/*
 * Starts VideoViewActivity from the adapter's activity with one fixed video URL under the "url"
 * extra, whatever row or view was clicked.
 */
package com.sky.manhua.adapter;

import android.content.Intent;
import android.view.View;

import com.telrivo.naocanduihua.VideoViewActivity;

final class VideoClickListener implements View.OnClickListener {

	VideoClickListener(MovieAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, VideoViewActivity.class);
		intent.putExtra("url", "http://video.example/card/card.mp4");
		adapter.activity.startActivity(intent);

	}

	final MovieAdapter adapter;
}
