/*
 * Executor-side half of loadDrawable: it fetches the drawable through ImageLoader2's disk method,
 * stores it in the soft-reference cache when caching is on, and posts it back through the handler.
 */
package com.sky.manhua.comment;

import android.graphics.drawable.Drawable;
import android.util.Log;

final class LoadDrawableTask implements Runnable {  
    private final String imageUrl;  
    private final int imageId; 
    private final ImageLoadListener listener;
    final ImageLoader2 owner;
  
    LoadDrawableTask(ImageLoader2 owner,final String imageUrl, final int imageId, final ImageLoadListener imageLoadListener) {  
    	this.owner = owner;
        this.imageUrl = imageUrl;  
        this.imageId = imageId;  
        this.listener = imageLoadListener;
    }  
  
    @Override
    public final void run() {  
        try {  
            final Drawable drawable = owner.loadDrawableFromDisk(imageUrl, ImageLoader2.filePath, imageId,listener);  
            if (drawable != null) {  
                if (owner.cacheEnabled) {  
                	// 先清理已被回收的软引用，再放入缓存
					while (true) {
						// Draining refQueue first removes map entries whose drawables were
						// garbage-collected; each SoftImageRef carries the URL key it was stored
						// under, so the right entry is removed.
						SoftImageRef imageRef = (SoftImageRef) owner.refQueue.poll();  
	                    if (imageRef == null)  
	                        break;  
	                    owner.imageCache.remove(imageRef.key);  
					}  
					SoftImageRef softImageRef = new SoftImageRef(owner, drawable, owner.refQueue, imageUrl);
                    owner.imageCache.put(imageUrl, softImageRef);  
                }
               
                // A null drawable posts nothing here; on the download and exception paths the disk
                // step has already posted an empty-image callback.
                owner.handler.post(new DrawablePostTask(this,listener, drawable, imageUrl));
            }  
        } catch (Exception e) { 
            // Errors are only logged under the tag pull; the listener is not notified from here.
            Log.e("pull", String.valueOf(e.getMessage()));  
        }  
    }  
}
