/*
 * Adds the text typed on the video screen to its scrolling texts and resets the scroller with the
 * whole list. An empty entry shows a toast and changes nothing.
 */
package com.telrivo.naocanduihua;

import android.view.View;
import android.widget.Toast;

/**
 * 跑道输入--按钮点击
 */
final class VideoInputClickListener implements View.OnClickListener {
    final VideoViewActivity activity;

    VideoInputClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String text = activity.editText.getText().toString();
        // Only the exact empty string is rejected, so a line of spaces is still added.
        if (text == null || (text != null && text.equals(""))) {
            Toast.makeText(activity, "输入的文字为空...", Toast.LENGTH_SHORT).show();
        } else {
            activity.scrollTexts.add(text);
            activity.textScroller.reset(activity.scrollTexts);
        }

    }
}
