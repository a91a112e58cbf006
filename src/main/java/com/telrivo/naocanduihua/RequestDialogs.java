/*
 * Builds the loading dialog shown during requests. It uses the dialog style and the request_dialog
 * layout, sets a width of 60 percent of the screen and fills one message line.
 */
package com.telrivo.naocanduihua;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.TextView;

import com.sky.manhua.comment.AppUtils;

public final class RequestDialogs {

	public static Dialog creatRequestDialog(Context context, String text) {

		Dialog requestDialog = new Dialog(context, R.style.dialog);
		requestDialog.setContentView(R.layout.request_dialog);
		WindowManager.LayoutParams params = requestDialog.getWindow().getAttributes();
		// For example, a 720-pixel-wide screen gives a width of 432 on the window attributes.
		params.width = (int) (0.6 * AppUtils.getScreenWidth(context));
		TextView textView = (TextView) requestDialog
				.findViewById(R.id.tvRequest1);

		// Null or empty text falls back to the loading string resource.
		if (text != null && text.length() != 0)
			textView.setText(text);
		else
			textView.setText(R.string.loading);

		// The dialog is returned unshown, so the caller must call show().
		return requestDialog;
	}
}
