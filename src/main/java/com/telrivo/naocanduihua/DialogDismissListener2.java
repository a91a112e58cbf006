/*
 * Handles a dialog button by only dismissing the dialog. onClick never reads the stored settings
 * activity.
 */
package com.telrivo.naocanduihua;

import android.content.DialogInterface;

final class DialogDismissListener2 implements DialogInterface.OnClickListener
{
	final SettingActivity activity;
    DialogDismissListener2(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
    }
}
