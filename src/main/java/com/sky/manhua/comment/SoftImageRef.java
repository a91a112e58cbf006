/*
 * Soft reference to a Drawable that the collector may clear under memory pressure, then enqueue on
 * rq; key and target stay readable afterwards.
 */
package com.sky.manhua.comment;

import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

final class SoftImageRef extends SoftReference {
	final ImageLoader2 target;
	String key = "";

	public SoftImageRef(ImageLoader2 target, Drawable drawable, ReferenceQueue rq, String key) {
		super(drawable, rq);
		this.target = target;
		this.key = key;
	}
}
