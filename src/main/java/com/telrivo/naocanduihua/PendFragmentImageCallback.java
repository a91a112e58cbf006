/*
 * Image-load listener for one PendPageFragment. Progress updates move the page's progress bar. On
 * completion the URL leaves the page's in-flight map, the picture is shown if one arrived, and the
 * loading overlay is hidden either way.
 */
package com.telrivo.naocanduihua;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.sky.manhua.comment.ImageLoadListener;

public final class PendFragmentImageCallback
    implements ImageLoadListener
{

    final PendPageFragment page;

    @Override
    public final void imageLoaded(Drawable drawable, String s)
    {
        page.loadingImages.remove(s);
        if (page.picView != null && drawable != null)
        {
            page.picView.setImageDrawable(drawable);
            drawable.setCallback(null);
        }
        page.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onUpdate(int i, String s)
    {
        if (page.progressBar != null)
            page.progressBar.setProgress(i);
    }

    public PendFragmentImageCallback(PendPageFragment page)
    {
        this.page = page;
    }
}
