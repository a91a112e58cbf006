/*
 * Dialog that inflates the share layout nearly as wide as the screen and wires its four platform
 * buttons to ShareHelper's shared click listener. It depends on ShareHelper's context and
 * shareClickListener being set before show triggers onCreate.
 */
package com.sky.manhua.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.sky.manhua.R;

final class ShareDialog extends Dialog {
	
	final ShareHelper shareHelper;

	public ShareDialog(ShareHelper shareHelper, Context context, int theme) {
		super(context, theme);
		this.shareHelper = shareHelper;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = (LayoutInflater) shareHelper.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.layout_share_dialog, null);

		WindowManager m = getWindow().getWindowManager();
		Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
		// Width is the display width minus 18 pixels, so 720 becomes 702, leaving a small margin;
		// height wraps the content.
		int alertDialogWidth = d.getWidth() - 18;// 宽度

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(alertDialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

		setContentView(layout, params);

		View sina = findViewById(R.id.sina);
		View wechat = findViewById(R.id.wechat);
		View tencent = findViewById(R.id.tencent);
		View renren = findViewById(R.id.renren);

		sina.setOnClickListener(shareHelper.shareClickListener);
		wechat.setOnClickListener(shareHelper.shareClickListener);
		tencent.setOnClickListener(shareHelper.shareClickListener);
		renren.setOnClickListener(shareHelper.shareClickListener);

		// Lets a tap outside the dialog close it without sharing.
		setCanceledOnTouchOutside(true);
	}
}
