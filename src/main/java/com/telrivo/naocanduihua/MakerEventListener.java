/*
 * Receives canvas events for the maker: each touch hides the tool panel and also calls hidePanels
 * when panelState is 0.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.maker.CanvasEventListener;

final class MakerEventListener implements CanvasEventListener {
	final MakerActivity activity;

	MakerEventListener(MakerActivity activity) {
		this.activity = activity;
	}

	/**
	 * 文字编辑结束后切回手型工具
	 */
	public final void afterTextMode() {

		// Only the icon and the radio check change here; the canvas touch mode is not set.
		activity.toolIcon.setImageResource(R.drawable.hand);
		activity.toolGroup.check(R.id.button_maker_tool_hand);

	}

	public final void onTouch() {
		activity.hideToolPanel();
		if (activity.panelState == 0) {
			activity.hidePanels();
		}
	}
}
