/*
 * Click handler that closes the people-detail screen by finishing its activity.
 */
package com.telrivo.naocanduihua;

import android.view.View;

final class PeopleDetailCloseListener implements View.OnClickListener
{
	final PeopleDetailActivity activity;

    PeopleDetailCloseListener(final PeopleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }
}
