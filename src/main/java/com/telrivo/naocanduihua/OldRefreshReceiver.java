/*
 * Broadcast receiver for the old main activity. One action starts its background task; the other
 * refreshes the stored count, but only while the activity is active and a nonzero count is already
 * stored.
 */
package com.telrivo.naocanduihua;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class OldRefreshReceiver extends BroadcastReceiver
{
    final OldMainActivity activity;

    OldRefreshReceiver(OldMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        if (intent.getAction().equals("com.baoman.broadcast"))
            activity.startBackgroundTask();
        else
        if (intent.getAction().equals("com.baoman.refresh") && activity.active && activity.prefs.getInt("old_count", 0) != 0)
            OldMainActivity.refreshOldCount(activity);
    }
}
