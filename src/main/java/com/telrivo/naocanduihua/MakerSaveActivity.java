/*
 * Title prompt shown on top of MakerActivity. Both save handlers build the name "<current
 * millis>-<title>", using a default placeholder title when the field is empty, and call
 * MakerActivity.instance.doSave. They differ in the last flag, and exitbutton0 also requires
 * ApplicationContext.getUser(true, this) to return a user. Every way of leaving (back, any touch,
 * destroy) sets MakerActivity.instance.backFromSaveActivity, so MakerActivity.instance must be set
 * while this screen exists.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.log.LogUtil;
import com.umeng.analytics.MobclickAgent;

public class MakerSaveActivity extends Activity {
	private EditText titleInput;

	@Override
	public boolean dispatchKeyEvent(android.view.KeyEvent event) {

		boolean result = false;
		// Consumes back key events of any action here, closing the screen.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			result = true;
			finishAndNotify();
		} else {
			result = super.dispatchKeyEvent(event);
		}

		return result;
	};

	public void exitbutton0(View v) {
		LogUtil.i("pull", "exitbutton0(View v)");
		// Without a user this handler does nothing: no event, no close, no save.
		if (ApplicationContext.getUser(true, this) != null) {
			MobclickAgent.onEvent(this, "upload");
			finishAndNotify();
			String defaultname = "未命名";

			String title = titleInput.getText().toString();
			if (title != null && !title.equals("")) {
				defaultname = title;
			}

			// Example: a title of "abc" at 1234567890123 ms gives "1234567890123-abc"; the
			// millisecond prefix keeps two saves with the same title apart.
			defaultname = System.currentTimeMillis() + "-" + defaultname;
			MakerActivity.instance.doSave(defaultname, false, true);
		}
	}

	public void exitbutton1(View v) {
		LogUtil.i("pull", "exitbutton1(View v)");
		MobclickAgent.onEvent(this, "snavi");
		finishAndNotify();
		String defaultname = "未命名";

		String title = titleInput.getText().toString();
		if (title != null && !title.equals("")) {
			defaultname = title;
		}

		defaultname = System.currentTimeMillis() + "-" + defaultname;
		// The same naming as exitbutton0, but with no user check and false as the last doSave
		// argument.
		MakerActivity.instance.doSave(defaultname, false, false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maker_save);
		titleInput = (EditText) findViewById(R.id.et_save_title);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Set again here, so the flag is set even if the screen closes by another route.
		MakerActivity.instance.backFromSaveActivity = true;
		AppUtils.log("ddd", "ddd");
	}

	private void finishAndNotify() {
		this.finish();
		MakerActivity.instance.backFromSaveActivity = true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			finishAndNotify();

			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the activity closes it, and the event is consumed.
		finishAndNotify();
		return true;
	}

}
