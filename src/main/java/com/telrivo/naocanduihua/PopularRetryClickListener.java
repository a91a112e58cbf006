/*
 * Retry action for the popular list's footer after a failed page load. It disables the retry text,
 * shows the progress spinner and loading text, then asks PopularActivity to load the data again.
 */
package com.telrivo.naocanduihua;

import android.view.View;
import android.widget.TextView;

final class PopularRetryClickListener implements View.OnClickListener
{
	final PopularDataCallback parent;
    private final TextView retryText;
    private final View footerView;
    
    PopularRetryClickListener(final PopularDataCallback parent, final TextView retryText, final View footerView) {
        this.parent = parent;
        this.retryText = retryText;
        this.footerView = footerView;
    }

    @Override
    public final void onClick(View    onclickview) {
    	// Turning off clicks first stops repeated taps from starting several loads.
    	this.retryText.setClickable(false);
        this.footerView.findViewById(R.id.footer_progress).setVisibility(View.VISIBLE);
        this.retryText.setText("正在加载...");
        this.parent.activity.loadData(false, false, false);
    }
}
