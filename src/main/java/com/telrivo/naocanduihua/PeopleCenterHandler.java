package com.telrivo.naocanduihua;

import android.os.Handler;
import android.os.Message;

final class PeopleCenterHandler extends Handler
{
    final PeopleCenterActivity activity;

    PeopleCenterHandler(PeopleCenterActivity peoplecenteractivity)
    {
        activity = peoplecenteractivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        activity.adapter.notifyDataSetChanged();
    }
}
