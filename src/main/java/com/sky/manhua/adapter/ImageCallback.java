/*
 * Receives image-loader events for list rows and applies them to whichever row views currently
 * carry matching tags: a finished image replaces the image view's content and hides its loading
 * layout, and progress updates move the row's progress bar.
 */
package com.sky.manhua.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sky.manhua.comment.ImageLoadListener;

/**
 * 列表图片加载完成及进度更新的回调
 */
public final class ImageCallback implements ImageLoadListener {

	final MovieAdapter	owner;
	public ImageCallback(MovieAdapter adapter,int pos) {
		owner = adapter;
		index =pos;
	}
	int index;
	@Override
	public final void imageLoaded(Drawable drawable, String path) {
		// The path is removed from the adapter's loading map whether or not a drawable arrived.
		owner.loadingMap.remove(path);
		ImageView imageView = (ImageView) owner.listView.findViewWithTag(path);
		if (imageView != null && drawable != null) {
			imageView.setImageDrawable(drawable);
			RelativeLayout layLoadPro = (RelativeLayout) owner.listView
					.findViewWithTag(path + "load_progress_layout");
			if (layLoadPro != null) {
				layLoadPro.setVisibility(View.GONE);
			}
			drawable.setCallback(null);
		}

	}

	@Override
	public final void onUpdate(int percent, String imagePath) {
		ProgressBar pbProgress = (ProgressBar) owner.listView
				.findViewWithTag(imagePath + index +"progress");
		if (pbProgress != null) {
			pbProgress.setProgress(percent);
		}
	}
}
