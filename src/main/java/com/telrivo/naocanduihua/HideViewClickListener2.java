/*
 * Click listener that hides the maker's stroke-width panel, using GONE so that it takes no space
 * in the layout.
 */
package com.telrivo.naocanduihua;

import android.view.View;

final class HideViewClickListener2 implements View.OnClickListener {
	final MakerActivity activity;

	HideViewClickListener2(MakerActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.strokeWidthPanel.setVisibility(View.GONE);
		
	}

}
