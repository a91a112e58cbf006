/*
 * Carries a loaded drawable and its URL to the Handler's thread, where run passes them to the
 * listener's imageLoaded.
 */
package com.sky.manhua.maker.upload;

import android.graphics.drawable.Drawable;

final class ImageLoadedNotifier implements Runnable {
	final ImageLoadTask task;
	private final OnImageLoadedListener listener;
	private final Drawable drawable;
	private final String imageUrl;

	ImageLoadedNotifier(ImageLoadTask task,
			OnImageLoadedListener listener, Drawable drawable, String imageUrl) {
		this.task = task;
		this.listener = listener;
		this.drawable = drawable;
		this.imageUrl = imageUrl;
	}

	@Override
	public final void run() {
		listener.imageLoaded(drawable, imageUrl);
	}

}
