/*
 * Timer task that, when it fires, clears the static exitPressed flag shared by every
 * OldMainActivity instance.
 */
package com.telrivo.naocanduihua;

import java.util.TimerTask;

final class FlagResetTask extends TimerTask
{
    final OldMainActivity activity;

    FlagResetTask(OldMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        OldMainActivity.exitPressed = false;
    }
}
