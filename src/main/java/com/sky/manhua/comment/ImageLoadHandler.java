/*
 * Runs on the Looper of the thread that created it and sets a finished image on its ImageView, but
 * only if viewUrls still maps that view to this handler's URL.
 */
package com.sky.manhua.comment;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class ImageLoadHandler extends Handler{
	final AsyncImageLoader loader;
	
	private final String url;
	private final ImageView imageView;
	
	ImageLoadHandler(AsyncImageLoader loader, ImageView imageView, String url) {
		this.loader = loader;
		this.imageView = imageView;
		this.url = url;
	}

	@Override
	public final void handleMessage(Message message) {
		String tag = (String)loader.viewUrls.get(imageView);
		// A view bound to another URL since the job was queued keeps its newer image; a null obj
		// means the load failed, so the default stays.
		if(tag != null && tag.equals(url)){
			if(message.obj != null){
				Drawable drawable = (Drawable)message.obj;
				imageView.setImageDrawable(drawable);
				drawable.setCallback(null);
			}
		}
	}
}
