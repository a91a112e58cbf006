/*
 * Wraps downloaded bytes and their URL in a Runnable so that, once posted to ImageLoader2's
 * handler, the byte listener is called on the handler's thread.
 */
package com.sky.manhua.comment;

final class BytesPostTask implements Runnable {
	private final ByteImageListener listener;  
    private final byte[] data;  
    private final String imageUrl;
    final ImageLoader2 owner;
	
	BytesPostTask(ImageLoader2 imageLoader2,final ByteImageListener imageLoadListener,final byte[] gif,final String imageUrl){
		owner = imageLoader2;
		listener = imageLoadListener;
		data = gif;
		this.imageUrl = imageUrl;
	}
	
	@Override
	public final void run() {
		listener.imageLoaded(data, imageUrl);
	} 
}
