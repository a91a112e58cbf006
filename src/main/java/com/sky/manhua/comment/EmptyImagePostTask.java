/*
 * Runnable that ImageLoader2 posts to its handler to report a URL with a null image, from the
 * download branch or the failure branch of the disk load.
 */
package com.sky.manhua.comment;

final class EmptyImagePostTask implements Runnable {
	private final ImageLoadListener listener;
	private final String imageUrl;
	final ImageLoader2 owner;
	
	EmptyImagePostTask(ImageLoader2 imageLoader2,final ImageLoadListener imageLoadListener,final String imageUrl) {
		owner = imageLoader2;
		this.listener = imageLoadListener;
		this.imageUrl = imageUrl;
	}
	
	@Override
	public final void run() {
		listener.imageLoaded(null, imageUrl);
	}

}
