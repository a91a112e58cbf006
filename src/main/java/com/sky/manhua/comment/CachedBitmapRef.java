/*
 * Soft reference to a cached Bitmap that carries its URL key, so after collection the load jobs
 * can drop the matching imageCache entry.
 */
package com.sky.manhua.comment;

import android.graphics.Bitmap;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

final class CachedBitmapRef extends SoftReference {
	String key = "";
	final ImageLoader loader;

	public CachedBitmapRef(ImageLoader loader, Bitmap bitmap,
			ReferenceQueue queue, String key) {
		super(bitmap, queue);
		this.loader = loader;
		this.key = key;
	}

}
