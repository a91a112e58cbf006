/*
 * Receives image load results for one ArticleAdapter row. On completion it clears the URL from the
 * adapter's pendingImages and sets the drawable on whichever list view now carries that URL tag.
 * Progress updates go to the progress bar tagged with the URL, the stored position and
 * PROGRESS_TAG.
 */
package com.sky.manhua.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sky.manhua.comment.ImageLoadListener;

public final class ImageLoadCallback implements ImageLoadListener {
	int position;
	final ArticleAdapter adapter;
		public ImageLoadCallback(ArticleAdapter adapter,int pos) {
			this.adapter = adapter;
			position = pos;
		}

		public final void imageLoaded(Drawable imageDrawable, String imageUrl) {
				// The entry is removed even when the drawable is null, so the next getView for
				// this URL starts a new load.
				adapter.pendingImages.remove(imageUrl);
				// If the row was recycled to another URL, no view is found and this image is not
				// shown.
				ImageView image = (ImageView) adapter.listView.findViewWithTag(imageUrl);
				if (image != null && imageDrawable != null) {
					image.setImageDrawable(imageDrawable);
					RelativeLayout layLayout = (RelativeLayout) adapter.listView.findViewWithTag(imageUrl + ArticleAdapter.LOAD_PROGRESS_TAG);
					if (layLayout != null) {
						layLayout.setVisibility(View.GONE);
					}
					imageDrawable.setCallback(null);
				}
		}

		public final void onUpdate(int progress, String imageUrl) {
			// Uses the position given at creation. If the row now shows another position, the tag
			// does not match and the update is dropped.
			ProgressBar bar = (ProgressBar) adapter.listView.findViewWithTag(imageUrl + position + ArticleAdapter.PROGRESS_TAG);
			if (bar != null) {
				bar.setProgress(progress);
			}
		}
	}
