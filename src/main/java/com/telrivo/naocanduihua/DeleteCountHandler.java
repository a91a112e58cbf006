/*
 * Receives a count in the message's what field and stores it in the activity's preferences under
 * old_count. Both the new and stored values are logged first.
 */
package com.telrivo.naocanduihua;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.sky.manhua.comment.AppUtils;

/**
 * 加载数量 Handler
 */
final class DeleteCountHandler extends Handler {
    final DeleteMainActivity activity;

    DeleteCountHandler(DeleteMainActivity deleteMainActivity) {
        this.activity = deleteMainActivity;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        int newCount = msg.what;
        // A missing key reads as 0. With 12 stored, a new 9 keeps 12 and a new 15 writes 15.
        int oldCount = this.activity.prefs.getInt("old_count", 0);

        AppUtils.log("newCount", newCount);
        AppUtils.log("oldCount", oldCount);

        // The stored count only ever rises; while it is still 0 the first count seeds it.
        if (oldCount == 0 || newCount > oldCount) {
            SharedPreferences.Editor editor = this.activity.prefs.edit();
            editor.putInt("old_count", newCount);
            editor.commit();
        }
    }

}
