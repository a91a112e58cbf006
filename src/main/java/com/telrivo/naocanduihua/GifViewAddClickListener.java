/*
 * Appends the comment box text as a new line and resets the scroller with the whole list of lines;
 * empty input only shows a toast.
 */
package com.telrivo.naocanduihua;

import android.view.View;
import android.widget.Toast;

final class GifViewAddClickListener implements View.OnClickListener {
	final GifViewActivity activity;

	GifViewAddClickListener(GifViewActivity gifViewActivity) {
		this.activity = gifViewActivity;
	}

	@Override
	public final void onClick(View v) {
		String str = activity.commentInput.getText().toString();
		if(str == null || str.equals("")){   // 输入框为空，提示用户
			Toast.makeText(activity, "输入的文字为空...", Toast.LENGTH_SHORT).show();
		}else{
			activity.textLines.add(str);
			activity.textScroller.reset(activity.textLines);
		}
		
	}
}
