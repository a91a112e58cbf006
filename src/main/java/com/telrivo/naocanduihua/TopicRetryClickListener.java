/*
 * Retry action for the topic list's footer after a failed page load. It disables the retry text,
 * shows the spinner and loading text, and calls loadMore(false) on the activity.
 */
package com.telrivo.naocanduihua;

import android.view.View;
import android.widget.TextView;

final class TopicRetryClickListener implements View.OnClickListener
{
	final TopicDataCallback parent;
    private final TextView retryText;
    private final View footerView;
    TopicRetryClickListener(final TopicDataCallback parent, final TextView retryText, final View footerView) {
        this.parent = parent;
        this.retryText = retryText;
        this.footerView = footerView;
    }

    @Override
    public final void onClick(final View view) {
        // Turning off clicks first keeps double taps from starting two loads.
        this.retryText.setClickable(false);
        this.footerView.findViewById(R.id.footer_progress).setVisibility(View.VISIBLE);
        this.retryText.setText("正在加载...");
        this.parent.activity.loadMore(false);
    }
}
