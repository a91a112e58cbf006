/*
 * Once the media is prepared, it hides the loading overlay and starts playback, so the spinner
 * stays visible until the video is ready.
 */
package com.telrivo.naocanduihua;

import android.media.MediaPlayer;
import android.view.View;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener
{
	final VideoViewActivity activity;
    VideoPreparedListener(final VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer) {
        this.activity.findViewById(R.id.loading_layout).setVisibility(View.GONE);
        this.activity.videoView.start();
    }
}
