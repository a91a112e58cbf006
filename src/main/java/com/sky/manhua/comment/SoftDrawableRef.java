/*
 * Registered with the queue passed in, so once the collector clears the drawable this reference is
 * queued and ImageLoadRunnable removes key from imageCache.
 */
package com.sky.manhua.comment;

import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

/**
 * 图片软引用，只有当内存不足的时候，垃圾回收器才会回收。
 * key为图片的url，回收后用来从缓存中移除对应的项。
 */
final class SoftDrawableRef extends SoftReference{
	final AsyncImageLoader loader;
	
	String key = "";
	
	public SoftDrawableRef(AsyncImageLoader loader, Drawable r, ReferenceQueue q, String key) {
		super(r, q);
		this.loader = loader;
		this.key = key;
	}
}
