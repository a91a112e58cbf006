/*
 * Shows a comment's picture in the adapter's single shared commentImage view, making it visible
 * and loading the url into it, so the latest tap replaces any picture already shown.
 */
package com.sky.manhua.adapter;

import android.view.View;

import com.telrivo.naocanduihua.R;
import com.sky.manhua.comment.ImageLoader;

final class ImageShowClickListener implements View.OnClickListener {

	final JokeDetailAdapter adapter;
	private final String localPath;
	private final String imageUrl;
	
	ImageShowClickListener(JokeDetailAdapter adapter, String url, String path) {
		this.adapter = adapter;
		imageUrl = url;
		localPath = path;
	}

	@Override
	public void onClick(View v) {
		adapter.commentImage.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().loadBitmap(adapter.commentImage,
				imageUrl, localPath, R.drawable.empty_photo, 100);
		
	}
}
