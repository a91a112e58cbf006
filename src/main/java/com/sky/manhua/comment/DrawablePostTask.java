/*
 * Runnable that LoadDrawableTask posts to the loader's handler after it has decoded and cached a
 * drawable, so the listener's imageLoaded call runs on the handler's thread instead of the
 * executor thread.
 */
package com.sky.manhua.comment;

import android.graphics.drawable.Drawable;

final class DrawablePostTask implements Runnable {  
    private final ImageLoadListener listener;  
    private final Drawable drawable;  
    private final String imageUrl;
    
    final LoadDrawableTask task;
  
    DrawablePostTask(LoadDrawableTask loadDrawableTask,final ImageLoadListener imageCallback, final Drawable drawable, final String imageUrl) {  
    	task = loadDrawableTask;
        this.listener = imageCallback;  
        this.drawable = drawable;  
        this.imageUrl = imageUrl;  
    }  
  
    @Override
    public final void run() {  
        listener.imageLoaded(drawable, imageUrl);  
    }  
}
