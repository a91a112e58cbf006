/*
 * Soft reference to a Drawable that keeps its URL, so once it is cleared and enqueued, the
 * matching imageCache entry can be removed.
 */
package com.sky.manhua.maker.upload;

import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

final class CachedImage extends SoftReference {

	String imageUrl;
	final FaceImageLoader loader;

	public CachedImage(FaceImageLoader loader, Drawable drawable,
			ReferenceQueue queue, String imageUrl) {
		super(drawable, queue);
		this.imageUrl = "";
		this.loader = loader;
		this.imageUrl = imageUrl;
	}
}
