/*
 * On any touch of the canvas, clears focus from the template text field that has it, moves focus
 * to the preview image and hides the soft keyboard. It returns false, so the touch is not
 * consumed.
 */
package com.telrivo.naocanduihua;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class NaocanTouchListener implements View.OnTouchListener {
	
	final NaocanMakerActivity activity;
	
	NaocanTouchListener(NaocanMakerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		for (int i = 0; i < activity.items.size(); i++) {
			// EditTexts follow the template image in item order, so item i is child i + 1.
			EditText editText = (EditText) activity.canvasLayout.getChildAt(i + 1);
			if (editText.hasFocus()) {
				editText.clearFocus();
				activity.previewImage.requestFocus();
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
			}
		}
		return false;
	}
	
}
