/*
 * Dialog button handler for LoadActivity that opens the system wireless settings screen through
 * the given context. It does not check which button was pressed.
 */
package com.telrivo.naocanduihua;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class WirelessSettingsListener implements android.content.DialogInterface.OnClickListener
{

    final LoadActivity activity;
    private final Context context;

    WirelessSettingsListener(LoadActivity activity, Context context1)
    {
        this.activity = activity;
        context = context1;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // This action string is the platform's Settings.ACTION_WIRELESS_SETTINGS.
        context.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
    }
}
