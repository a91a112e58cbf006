/*
 * Loads images into ImageViews off the main thread. A load call checks a per-URL cache first; on a
 * miss it shows a placeholder and submits a LoadJob or RoundLoadJob to a three-thread pool, which
 * fetches the bitmap from disk or network, stores it and posts it to an ImageHandler or
 * RoundImageHandler. viewTags maps each view to the URL last asked for, and the handlers compare
 * against it so a late result never overwrites a newer request. cacheEnabled selects either
 * imageCache of soft references, cleaned through refQueue, or memoryCache of strong references.
 */
package com.sky.manhua.comment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.telrivo.naocanduihua.ApplicationContext;

import java.io.File;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {
	private static ExecutorService executor;
	private static String dirName = "image";
	private static ImageLoader instance;

	/**
	 * False by default, so memoryCache with strong references is the active cache; true moves both
	 * lookups and stores to imageCache.
	 */
	boolean cacheEnabled = false;
	/**
	 * Weakly keyed by view, so a tag does not keep a discarded ImageView alive; it is static so
	 * both handler types can read it.
	 */
	static Map viewTags;
	public Map imageCache;

	HashMap memoryCache ;

	/**
	 * Receives CachedBitmapRef objects once their bitmaps are collected; the load jobs drain it
	 * before adding each new entry.
	 */
	ReferenceQueue refQueue;

	/**
	 * The static executor and viewTags are reassigned on every construction, so creating the
	 * loader only through getInstance keeps a single pool and tag map.
	 */
	private ImageLoader() {
		this.imageCache = new HashMap();
		memoryCache = new HashMap();
		executor = Executors.newFixedThreadPool(3);
		viewTags = Collections.synchronizedMap(new WeakHashMap());
		refQueue = new ReferenceQueue();
	}

	/**
	 * Uses external storage when AppUtils reports an SD card, otherwise the application context's
	 * file-stream path, then appends baoman and dirName, e.g. <root>/baoman/image.
	 */
	public static String getDire() {
		StringBuffer sb = new StringBuffer();
		if (AppUtils.isExistSDCard()) {
			String sdPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
				sb.append(sdPath);
		} else {
			File file = ApplicationContext.mContext.getFileStreamPath("");
			sb.append(file.getAbsolutePath());
		}
		sb.append(File.separator).append("baoman").append(File.separator).append(dirName);
		return sb.toString();
	}

	/**
	 * e.g. path "abc" gives <getDire()>/abc.bm, the same .bm naming loadImageFromUrl uses.
	 */
	public static String getFilePath(String path) {
		StringBuilder builder;
		builder = new StringBuilder();
		builder.append(getDire()).append(File.separator).append(path)
				.append(".bm");
		return builder.toString();
	}

	public static ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	/**
	 * Downloads into memory with no disk file and no sampling; an empty body, an undecodable image
	 * or an IOException all give null.
	 */
	public static Bitmap loadImageForce(String url) {
		try {
			byte[] data = FileUtils.downFile(url);
			Bitmap bitmap = null;
			if (data == null || data.length == 0) {
				bitmap = null;
			} else {
				bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			}
			return bitmap;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}


	public final void loadBitmap(ImageView view, String url, String fileName,
			int reqSize) {
		loadBitmap(view, url, fileName, android.R.color.transparent, reqSize);

	}

	/**
	 * The view's tag is recorded before anything else, so a job already running for an older URL
	 * on this view is ignored by its handler. Only on a cache miss are the placeholder shown and a
	 * disk-backed job queued. An empty URL returns before the tag is set, leaving the view and any
	 * pending older job as they were.
	 */
	public final void loadBitmap(ImageView view, String url, String fileName, int placeHolder, int reqSize) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		this.viewTags.put(view, url);
		if(this.imageCache.containsKey(url) && cacheEnabled) {
			CachedBitmapRef rf  = (CachedBitmapRef) imageCache.get(url);
			Bitmap bitmap = (Bitmap) rf.get();
			if (bitmap != null) {
				view.setImageBitmap(bitmap);
				return;
			}
		}
		// A forced LoadJob can store null for a failed download, so a null entry falls through to
		// a fresh job.
		if (memoryCache.containsKey(url) && !cacheEnabled) {
			Bitmap bitmap = (Bitmap) memoryCache.get(url);
			if (bitmap != null) {
				view.setImageBitmap(bitmap);
				return;
			}
		}
		
		view.setImageResource(placeHolder);
		queueJob(view, url, fileName, false, reqSize);
		
	}
	/**
	 * Unlike loadBitmap, the placeholder is set before the URL check and only when positive, only
	 * imageCache is consulted, and direct=true makes the job download through loadImageForce;
	 * fileName is then not used.
	 */
	public final void loadBitmapForce(ImageView view, String url, int placeHolder, int reqSize) {
		if(placeHolder > 0 )
			view.setImageResource(placeHolder);
		if (TextUtils.isEmpty(url)) {
			return;
		}
		this.viewTags.put(view, url);
		String fileName = dirName;
		if(this.imageCache.containsKey(url) && cacheEnabled) {
			CachedBitmapRef rf  = (CachedBitmapRef) imageCache.get(url);
			Bitmap bitmap = (Bitmap) rf.get();
			if (bitmap != null) {
				view.setImageBitmap(bitmap);
				return;
			}
		}
		queueJob(view, url, fileName, true, reqSize);
		
	}

	
	/**
	 * Runs on a pool thread: it downloads to <dire>/<fileName>.bm only when that file is missing,
	 * deletes a partial file if the download throws, then decodes it sampled to reqSize. Any other
	 * exception, decoding included, is rethrown as a RuntimeException, which ends the job before
	 * any message reaches the handler.
	 */
	public final Bitmap loadImageFromUrl(String url, String dire,
			String fileName, int reqSize) {
		try {
			FileUtils fileHelper = new FileUtils();
			boolean isExist = fileHelper.isFileExist(fileName + ".bm", dire);
			if (!isExist) {
				FileUtils.creatSDDir(dire);
				try {
					FileUtils.downFile(url, dire, fileName + "");
				} catch (IOException e) {
					FileUtils.deleteFile(dire + File.separator + fileName
							+ ".bm");
				}
			}
			Bitmap bitmap = FileUtils.decodeSampledBitmapFromDescriptor(dire
					+ File.separator + fileName + ".bm", reqSize);
			return bitmap;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same flow as loadBitmap, but every cache hit is rounded again with radius; only the
	 * unrounded bitmap is ever cached.
	 */
	public final void loadRoundBitmap(ImageView view, String url,
			String fileName, int placeHolder, int reqSize, float radius) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		viewTags.put(view, url);
		if(this.imageCache.containsKey(url) && cacheEnabled) {
			CachedBitmapRef rf  = (CachedBitmapRef) imageCache.get(url);
			Bitmap bitmap = (Bitmap) rf.get();
			if (bitmap != null) {
				view.setImageBitmap(UIUtil.roundImage(radius,bitmap));
				return;
			}
		}
		if (memoryCache.containsKey(url) && !cacheEnabled) {
			Bitmap bitmap = (Bitmap) memoryCache.get(url);
			if (bitmap != null) {
				view.setImageBitmap(UIUtil.roundImage(radius,bitmap));
				return;
			}
		}
		
		view.setImageResource(placeHolder);
		queueRoundJob(view, url, fileName, false, reqSize,radius);

	}

	/**
	 * The handler is created on the calling thread and delivers to that thread's looper, so the
	 * caller must be the UI thread or another thread with a looper.
	 */
	public final void queueJob(ImageView view, String url, String fileName,
			boolean direct, int reqSize) {

		Handler handler = new ImageHandler(this, view, url);
		executor.execute(new LoadJob(this,direct, url, fileName, reqSize, handler));

	}
	

	public final void queueRoundJob(ImageView view, String url,
			String fileName, boolean direct, int reqSize, float radius) {

		Handler handler = new RoundImageHandler(this, view, url,radius);
		executor.execute(new RoundLoadJob(this,direct, url, fileName, reqSize, handler));

	}


}
