package com.telrivo.naocanduihua;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.sky.manhua.entity.MubanItem;

/**
 * Runs after the template bitmap loads. It scales it to the screen for the preview, then adds one
 * centered EditText per template item.
 */
final class NaocanEditHandler extends Handler {
	
	final NaocanMakerActivity activity;
	
	NaocanEditHandler(NaocanMakerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		NaocanMakerActivity.baseBitmap = activity.scaleToScreen(NaocanMakerActivity.baseBitmap);
		activity.previewImage.setImageBitmap(NaocanMakerActivity.baseBitmap);
		for (int i = 0; i < activity.items.size(); i++) {
			activity.currentItem = (MubanItem) activity.items.get(i);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(activity.screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
			// The top margin scales the item's y by activity.scale. For example, y 100 at scale
			// 1.5 puts the field 150 px down.
			layoutParams.setMargins(0, (int) (activity.currentItem.getY() * activity.scale), activity.screenWidth, 0);
			EditText editText = new EditText(activity.hostActivity);
			editText.setBackgroundResource(R.drawable.edit_backgroud);
			editText.setHint("请输入文字");
			// Color.parseColor throws on a font color string it cannot parse.
			editText.setHintTextColor(Color.parseColor(activity.currentItem.getFontColor()));
			editText.setTextSize(activity.textSize);
			editText.setTextColor(Color.parseColor(activity.currentItem.getFontColor()));
			editText.setGravity(Gravity.CENTER);
			// child 0 is the template image, the text fields follow it
			activity.canvasLayout.addView(editText, i + 1, layoutParams);
			// All fields share the single edit toolbar through EditFocusListener.
			editText.setOnFocusChangeListener(new EditFocusListener(this));
		}
		
	}
	
}
