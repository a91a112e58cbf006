/*
 * Dismisses the menu when a finger lifts above the top of the pop_menu_layout panel, comparing the
 * touch's y in content-view coordinates with that panel's top. Returning true consumes every touch
 * event.
 */
package com.sky.manhua.comment;

import android.view.MotionEvent;
import android.view.View;

import com.telrivo.naocanduihua.R;

final class OutsideTouchListener implements View.OnTouchListener{
	final MenuPopupWindow popup;
	
	OutsideTouchListener(MenuPopupWindow popup) {
		this.popup = popup;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		final int top = popup.contentView
				.findViewById(R.id.pop_menu_layout).getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < top) {
				popup.dismiss();
			}
		}
		return true;
	}
}
