/*
 * Shows the composed preview from NaocanMakerActivity.yulanBitmap with a title field and two save
 * buttons. exitbutton0 needs a signed-in user and saves with upload, while exitbutton1 only saves
 * locally. Both finish this screen, build the name as current milliseconds plus "-" plus the title
 * (or a default when blank), and call doSave on the maker's static instance. Back or any touch
 * that reaches the activity closes it without saving.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.log.LogUtil;
import com.umeng.analytics.MobclickAgent;

public class NaocanSaveActivity extends Activity {

	private EditText titleEdit;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			finish();
			return true; // 吃掉该事件
		} else {
			return super.dispatchKeyEvent(event);
		}

	}

	public void exitbutton0(View v) {
		LogUtil.i("pull", "exitbutton0(View v)");
		// A null user stops the upload path here, with the screen left open.
		if (ApplicationContext.getUser(true, NaocanSaveActivity.this) == null) {
			return;
		}
		MobclickAgent.onEvent(this, "upload");
		this.finish();
		String title = titleEdit.getText().toString();
		String titl = "";
		if (title != null && !title.equals("")) {
			// The millisecond prefix gives repeated titles different file names, e.g.
			// "<millis>-cat".
			titl = System.currentTimeMillis() + "-" + title;
		}
		else {
			titl = System.currentTimeMillis() + "-"+"未命名";
		}
		// Relies on the maker activity still being alive, since instance is cleared in its
		// onDestroy.
		NaocanMakerActivity.instance.doSave(titl,false,true);
	}

	public void exitbutton1(View v) {
		LogUtil.i("pull", "exitbutton1(View v)");
		MobclickAgent.onEvent(this, "snavi");
		this.finish();
		String title = titleEdit.getText().toString();
		String titl = "";
		if (title != null && !title.equals("")) {
			titl = System.currentTimeMillis() + "-" + title;
		}
		else {
			titl = System.currentTimeMillis() + "-"+"未命名";
		}
		NaocanMakerActivity.instance.doSave(titl,false,false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.save_naocan_reply_activity);
		titleEdit = (EditText) findViewById(R.id.titl);
		View closeButton = findViewById(R.id.tool_exit);
		closeButton.setOnClickListener(new SaveCloseClickListener(this));
		((ImageView) findViewById(R.id.view)).setImageBitmap(NaocanMakerActivity.yulanBitmap);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true; // 吃掉该事件
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppUtils.log("ddd", "ddd");
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch not consumed by a child view closes the screen.
		finish();
		return true;
	}
}
