/*
 * Switches a template text field's look on focus: a focused field drops its "请输入文字" hint and shows
 * the edit toolbar, while a field losing focus gets the hint back and hides the toolbar.
 */
package com.telrivo.naocanduihua;

import android.view.View;
import android.widget.EditText;

final class EditFocusListener implements View.OnFocusChangeListener {
	
	final NaocanEditHandler handler;
	
	EditFocusListener(NaocanEditHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			((EditText) v).setHint("");
			handler.activity.editToolbar.setVisibility(View.VISIBLE);
		} else {
			((EditText) v).setHint("请输入文字");
			handler.activity.editToolbar.setVisibility(View.GONE);
		}
	}
	
}
