/*
 * Dismisses the popup when a touch lifts above the top edge of the ll_popup panel, so that area
 * acts as outside the popup.
 */
package com.sky.manhua.util;

import android.view.MotionEvent;
import android.view.View;

import com.sky.manhua.R;

final class PopupTouchListener implements View.OnTouchListener {

	final SharePopupWindow popupWindow;

	PopupTouchListener(SharePopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		int height = popupWindow.contentView.findViewById(R.id.ll_popup).getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				popupWindow.dismiss();
			}
		}
		// Returning true consumes every touch event, not only the ones that dismiss.
		return true;
	}
}
