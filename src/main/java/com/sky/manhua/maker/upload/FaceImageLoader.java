/*
 * Loads face images without blocking the caller: loadFaceImage answers from a cache, or returns
 * null and queues an ImageLoadTask on a shared pool of five threads. The task reads the file from
 * the face directory, downloading it first if it is absent, then caches the drawable and posts the
 * result back through the Handler. The enabled flag picks the cache: soft references in
 * imageCache, or strong references in directCache.
 */
package com.sky.manhua.maker.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.sky.manhua.maker.util.DirectoryUtil;
import com.sky.manhua.maker.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FaceImageLoader {
	
    public Map imageCache;
    
    HashMap directCache;

    ReferenceQueue queue;
    
    boolean enabled;
    
    /**
     * Static, so every loader instance shares the same five worker threads.
     */
    static ExecutorService executor = Executors.newFixedThreadPool(5);
    
    final Handler handler;

    public FaceImageLoader(Context context) {
    	imageCache = new HashMap();
    	enabled = true;
    	directCache = new HashMap();
    	// Bound to the looper of the thread that constructs the loader; listener callbacks run on
    	// that thread.
    	handler = new Handler();
    	queue = new ReferenceQueue();        
    }

    protected static Drawable loadFaceDrawable(String imageUrl, String name, String fileName) {
		String faceDire = DirectoryUtil.getFaceDire(name);
		if(!FileUtil.isFileExist(fileName, faceDire)) {
			FileUtil.creatSDDir(faceDire);
			try {
				FaceDownloader.downFile(imageUrl, faceDire, fileName);
			} catch (IOException io) {
				FileUtil.deleteFile(faceDire + File.separator + fileName);
			}
		}			
		// A file that cannot be decoded is deleted, so the next request downloads it again.
		Drawable image = Drawable.createFromPath(faceDire + File.separator + fileName);
		if(image == null) {
			FileUtil.deleteFile(faceDire + File.separator + fileName);
		}
		return image;
	}	
    
    public final Drawable loadFaceImage(String imageUrl, String name, String fileName, OnImageLoadedListener listener) {
    	if (imageCache.containsKey(imageUrl) && enabled) {
    		Drawable drawable = (Drawable) ((CachedImage) imageCache.get(imageUrl)).get();
    		if (drawable != null)
    			return drawable;
    	}
    	if (directCache.containsKey(imageUrl) && !enabled) {
    		Drawable drawable = (Drawable) directCache.get(imageUrl);
    		if(drawable != null)
    			return drawable;
    	}
    	
        // Nothing tracks pending requests, so each miss submits its own task, and the result
        // arrives only through the listener.
        executor.submit(new ImageLoadTask(this, imageUrl, name, fileName, listener));
        return null;
    }

    /**
     * Decodes a face image already saved in the face directory, reduced by sampleSize (values
     * below 2 keep the full size); null when it is not there or cannot be decoded.
     */
    public final Bitmap getDefaultPackDrawable(String categoryName, String imageName, int sampleSize) {
    	BitmapFactory.Options options = new BitmapFactory.Options();
    	options.inSampleSize = sampleSize;
    	return BitmapFactory.decodeFile(DirectoryUtil.getFacePath(categoryName, imageName), options);
    }
}
