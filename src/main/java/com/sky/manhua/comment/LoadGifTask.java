/*
 * Executor-side half of loadGif: it downloads the GIF through ImageLoader2 and, when bytes come
 * back, posts them to the listener on the handler's thread.
 */
package com.sky.manhua.comment;

import android.util.Log;

final class LoadGifTask implements Runnable {  
    private final String imageUrl;  
    private final int imageId; 
    private final ImageLoadListener2  listener;
    final ImageLoader2 owner;
  
    LoadGifTask(ImageLoader2 owner,final String imageUrl, final int imageId, final ImageLoadListener2 imageLoadListener) {  
    	this.owner = owner;
        this.imageUrl = imageUrl;  
        this.imageId = imageId;  
        this.listener = imageLoadListener;
    }  
  
    @Override
    public final void run() {  
        try {  
            final byte[] bytes = owner.loadGifFromDisk(imageUrl, ImageLoader2.filePath, imageId,listener);
            // Null bytes produce no callback, and that includes the case where the .gif file
            // already existed.
            if (bytes != null) {
            	owner.handler.post(new GifPostTask(this,listener, bytes, imageUrl));
            }
        } catch (Exception e) { 
            Log.e("pull", String.valueOf(e.getMessage()));  
        }  
    }  
}
