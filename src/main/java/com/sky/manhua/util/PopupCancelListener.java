/*
 * Closes the WeChat share popup when its cancel button is clicked, with no other effect.
 */
package com.sky.manhua.util;

import android.view.View;

final class PopupCancelListener implements View.OnClickListener {

	final SharePopupWindow popupWindow;

	PopupCancelListener(SharePopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
	}
}
