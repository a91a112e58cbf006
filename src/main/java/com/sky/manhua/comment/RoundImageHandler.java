/*
 * Same view-tag check as ImageHandler, but the bitmap is rounded with radius on the main thread
 * just before it is set, so cached copies stay unrounded and each delivery rounds again.
 */
package com.sky.manhua.comment;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class RoundImageHandler extends Handler {
	private final String url;
	private final ImageView view;
	private final float radius;
	final ImageLoader loader;

	RoundImageHandler(ImageLoader loader, ImageView view, String url, float radius) {
		this.loader = loader;
		this.view = view;
		this.url = url;
		this.radius = radius;
	}

	@Override
	public final void handleMessage(Message message) {
		String tag = (String) ImageLoader.viewTags.get(view);
		if(tag != null && tag.equals(this.url)) {
			Bitmap bitmap = (Bitmap) message.obj;
			if (bitmap == null) {
				return;
			}
			 bitmap = UIUtil.roundImage(radius, bitmap);
			view.setImageBitmap(bitmap);
		}
	}

}
