/*
 * Handles the clear-cache dialog's confirm button: it asks the settings screen to clear its cache,
 * then dismisses the dialog.
 */
package com.telrivo.naocanduihua;

import android.content.DialogInterface;

final class ClearCacheConfirmListener implements DialogInterface.OnClickListener
{
	final SettingActivity activity;
    ClearCacheConfirmListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.activity.clearCache();
        dialogInterface.dismiss();
    }
}
