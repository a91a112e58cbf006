/*
 * Background task on ImageLoader's pool: it gets a bitmap either straight from the network (force)
 * or through the disk cache, stores it in whichever cache cacheEnabled selects, and sends it to
 * the handler as message.obj. On the disk path a null bitmap is sent as a null message and not
 * cached; the force path caches and sends its result even when it is null.
 */
package com.sky.manhua.comment;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class LoadJob implements Runnable {
	private final String url;
	private final String fileName;

	private final boolean force;
	private final Handler handler;
	private final int reqSize;
	final ImageLoader loader;

	LoadJob(ImageLoader loader, boolean direct, String url, String fileName,
			int reqSize, Handler handler) {
		this.loader = loader;
		this.force = direct;
		this.url = url;
		this.fileName = fileName;
		this.reqSize = reqSize;
		this.handler = handler;
	}

	@Override
	public final void run() {

		Bitmap bitmap = null;
		Message message = Message.obtain();
		if (force) {
			bitmap = loader.loadImageForce(this.url);
		} else {
			bitmap = loader.loadImageFromUrl(this.url, ImageLoader.getDire(), this.fileName, this.reqSize);
					if (bitmap == null) {
						message.obj = null;
						handler.sendMessage(message);
						return;
					}
		}
		if(loader.cacheEnabled) {
			// 先移除已被回收的软引用缓存项, 再放入新的
			CachedBitmapRef rf;
			// Drains refQueue first, removing each collected entry by its key, then adds the new
			// soft reference; e.g. two collected refs for URLs A and B cause two removals before
			// the put.
			do {
				rf = (CachedBitmapRef) loader.refQueue.poll();
				if (rf == null) {
					rf = new CachedBitmapRef(loader, bitmap, loader.refQueue, url);
					loader.imageCache.put(url, rf);
					break;
				}
				loader.imageCache.remove(rf.key);
			} 
			while (true);
		} else {
			loader.memoryCache.put(url, bitmap);
		}
		
		message.obj = bitmap;
		this.handler.sendMessage(message);

	}

}
