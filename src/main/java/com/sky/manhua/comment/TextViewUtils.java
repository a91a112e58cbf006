/*
 * Helpers that give a TextView a LinearLayout width equal to the measured pixel width of its
 * current text, with wrap-content height.
 */
package com.sky.manhua.comment;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputType;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextViewUtils {

	// Sizes the view to the width of its text
	public static void changeText(TextView textView) {
		// Measures with the view's own paint, so the text size must already be set. The width
		// covers the text alone, without padding, and is truncated to whole pixels.
		int mTextViewWidth = (int) textView.getPaint().measureText(
				textView.getText().toString());
		LinearLayout.LayoutParams lay = new LinearLayout.LayoutParams(
				mTextViewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(lay);

	}

	// Builds a single-line shadowed TextView sized to its text
	public static TextView getTv(String name, Activity context, int color) {
		TextView tv = new TextView(context);
		tv.setText(name);
		tv.setTextColor(color);
		tv.setInputType(InputType.TYPE_CLASS_DATETIME);
		tv.setTextSize(22);
		tv.setShadowLayer(3, -2, 2, Color.GRAY);
		tv.setSingleLine(true);
		// Measured after setTextSize(22) and setText, so the width fits the final text at that
		// size.
		int mTextViewWidth = (int) tv.getPaint().measureText(
				tv.getText().toString());
		LinearLayout.LayoutParams lay = new LinearLayout.LayoutParams(
				mTextViewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		tv.setLayoutParams(lay);
		return tv;
	}

}
