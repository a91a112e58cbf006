/*
 * Callbacks for a finished Drawable with its url, and percentage progress per url.
 */
package com.sky.manhua.comment;

import android.graphics.drawable.Drawable;

public interface ImageLoadListener {
	public void imageLoaded(Drawable drawable, String imageUrl);

	public void onUpdate(int percent, String imageUrl);
}
