/*
 * Background thread that fetches a number over HTTP and forwards it to the activity's handler as
 * the message code.
 */
package com.telrivo.naocanduihua;

import android.text.TextUtils;

import com.sky.manhua.comment.HttpUtil;
import com.sky.manhua.entity.ApiUrls;

final class GanhuoTotalThread2 extends Thread
{
    final OldMainActivity activity;

    GanhuoTotalThread2(OldMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        String s = HttpUtil.doGet(ApiUrls.getGanhuoTotal());
        if (!TextUtils.isEmpty(s))
            try
            {
                activity.handler.sendEmptyMessage(Integer.parseInt(s));
            }
            catch (Exception exception) { }
    }
}
