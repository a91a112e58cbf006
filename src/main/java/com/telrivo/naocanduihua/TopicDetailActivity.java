/*
 * Shows a JokePoint passed under "topic.detail.key", the same string as
 * TopicActivity.TOPIC_DETAIL_KEY. Its creation time goes in a text view and its description in a
 * WebView.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sky.manhua.entity.JokePoint;

public class TopicDetailActivity extends Activity {
	private JokePoint jokePoint;
	public static final int FOOT_ID = 1001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		jokePoint = intent.getParcelableExtra("topic.detail.key");
		setContentView(R.layout.topic_detail);
		View backButton = findViewById(R.id.back_button);
		backButton.setOnClickListener(new TopicDetailCloseListener(this));

		TextView timeTextView = (TextView) findViewById(R.id.create_time_text);
		timeTextView.setText("创建时间: " + jokePoint.getTime());
		// The description is placed into the body without escaping, so any markup in it is
		// rendered as HTML.
		String html = "<html><head></head><body>"+jokePoint.getDescription()+"</body></html>";
		WebView webView = (WebView) findViewById(R.id.description_webview);
		// With a null base URL there is nothing for relative links in the description to resolve
		// against.
		webView.loadDataWithBaseURL(null, html, "text/html", "utf-8",null);
	}
}
