/*
 * Refreshes PeopleCenterActivity's adapter on every message, whatever its code; the Handler is
 * bound to the looper of the thread that creates it.
 */
package com.telrivo.naocanduihua;

import android.os.Handler;
import android.os.Message;

final class PeopleCenterHandler extends Handler
{
    final PeopleCenterActivity activity;

    PeopleCenterHandler(PeopleCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        activity.adapter.notifyDataSetChanged();
    }
}
