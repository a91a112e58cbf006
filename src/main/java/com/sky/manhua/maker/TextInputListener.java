/*
 * Passes the dialog's text, together with the canvas point fixed when the dialog opened, to
 * CanvasView.afterTextInput, which drops blank text and then reports the end of text mode.
 */
package com.sky.manhua.maker;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * 文字输入框的确定按钮：把输入的文字放到画布上点击的位置。
 */
final class TextInputListener implements DialogInterface.OnClickListener {
	final CanvasView canvasView;
	private final EditText editText;
	private final float x;
	private final float y;

	TextInputListener(CanvasView canvasView, EditText editText, float x, float y) {
		this.canvasView = canvasView;
		this.editText = editText;
		this.x = x;
		this.y = y;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		canvasView.afterTextInput(editText.getText().toString(), x, y);
	}
}
