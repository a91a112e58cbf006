/*
 * Logs the user in from typed credentials, or from the credentials left in ApplicationContext.user
 * when RegisterActivity returns SUCCESS. login shows a progress dialog and starts LoginTask2.
 * onLoginResult turns the outcome into either a failure toast, or a saved user with result SUCCESS
 * and a finished screen. Cancel only finishes the activity. The lifecycle hooks report to
 * MobclickAgent and EasyTracker.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.network.AnalyticsUtils;
import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.b.DbManager;
import com.sky.manhua.entity.UserAccount;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends Activity implements View.OnClickListener{

	private Button registerButton;
	private Button cancelButton;
	private Button loginButton;
	private EditText usernameInput;
	private EditText passwordInput;
	
	Dialog progressDialog=null;
	public static final String GAAction = "用户登录注册";
	public static final String GACategory = "LoginActivity";
	/**
	 * Result code this screen returns on a successful login; onActivityResult also expects it from
	 * RegisterActivity.
	 */
	public static final int SUCCESS =1001;


	// Handles the result of the login task; a null user means the login failed.
	static void onLoginResult(LoginActivity activity, UserAccount user){
		if(user==null){
			AppUtils.showToast(activity, activity.getResources().getString(R.string.login_failed), Toast.LENGTH_SHORT);
			AnalyticsUtils.GATrack(GACategory, GAAction, "登录失败");
		}else{
			AnalyticsUtils.GATrack(GACategory, GAAction, "登录成功");
			// The user is persisted through DbManager and also kept in ApplicationContext.user, so
			// other screens can read it without querying storage.
			DbManager.saveUser(user);
			ApplicationContext.user = user;
			// setResult has to come before finish so the caller's onActivityResult receives
			// SUCCESS.
			activity.setResult(SUCCESS);
			activity.finish();
			AppUtils.showToast(activity, activity.getResources().getString(R.string.login_success), Toast.LENGTH_SHORT);
		}
	}

	private void login(String username,final String password){
		// A dialog left over from an earlier attempt is dismissed first, so repeated login taps do
		// not stack several progress dialogs.
		if(progressDialog!=null){
			progressDialog.dismiss();
			progressDialog=null;
		}
		progressDialog = RequestDialogs.creatRequestDialog(LoginActivity.this, "正在登录...");
		progressDialog.show();
		new LoginTask2(this,username,password).execute();
	}
	
	public void goRegisterActivity(){
		Intent intent =new Intent();
		intent.setClass(LoginActivity.this, RegisterActivity.class);
		// Request code 1 is never checked in onActivityResult; only the result code decides
		// whether to log in.
		this.startActivityForResult(intent, 1);
	}
	
	public void initView(){
		
		registerButton =(Button) this.findViewById(R.id.btn_register);
		registerButton.setOnClickListener(this);
		
		cancelButton = (Button) this.findViewById(R.id.btn_cancel);
		
		cancelButton.setOnClickListener(this);
		loginButton = (Button) this.findViewById(R.id.btn_login);
		loginButton.setOnClickListener(this);
		usernameInput = (EditText)this.findViewById(R.id.et_username);
		passwordInput = (EditText)this.findViewById(R.id.et_password);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		// On SUCCESS, ApplicationContext.user must already hold the new account, because its
		// toString, username and password are read without a null check.
		if(resultCode ==SUCCESS)
		{			
			AppUtils.log("user---", ApplicationContext.user.toString());
			login(ApplicationContext.user.getUsername(), ApplicationContext.user.getPassword());
		}
	
	}

	@Override
	public void onClick(View v) {
		int id=v.getId();
		
		// A login tap with an empty username or password only shows a toast and sends no request.
		// TextUtils.isEmpty treats "" as empty, but a field of spaces passes through.
		if(id==R.id.btn_register){
			goRegisterActivity();
		}else if(id==R.id.btn_login){
			String userName = usernameInput.getText().toString();
			String passWord = passwordInput.getText().toString();
			if(TextUtils.isEmpty(userName)){
				AppUtils.showToast(this, R.string.username_empty, Toast.LENGTH_SHORT);
			}else if(TextUtils.isEmpty(passWord)){
				AppUtils.showToast(this, R.string.password_empty, Toast.LENGTH_SHORT);
			}else{
				login(userName,passWord);
			}
		}else if(id==R.id.btn_cancel){
			finish();
		}
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		AppUtils.setLight(getWindow());
		// initView must follow setContentView, because findViewById only searches the layout that
		// is already inflated; before that the buttons would be null and setOnClickListener would
		// throw.
		initView();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// MobclickAgent.onPause and onResume are called in pairs around the visible period of the
		// activity.
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

}
