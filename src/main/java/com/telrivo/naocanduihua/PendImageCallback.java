/*
 * Handles completion and progress the same way as the fragment listener, but for a PendActivity:
 * the URL is dropped from pendingUrls, a loaded drawable goes into imageView, and rootLayout is
 * hidden even when loading returned nothing.
 */
package com.telrivo.naocanduihua;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.sky.manhua.comment.ImageLoadListener;

public final class PendImageCallback
    implements ImageLoadListener
{
    final PendActivity activity;

    public PendImageCallback(PendActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void imageLoaded(Drawable drawable, String s)
    {
        activity.pendingUrls.remove(s);
        if (activity.imageView != null && drawable != null)
        {
            activity.imageView.setImageDrawable(drawable);
            drawable.setCallback(null);
        }
        activity.rootLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onUpdate(int i, String s)
    {
        if (activity.progressBar != null)
            activity.progressBar.setProgress(i);
    }
}
