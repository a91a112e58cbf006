/*
 * Treats each message's what code as a fresh count and saves it under old_count in the activity's
 * preferences when it beats the stored value.
 */
package com.telrivo.naocanduihua;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.sky.manhua.comment.AppUtils;

final class OldCountHandler extends Handler
{
    final OldMainActivity activity;

    OldCountHandler(OldMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        int i = message.what;
        int j = activity.prefs.getInt("old_count", 0);
        AppUtils.log("newCount", i);
        AppUtils.log("oldCount", j);
        // A stored 0 counts as unset: with 12 stored, a new 15 is saved and a new 9 keeps 12.
        if (j == 0 || i > j)
        {
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putInt("old_count", i);
            editor.commit();
        }
    }
}
