/*
 * Click listener that finishes the farm activity, whichever view it is attached to.
 */
package com.telrivo.naocanduihua;

import android.view.View;

final class FarmCloseListener implements View.OnClickListener {
	final FarmActivity activity;
	
	FarmCloseListener(FarmActivity farmActivity) {
		this.activity=farmActivity;
	}
	@Override
	public final void onClick(View v) {
		activity.finish(); // 关闭页面
	}
}
