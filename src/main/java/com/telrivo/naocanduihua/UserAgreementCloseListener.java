/*
 * Click handler that closes the user agreement screen by finishing its activity.
 */
package com.telrivo.naocanduihua;

import android.view.View;

final class UserAgreementCloseListener implements View.OnClickListener
{
	final UserAgreementActivity activity;
    UserAgreementCloseListener(final UserAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }
}
