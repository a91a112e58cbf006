/*
 * Finishes a prefetch picture download by storing the drawable as
 * PendingFragmentActivity.placeholderDrawable; a null drawable leaves the previous value, and
 * progress updates are ignored.
 */
package com.telrivo.naocanduihua;

import android.graphics.drawable.Drawable;

import com.sky.manhua.comment.ImageLoadListener;

public final class PreloadImageCallback
    implements ImageLoadListener
{

    final PendPageFragment page;

    @Override
    public final void imageLoaded(Drawable drawable, String s)
    {
        if (drawable != null)
            PendingFragmentActivity.placeholderDrawable = drawable;
    }

    @Override
    public final void onUpdate(int i, String s)
    {
    }

    public PreloadImageCallback(PendPageFragment page)
    {
        this.page = page;
    }
}
