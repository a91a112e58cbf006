/*
 * Receives a face drawable and its URL after a background load succeeds; failed loads make no
 * call.
 */
package com.sky.manhua.maker.upload;

import android.graphics.drawable.Drawable;

public interface OnImageLoadedListener {
	
	public abstract void imageLoaded(Drawable drawable, String imageUrl);

}
