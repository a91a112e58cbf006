/*
 * Shows a finished image download on the big-picture screen. The loading layout is hidden, and the
 * image view gets the drawable, or a transparent fill when no drawable came back. Progress updates
 * are ignored.
 */
package com.telrivo.naocanduihua;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.sky.manhua.comment.ImageLoadListener;

public final class BigPicImageListener implements ImageLoadListener {
    final BigPicActivity2 activity;

    public BigPicImageListener(BigPicActivity2 owner) {
        super();
        this.activity = owner;
    }

    public final void onUpdate(int index, String name) {

    }

    public final void imageLoaded(Drawable drawable, String name) {
        // An image of a page that was left before it arrived is not shown over the current one.
        if (!TextUtils.equals(name, this.activity.currentArticle.getPicUrl())) {
            return;
        }
        // The loading layout hides even when the drawable is null, so a failed download also ends
        // the loading state.
        this.activity.loadingLayout.setVisibility(View.GONE);
        if (this.activity.picImageView != null) {
            if (drawable != null) {
                this.activity.picImageView.setImageDrawable(drawable);
                // setImageDrawable has just made the image view the drawable's callback, and this
                // removes that link back to the view.
                drawable.setCallback(null);
            } else {
                this.activity.picImageView.setImageResource(android.R.color.transparent);
            }
        }
    }

}
