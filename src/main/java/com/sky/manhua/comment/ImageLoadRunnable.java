/*
 * Pool-thread job for one image. It decodes the image through AsyncImageLoader.decodeDrawable,
 * stores it in the soft or hard cache according to useSoftCache, and sends it as message.obj to
 * the handler, which sets it on the view.
 */
package com.sky.manhua.comment;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

final class ImageLoadRunnable implements Runnable{
	final AsyncImageLoader loader;
	private final String url;
	private final String fileName;
	private final int resId;
	private final Handler handler;
	
	ImageLoadRunnable(AsyncImageLoader loader, String url, String fileName, int resId, Handler handler) {
		this.loader = loader;
		this.url = url;
		this.fileName = fileName;
		this.resId = resId;
		this.handler = handler;
	}

	@Override
	public final void run() {
		Message message = Message.obtain();
        Drawable drawable = loader.decodeDrawable(url, ImageLoader.getDire(), fileName, resId);
        // A message with a null obj still goes out so the handler runs; it then leaves the view
        // unchanged.
        if (drawable == null) {
            message.obj = null;
            handler.sendMessage(message);
        } else {
            if (loader.useSoftCache) {
            	// 先清理已被回收的软引用，再放入新的
            	while (true) {
        			// Each polled reference had its drawable collected, so its URL entry is
        			// dropped from imageCache. The loop ends on the first null poll, when the new
        			// reference is stored.
        			SoftDrawableRef softDRef = (SoftDrawableRef) loader.refQueue.poll();
        			if (softDRef == null) {
        				SoftDrawableRef ref = new SoftDrawableRef(loader, drawable, loader.refQueue, url);
        				loader.imageCache.put(url, ref);
        				break;
        			} else {
        				loader.imageCache.remove(softDRef.key);
        			}
        		}
			}else{
				loader.hardCache.put(url, drawable);
			}
            message.obj = drawable;
            handler.sendMessage(message);
        }
	}
}
