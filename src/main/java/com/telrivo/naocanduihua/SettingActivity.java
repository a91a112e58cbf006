/*
 * Settings screen for brightness, the notification switch, cache clearing, update checks, app
 * sharing, feedback, login and logout, and the user agreement. Brightness choices live in
 * ApplicationContext.sharepre under "light_follow_sys" (boolean) and "ligth" (float, seekbar value
 * divided by 10). onCreate reads those keys to set the checkbox and seekbar. Later changes go
 * through applyLight, which writes the keys and then re-applies the window brightness with
 * AppUtils.setLight. The notification switch and the seekbar forward their changes to separate
 * listener classes. Logout clears the stored and in-memory user and broadcasts an intent so other
 * components can react.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.b.DbManager;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.MenuPopupWindow;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.UMFeedbackService;
import com.umeng.update.UmengUpdateAgent;

public class SettingActivity extends Activity implements
		OnClickListener, OnCheckedChangeListener{
	private Window window;
	private RelativeLayout agreementLayout, updateLayout, shareLayout,
			feedbackLayout, clearCacheLayout;
	private Button closeButton, logoutButton;
	private LinearLayout panelLayout;
	TextView cacheSizeView;
	private SeekBar lightSeekBar;
	private TextView usernameView;
	int scrollMode = 0;
	private CheckBox lightFollowCheckBox;
	private CheckBox notificationCheckBox;
	boolean panelOpen = false;

	// 清理缓存并刷新显示的缓存大小
	void clearCache() {
		// The cache size label and the toast are updated at once and do not wait for
		// ClearCacheThread to finish.
		new ClearCacheThread(this).start();
		cacheSizeView.setText("0.0 M");
		AppUtils.showToast(this, getResources().getString(R.string.clear_cache_done), Toast.LENGTH_SHORT);
	}

	// 手动设置亮度（不跟随系统）
	void applyManualLight(int value) {
		applyLight(false, value);
	}

	/**
	 * When following the system, only the flag is written. Otherwise a value of 0 or more is
	 * stored as value/10, so seekbar 7 becomes 0.7 and onCreate turns it back into 7. A value of
	 * -1 keeps the stored level and only clears the flag.
	 */
	final void applyLight(boolean isFollowSystem, int value) {
		 if (isFollowSystem){
			 SharedPreferences.Editor editor = ApplicationContext.sharepre.edit();
			 editor.putBoolean("light_follow_sys", true);
			 editor.commit();
		 }else{
			 SharedPreferences.Editor editor = ApplicationContext.sharepre.edit();
			 editor.putBoolean("light_follow_sys", false);
			 if(value >= 0)editor.putFloat("ligth", value/10f);
			 editor.commit();
		 }
		 // Runs after commit, so setLight sees the values just written.
		 AppUtils.setLight(this.getWindow());
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		 boolean isFollowSystem = false;//亮度是否跟随系统
		 if (isChecked) {
			 lightSeekBar.setEnabled(false);// 禁用SeekBar
			 isFollowSystem = true;
		 } else {
			 lightSeekBar.setEnabled(true);
			 isFollowSystem = false;
		 }
		 // It passes -1 so that toggling the checkbox never overwrites the manual level saved from
		 // the seekbar.
		 applyLight(isFollowSystem,-1);// 设置亮度
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.header_back_button:
			case R.id.close_button: {
				// 关闭窗口
				this.finish();
				break;
			}
			case R.id.update_layout: {// 检查更新
				// Auto popup is switched off, and the check result goes to
				// UmengUpdateResultListener.
				UmengUpdateAgent.update(this);
				UmengUpdateAgent.setUpdateAutoPopup(false);
				UmengUpdateAgent.setUpdateListener(new UmengUpdateResultListener(this));
				break;
			}
			case R.id.share_app_layout:{// 分享应用
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
				intent.putExtra(
						Intent.EXTRA_TEXT,
						"趣味漫画安卓客户端，天天精彩无限！下载地址：http://yun.comics.example/Expression/comics.apk");
				startActivity(Intent.createChooser(intent,"趣味漫画"));
				break;
			}
			case R.id.feedback_layout: {
				// 反馈意见
				UMFeedbackService.openUmengFeedbackSDK(this);
				break;
			}
			case R.id.clear_cache_layout: {
				// 清理缓存
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("清理图片缓存");
				builder.setPositiveButton("确定", new ClearCacheConfirmListener(
						this));
				builder.setNegativeButton("取消", new DialogDismissListener2(this));
				AlertDialog dialog = builder.create();
				dialog.show();
				break;
			}
			case R.id.login_layout:
			case R.id.login_button:{
				new MenuPopupWindow(SettingActivity.this, 4).showAsDropDown(findViewById(R.id.setting_linearlayout));
				break;
			}
			case R.id.logout_button:{//退出登陆
				// The in-memory user, the label and the broadcast change only when deleteUser
				// returns true; a failed delete leaves everything as it was.
				if(DbManager.deleteUser()){
						ApplicationContext.user = null;
						AppUtils.showShortToast("注销成功！");
						usernameView.setText("未登录");
						this.sendBroadcast(new Intent("com.android.telrivo.cancel_login"));
				}
				break;
			}
			case R.id.user_agreement_layout:{//用户条款
				startActivity(new Intent(this, UserAgreementActivity.class));
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings);
		// 捕获错误
		MobclickAgent.onError(this);
		getSharedPreferences("data",
				MODE_PRIVATE);
		window = getWindow();
		window.getAttributes();
		AppUtils.setLight(window);
		this.findViewById(R.id.login_layout).setOnClickListener(this);
		this.findViewById(R.id.login_button).setOnClickListener(this);
		closeButton = (Button) findViewById(R.id.close_button);
		closeButton.setVisibility(View.GONE);
		usernameView = (TextView)findViewById(R.id.username_view);
		usernameView.setText(ApplicationContext.user == null?"未登录":ApplicationContext.user.getUsername());
		cacheSizeView = (TextView) findViewById(R.id.cache_size_txt);
		lightSeekBar = (SeekBar) findViewById(R.id.light_seekbar);
		lightFollowCheckBox = (CheckBox) findViewById(R.id.follow_system_checkbox);
		// The listener is set before setChecked below. If the saved flag is true, setChecked(true)
		// fires onCheckedChanged, which disables the seekbar and applies the brightness at
		// startup. false matches the default unchecked state and fires nothing.
		lightFollowCheckBox.setOnCheckedChangeListener(this); 
		notificationCheckBox = (CheckBox) findViewById(R.id.notification_switch);
		// The notification switch defaults to on when the key has never been saved.
		notificationCheckBox.setChecked(ApplicationContext.sharepre.getBoolean("notifacation_switch", true));
		notificationCheckBox.setOnCheckedChangeListener(new NotificationSwitchListener(this));
		boolean lightFollowSystem  = ApplicationContext.sharepre.getBoolean("light_follow_sys", true);
		if (lightFollowSystem){
			lightFollowCheckBox.setChecked(true);
		} else {
			lightFollowCheckBox.setChecked(false);
		}
		// -1 means no manual level was saved, so the seekbar keeps its layout default.
		float light = ApplicationContext.sharepre.getFloat("ligth", -1);
		if (light >= 0){
		  // The progress is set before the seekbar listener is attached, so restoring it does not
		  // trigger a save.
		  lightSeekBar.setProgress((int)(light * 10)); 
		}
		clearCacheLayout = (RelativeLayout) findViewById(R.id.clear_cache_layout);
		clearCacheLayout.setOnClickListener(this);
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedback_layout);
		feedbackLayout.setOnClickListener(this);
		updateLayout = (RelativeLayout) findViewById(R.id.update_layout);
		updateLayout.setOnClickListener(this);
		shareLayout = (RelativeLayout) findViewById(R.id.share_app_layout);
		shareLayout.setOnClickListener(this);
		agreementLayout = (RelativeLayout) findViewById(R.id.user_agreement_layout);
		agreementLayout.setOnClickListener(this);
		logoutButton = (Button)findViewById(R.id.logout_button);
		logoutButton.setOnClickListener(this);
		// 亮度条拖动事件
		lightSeekBar.setOnSeekBarChangeListener(new SettingSeekBarListener(this));
		// The cache size label is filled in asynchronously by this task, after all views are
		// wired.
		CacheSizeTask task = new CacheSizeTask(this);
		task.execute();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back is used to close the panel only while panelOpen is true; in all other cases the
		// default key handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && panelOpen) {
			panelLayout.setVisibility(View.GONE);
			panelOpen = false;
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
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
