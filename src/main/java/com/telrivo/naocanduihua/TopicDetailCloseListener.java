/*
 * Click handler that closes the topic detail screen by finishing its activity.
 */
package com.telrivo.naocanduihua;

import android.view.View;

final class TopicDetailCloseListener implements View.OnClickListener
{
	final TopicDetailActivity activity;

    TopicDetailCloseListener(final TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }
}
