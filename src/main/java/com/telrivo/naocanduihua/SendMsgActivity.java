/*
 * Lets a logged-in user send a short text message to one other user, named and identified by the
 * intent extras "tname" and "tid". Tapping send checks for a user and for non-empty text, then
 * shows a progress dialog and starts SendMsgTask. onSendResult reads the JSON reply. On success it
 * shows a toast and closes the screen; on failure it shows an error toast. It dismisses the dialog
 * in both cases. Each onResume schedules ShowKeyboardTask 400 ms ahead on a new Timer, and onPause
 * cancels that Timer.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.network.AnalyticsUtils;

import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.entity.UserAccount;
import com.sky.manhua.comment.AppUtils;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class SendMsgActivity extends Activity implements View.OnClickListener {//发送小纸条
	private Button backButton;
	private Button sendButton;
	private TextView titleView;
	private String targetName;
	int targetId;
	EditText contentEdit;
	private TextView submitText;
	Dialog progressDialog;
	private Timer timer;
	public static final String GACategory="SendMsgActivity";
	public static final String GAAction="小纸条";

	// 处理发送结果，成功时返回的 JSON 中 success 为 true
	void onSendResult(String result) {
		// A null or empty reply, text that is not JSON, or JSON without a usable boolean "success"
		// field all count as failure, so only a reply such as {"success":true} closes the screen.
		boolean success;
		if (!TextUtils.isEmpty(result)) {
			try {
				success = new JSONObject(result).getBoolean("success");
			} catch (JSONException e) {
				e.printStackTrace();
				success = false;
			}
		} else {
			success = false;
		}
		if (success) {
			AppUtils.showToast(this, "发送成功", Toast.LENGTH_SHORT);
			this.finish();
		} else {
			AppUtils.showShortToast(R.string.send_failed);
		}
		// The dialog is dismissed on both paths, so it never stays on screen after a reply has
		// been handled.
		progressDialog.dismiss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button: {
			 // 点击返回按钮
			 this.finish();
			 break;
		}
		case R.id.send_button: {
			 // 发送小纸条
			 UserAccount user = ApplicationContext.getUser(true, this);
			 // A null user from getUser(true, this) stops the send silently here.
			 if(user != null){
				 // Only an empty string is rejected, so text made of spaces alone is still sent.
				 if(!TextUtils.isEmpty(contentEdit.getText().toString())){
					 submitText.setText("正在提交...");
					 progressDialog.show();
					 new SendMsgTask(this,user).execute();
				 }
			 }
			 // This runs on every send tap, including taps that sent nothing because the user or
			 // the text was missing.
			 AnalyticsUtils.GATrack(GACategory, GAAction, "发送小纸条");
			 break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_msg);
		targetName = getIntent().getStringExtra("tname");
		// targetId is -1 when the "tid" extra is absent; a missing "tname" makes the title read
		// "发送给：null".
		targetId = getIntent().getIntExtra("tid",-1);
		titleView = (TextView)findViewById(R.id.top_title);
		backButton = (Button)findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		sendButton = (Button)findViewById(R.id.send_button);
		sendButton.setOnClickListener(this);
		contentEdit = (EditText)findViewById(R.id.content_edit);
		titleView.setText("发送给："+targetName);
		progressDialog = AppUtils.getDialog(this, R.string.progress_dialog);
		// submit_text is found inside the dialog's own view, not the activity layout, so its label
		// can be set before each show.
		submitText = (TextView)progressDialog.findViewById(R.id.submit_text);
	
	}

	@Override
	protected void onResume() {
		super.onResume();
		InputMethodManager inputManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		ShowKeyboardTask kbTask = new ShowKeyboardTask(this,inputManager);
		// A new Timer is made on every resume and runs the keyboard task once, 400 ms later.
		timer = new Timer();
		timer.schedule(kbTask, 400);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (timer != null) {
			// Cancelling drops a keyboard task that has not run yet. Setting the field to null
			// makes a later pause skip the cancel.
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public void onStart()
	 {
	   super.onStart();
	   EasyTracker.getInstance().activityStart(this);
	 }
	@Override
	public void onStop()
	 {
	   super.onStop();
	   EasyTracker.getInstance().activityStop(this);
	 }
}
