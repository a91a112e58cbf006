/*
 * Runs on the loader's pool: loads one face drawable, stores it in the cache chosen by enabled,
 * and posts the listener call to the loader's Handler.
 */
package com.sky.manhua.maker.upload;

import android.graphics.drawable.Drawable;

final class ImageLoadTask implements Runnable {

	private final String imageUrl;
	private final String name;
	private final String fileName;
	private final OnImageLoadedListener listener;
	final FaceImageLoader loader;

	ImageLoadTask(FaceImageLoader loader, String imageUrl, String name,
			String fileName, OnImageLoadedListener listener) {
		super();
		this.loader = loader;
		this.imageUrl = imageUrl;
		this.name = name;
		this.fileName = fileName;
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			Drawable drawable = FaceImageLoader.loadFaceDrawable(imageUrl, name, fileName);
			// A failed load leaves both caches unchanged and never calls the listener.
			if (drawable != null) {
				if (loader.enabled) {
					// drop entries whose soft references were cleared, then cache the new one
					CachedImage img;
					while ((img = (CachedImage) loader.queue.poll()) != null)
						loader.imageCache.remove(img.imageUrl);
					loader.imageCache.put(imageUrl, new CachedImage(loader, drawable, loader.queue, imageUrl));
				} else {
					loader.directCache.put(imageUrl, drawable);
				}
				loader.handler.post(new ImageLoadedNotifier(this, listener,
						drawable, imageUrl));
			}
		} catch (Exception ex) {
			// The exception goes into the Future returned by submit, which loadFaceImage does not
			// keep.
			Thread.currentThread().interrupt();
			throw new RuntimeException(ex);
		}
	}

}
