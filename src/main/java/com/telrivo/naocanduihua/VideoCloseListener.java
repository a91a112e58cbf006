/*
 * Click handler that closes the video screen by finishing its activity.
 */
package com.telrivo.naocanduihua;

import android.view.View;

final class VideoCloseListener implements View.OnClickListener
{
	final VideoViewActivity activity;
    VideoCloseListener(final VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }
}
