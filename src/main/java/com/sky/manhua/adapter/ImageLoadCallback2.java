/*
 * Delivers asynchronously loaded images and download progress to JokeDetailAdapter's list. Target
 * views are located by tag rather than by position, so when no view in the list carries the tag,
 * the update is skipped.
 */
package com.sky.manhua.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.sky.manhua.comment.ImageLoadListener;

/**
 * 
 * 图片加载回调
 * 
 */
public final class ImageLoadCallback2 implements ImageLoadListener {

	/** 宿主 **/
	final JokeDetailAdapter host;

	/**
	 * 构造回调对象
	 * 
	 * @param jokeDetailAdapter
	 *            宿主
	 */
	public ImageLoadCallback2(final JokeDetailAdapter jokeDetailAdapter) {
		this.host = jokeDetailAdapter;
	}

	/**
	 * 加载完成
	 * 
	 * @param drawable
	 *            图片描述
	 * @param imageTag
	 *            图片
	 */
	@Override
	public final void imageLoaded(Drawable drawable, String imageTag) {
		// The tag leaves the host's loading set first, even when the view is gone or the drawable
		// is null, so the host no longer counts it as loading.
		this.host.loadingPictures.remove(imageTag);
		final ImageView imageView = (ImageView) this.host.listView
				.findViewWithTag(imageTag);
		if ((imageView != null) && (drawable != null)) {
			imageView.setImageDrawable(drawable);
			drawable.setCallback(null);
		}
	}

	/**
	 * 更新图片加载进度
	 * 
	 * @param percent
	 *            加载百分比
	 * @param imageTag
	 *            图片
	 */
	@Override
	public final void onUpdate(int percent, String imageTag) {
		// Progress bars are tagged with the image tag plus the suffix progress; percent is written
		// unchanged, so it must fit the bar's range.
		final ProgressBar progressBar = (ProgressBar) this.host.listView
				.findViewWithTag(imageTag + "progress");
		if (progressBar != null) {
			progressBar.setProgress(percent);
		}
	}

}
