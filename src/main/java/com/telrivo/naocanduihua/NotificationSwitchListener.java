/*
 * Saves the notification toggle's new state to the app's shared preferences each time the switch
 * changes.
 */
package com.telrivo.naocanduihua;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener
{
	final SettingActivity activity;

    NotificationSwitchListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        final SharedPreferences.Editor edit = ApplicationContext.sharepre.edit();
        // Any code that reads this setting must use this exact key string.
        edit.putBoolean("notifacation_switch", b);
        // commit writes the change synchronously on the calling thread.
        edit.commit();
    }
}
