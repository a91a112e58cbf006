/*
 * Full-width popup on a dark background that offers WeChat chat, timeline and cancel buttons. The
 * two share buttons use ShareHelper's popupClickListener, while cancel and touches above the panel
 * dismiss it. The inflated contentView is kept so PopupTouchListener can find the panel's top.
 */
package com.sky.manhua.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.sky.manhua.R;

final class SharePopupWindow extends PopupWindow {

	final ShareHelper shareHelper;

	View contentView;

	private Button friendsButton, timelineButton, cancelButton;

	public SharePopupWindow(ShareHelper shareHelper, Activity activity, View.OnClickListener itemsOnClick) {
		super(activity);
		
		this.shareHelper = shareHelper;

		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.item_popupwindows, null);

		// The photo button is the timeline option and the camera button is the chat option,
		// matching the flags PopupClickListener passes.
		timelineButton = (Button) contentView
				.findViewById(R.id.item_popupwindows_photo);
		friendsButton = (Button) contentView
				.findViewById(R.id.item_popupwindows_camera);
		cancelButton = (Button) contentView
				.findViewById(R.id.item_popupwindows_cancel);

		cancelButton.setOnClickListener(new PopupCancelListener(this));

		friendsButton.setOnClickListener(shareHelper.popupClickListener);
		timelineButton.setOnClickListener(shareHelper.popupClickListener);

		this.setContentView(contentView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// Focusable lets the popup take input, such as the back key, while it is shown.
		this.setFocusable(true);

		this.setAnimationStyle(R.style.take_photo_anim);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);

		contentView.setOnTouchListener(new PopupTouchListener(this));
	}

}
