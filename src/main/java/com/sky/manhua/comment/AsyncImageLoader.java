/*
 * Loads images into ImageView widgets off the calling thread and caches the results. loadDrawable
 * shows a default image, records in viewUrls which URL each view now wants, and sets a cached
 * Drawable at once if one is held. Otherwise queueJob hands an ImageLoadRunnable to a pool of five
 * threads; it calls decodeDrawable and posts the result to an ImageLoadHandler. The handler
 * applies the image only if the view still wants that URL, so a view reused for another row never
 * shows a stale picture. useSoftCache picks which of the two caches is read and filled.
 */
package com.sky.manhua.comment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncImageLoader {
    
	//图片缓存（以空间换时间）
	public Map imageCache = new HashMap();
	
	/**
	 * Maps a URL to a strongly held Drawable; used instead of imageCache when useSoftCache is
	 * false.
	 */
	HashMap hardCache = new HashMap();
    
    /**
     * The collector queues cleared SoftDrawableRef objects here so their keys can be removed from
     * imageCache.
     */
    ReferenceQueue refQueue;
    
    /**
     * Latest URL asked for by each ImageView; the weak keys let views be collected.
     */
    static Map viewUrls;
    
    boolean useSoftCache = true;
    
    private static ExecutorService executor;
    
    private AsyncImageLoader() {
    	executor = Executors.newFixedThreadPool(5);
        viewUrls = Collections.synchronizedMap(new WeakHashMap());
        refQueue = new ReferenceQueue();
    }
    
    private static AsyncImageLoader instance;
    
    public static AsyncImageLoader getInstance() {
		if (instance == null) {
			instance = new AsyncImageLoader();
		}
		return instance;
	}
    
    public final void loadDrawable(final ImageView imageView, final String imageUrl,
			final String imageName, int imageLoadDrawableId) {
    	loadDrawable(imageView, imageUrl, imageName, android.R.color.transparent, imageLoadDrawableId);
    }

	
	public final void loadDrawable(final ImageView imageView, final String imageUrl,
			final String imageName, int defaultDrawableId, int imageLoadDrawableId) {
		// The default shows at once, even for an empty URL, which then loads nothing more.
		imageView.setImageResource(defaultDrawableId);
		if(TextUtils.isEmpty(imageUrl)){
			return;
		}
		// Recorded before any cache lookup, so ImageLoadHandler later discards a pending download
		// for this view's earlier URL.
		viewUrls.put(imageView, imageUrl);
		if(imageCache.containsKey(imageUrl) && useSoftCache){
			SoftDrawableRef softDrawable = (SoftDrawableRef) imageCache.get(imageUrl);
			Drawable drawable = (Drawable) softDrawable.get();
			if (drawable != null){
				imageView.setImageDrawable(drawable);
				// setImageDrawable makes the view the drawable's callback; clearing it keeps the
				// cached drawable from holding on to this view.
				drawable.setCallback(null);
				return;
			}
		}
		if(hardCache.containsKey(imageUrl) && !useSoftCache){
			Drawable drawable = (Drawable) hardCache.get(imageUrl);
			if(drawable != null){
				imageView.setImageDrawable(drawable);
				drawable.setCallback(null);
				return;
			}
		}
		imageView.setImageResource(defaultDrawableId);
		queueJob(imageView, imageUrl, imageName, imageLoadDrawableId);
	}
	
	public final void queueJob(final ImageView imageView, final String imageUrl,
			final String name, int imageLoadDrawableId) {
        Handler handler = new ImageLoadHandler(this, imageView, imageUrl);
        executor.execute(new ImageLoadRunnable(this, imageUrl, name, imageLoadDrawableId, handler));
    }
	
	/**
	 * Reads imageName + ".bm" from dire, downloading it from url first when it is missing; a
	 * failed download deletes the partial file. Any other exception is printed and null is
	 * returned, which the runnable reports as no image.
	 */
	static Drawable decodeDrawable(String url, String dire, String imageName, int imageLoadDrawableId){
		Drawable drawable = null;
		try {
			FileUtils fu = new FileUtils();
			if (!fu.isFileExist(imageName+".bm", dire)) {
				FileUtils.creatSDDir(dire);
				try {
					FileUtils.downFile(url,
							dire, String.valueOf(imageName));
				} catch (IOException e) {
					FileUtils.deleteFile(dire + File.separator  + imageName + ".bm");
				}
			}
			Bitmap bitmap = AppUtils.getSmallBitmap(dire + File.separator  + imageName + ".bm", imageLoadDrawableId);
			drawable = new BitmapDrawable(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return drawable;
	}
	
}
