/*
 * Redraws the popular list. Every message, whatever its what value, calls notifyDataSetChanged, so
 * the activity's adapter must already be set.
 */
package com.telrivo.naocanduihua;

import android.os.Handler;
import android.os.Message;

final class PopularRefreshHandler extends Handler
{
	final PopularActivity activity;

    PopularRefreshHandler(final PopularActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message message) {
        this.activity.adapter.notifyDataSetChanged();
    }
}
