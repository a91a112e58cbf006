/*
 * Runnable that LoadGifTask posts to the loader's handler so that freshly downloaded GIF bytes and
 * their URL reach an ImageLoadListener2 on the handler's thread.
 */
package com.sky.manhua.comment;

final class GifPostTask implements Runnable {  
    private final ImageLoadListener2  listener;  
    private final byte[] data;  
    private final String imageUrl;
    
    final LoadGifTask task;
  
    GifPostTask(LoadGifTask loadGifTask,final ImageLoadListener2 imageCallback, final byte[] bytes, final String imageUrl) {  
    	task = loadGifTask;
        this.listener = imageCallback;  
        this.data = bytes;  
        this.imageUrl = imageUrl;  
    }  
  
    @Override
    public final void run() {  
        listener.imageLoaded(data, imageUrl);  
    }  
}
