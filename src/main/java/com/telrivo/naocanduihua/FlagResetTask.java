package com.telrivo.naocanduihua;

import java.util.TimerTask;

final class FlagResetTask extends TimerTask
{
    final OldMainActivity activity;

    FlagResetTask(OldMainActivity oldmainactivity)
    {
        activity = oldmainactivity;
    }

    @Override
    public final void run()
    {
        OldMainActivity.exitPressed = false;
    }
}
