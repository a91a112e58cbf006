/*
 * Main-thread callback for LoadJob: it sets the delivered bitmap only while viewTags still maps
 * its ImageView to this handler's URL, so a reused view already asked for another image keeps that
 * newer request; a null bitmap is ignored.
 */
package com.sky.manhua.comment;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class ImageHandler extends Handler {
	private final String url;
	private final ImageView view;
	final ImageLoader loader;

	ImageHandler(ImageLoader loader, ImageView view, String url) {
		this.loader = loader;
		this.view = view;
		this.url = url;
	}

	@Override
	public final void handleMessage(Message message) {
		String tag = (String) ImageLoader.viewTags.get(view);
		if(tag != null && tag.equals(this.url)) {
			Bitmap bitmap = (Bitmap) message.obj;
			if (bitmap == null) {
				return;
			}
			view.setImageBitmap(bitmap);
		}
	}

}
