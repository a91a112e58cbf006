/*
 * Puts a finished drawable into the ImageView still tagged with its url, then clears that url from
 * the adapter's pendingUrls.
 */
package com.sky.manhua.maker.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.sky.manhua.maker.upload.OnImageLoadedListener;

public final class ImageLoadCallback implements OnImageLoadedListener{
	
	final CategoryImageAdapter adapter;
	
	public ImageLoadCallback(CategoryImageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void imageLoaded(Drawable drawable, String url) {
		ImageView imageView = (ImageView) adapter.listView.findViewWithTag(url);// 按url标签查找图片控件
		if (imageView != null && drawable != null) {
			imageView.setImageDrawable(drawable);
			drawable.setCallback(null);
		}
		// The url is removed even when nothing was shown, so the next getView for it requests it
		// again.
		adapter.pendingUrls.remove(url);//移除已经加载过的 图片url
	}

}
