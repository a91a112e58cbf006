/*
 * Completion listener for a head-image save: it closes the progress dialog, shows the saved bitmap
 * as the header image, reloads the articles with loadArticles(false, false, true) and shows a
 * short toast.
 */
package com.telrivo.naocanduihua;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.maker.upload.OnVersionLoadedListener;

final class PeopleCenterSaveCallback
    implements OnVersionLoadedListener
{
    final PeopleCenterActivity activity;
    private final Bitmap bitmap;

    PeopleCenterSaveCallback(PeopleCenterActivity activity, Bitmap bitmap1)
    {
        this.activity = activity;
        bitmap = bitmap1;
    }

    @Override
    public final void onFinish(int i)
    {
        // The status code passed to onFinish is not checked, so these steps run on every finish.
        activity.progressDialog.dismiss();
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        activity.adapter.setHeadImg(drawable);
        activity.loadArticles(false, false, true);
        AppUtils.showToast(activity, "\u5934\u50CF\u4FDD\u5B58\u6210\u529F\uFF01", Toast.LENGTH_SHORT);
    }
}
