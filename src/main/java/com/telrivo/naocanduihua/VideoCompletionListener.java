/*
 * Listens for the end of video playback on the video screen but does nothing when playback
 * completes.
 */
package com.telrivo.naocanduihua;

import android.media.MediaPlayer;

/**
 * 视频播放监听
 */
final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoViewActivity activity;

    VideoCompletionListener(final VideoViewActivity activity) {
        this.activity = activity;
    }

    public final void onCompletion(MediaPlayer mp) {
    }
}
