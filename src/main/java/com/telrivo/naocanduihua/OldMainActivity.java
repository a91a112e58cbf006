/*
 * Hosts four child activities as tabs (hot list, downloads, own works, personal center) and
 * switches among them through four radio buttons that share one checked listener. onCreate builds
 * the tabs, marks the app as running, starts BmService and the update check, runs the expiry check
 * at most once every two days, starts a background thread and schedules a repeating broadcast
 * alarm with its receiver. onDestroy unregisters that receiver and clears the running flag. The
 * last viewed id is kept in the "data" preferences and as the "last" bookmark in DbManager, and
 * back must be pressed twice to exit.
 */
package com.telrivo.naocanduihua;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.b.DbManager;
import com.sky.manhua.entity.Bookmark;
import com.sky.manhua.comment.AppUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.Timer;
import java.util.TimerTask;

public class OldMainActivity extends TabActivity {

	/**
	 * Each tag also serves as its tab's indicator label; tab indexes follow the addTab order, so
	 * hot is 0, load 1, public 2 and my 3.
	 */
	public static final String TAB_LOAD = "load";
	public static final String TAB_HOT = "hot";
	public static final String TAB_PUBLIC = "public";
	public static final String TAB_MY = "my";

	Handler handler = new OldCountHandler(this);

	private RadioButton publicTabRadio;
	private RadioButton hotTabRadio;
	private RadioButton loadTabRadio;
	private RadioButton myTabRadio;

	TabHost tabHost;

	SharedPreferences prefs;
	int selectedTab = 0;

	private OldRefreshReceiver refreshReceiver;

	/**
	 * Set once saveLastBookmark has written, so the double-back exit and onDestroy together store
	 * the bookmark only once per instance.
	 */
	private boolean bookmarkSaved = false;
	private View tabWidget;
	private View tabContent;

	/**
	 * Fires the "com.baoman.broadcast" action at once and then every t milliseconds, waking the
	 * device, and listens for it and "com.baoman.refresh" with a receiver that onDestroy
	 * unregisters.
	 */
	public void startGetCountService(int t) {

		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent("com.baoman.broadcast");
		// With the same action, request code 0 and no flags, getBroadcast matches an earlier
		// identical pending intent, and setRepeating then replaces that alarm instead of adding
		// another.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
				intent, 0);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis(), t, pendingIntent);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.baoman.broadcast");
		intentFilter.addAction("com.baoman.refresh");
		refreshReceiver = new OldRefreshReceiver(this);

		registerReceiver(refreshReceiver, intentFilter);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(android.R.style.Theme_Translucent_NoTitleBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_old);
		ApplicationContext.isRunning = true;
		tabHost = getTabHost();
		Intent intent;
		TabHost.TabSpec spec1 = tabHost.newTabSpec(TAB_HOT);
		spec1.setIndicator(TAB_HOT, getResources().getDrawable(
				R.drawable.tab_indicator_icon));
		intent = new Intent(this, HotActivity.class);
		spec1.setContent(intent);

		// 设置选项卡2
		TabHost.TabSpec spec2 = tabHost.newTabSpec(TAB_LOAD);
		spec2.setIndicator(TAB_LOAD, getResources().getDrawable(
				R.drawable.tab_indicator_icon));
		intent = new Intent(this, DownloadActivity.class);
		spec2.setContent(intent);

		// 设置选项卡3
		TabHost.TabSpec spec3 = tabHost.newTabSpec(TAB_PUBLIC);
		spec3.setIndicator(TAB_PUBLIC, getResources().getDrawable(
				R.drawable.tab_indicator_icon));
		intent = new Intent(this, MyWorkActivity.class);
		spec3.setContent(intent);

		// 设置选项卡4
		TabHost.TabSpec spec4 = tabHost.newTabSpec(TAB_MY);
		spec4.setIndicator(TAB_MY, getResources().getDrawable(
				R.drawable.tab_indicator_icon));
		intent = new Intent(this, PeopleCenterActivity.class);
		// Tells PeopleCenterActivity to show the signed-in user's own center; without this extra
		// that activity also defaults to true.
		intent.putExtra("isMyCenter", true);
		spec4.setContent(intent);

		// 添加选项卡！
		tabHost.addTab(spec1);
		tabHost.addTab(spec2);
		tabHost.addTab(spec3);
		tabHost.addTab(spec4);

		hotTabRadio = (RadioButton) this.findViewById(R.id.btn_hot);
		hotTabRadio.setOnCheckedChangeListener(checkedListener);

		loadTabRadio = (RadioButton) this.findViewById(R.id.btn_load);
		loadTabRadio.setOnCheckedChangeListener(checkedListener);

		publicTabRadio = (RadioButton) this.findViewById(R.id.btn_public);
		publicTabRadio.setOnCheckedChangeListener(checkedListener);

		myTabRadio = (RadioButton) this.findViewById(R.id.btn_my);
		myTabRadio.setOnCheckedChangeListener(checkedListener);

		tabHost.setCurrentTab(0);

		MobclickAgent.onError(this);
		prefs = getSharedPreferences("data", 0);
		// A missing key reads as true, so the first launch writes false and later launches skip
		// this block.
		if (prefs.getBoolean("isFirst", true)) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("isFirst", false);
			editor.commit();
		}
		tabWidget = findViewById(android.R.id.tabs);
		tabContent = findViewById(android.R.id.tabcontent);
		Intent intent_s = new Intent(this, BmService.class);
		startService(intent_s);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);

		long lastTime = prefs.getLong("lastTime", 0);

		// 2 * 24 * 3600 * 1000 is 172,800,000 ms, small enough for int before it is widened to
		// long by lastTime; with lastTime at T, guoqi runs again only once the clock reaches T +
		// 172,800,000, and 0 means it never ran.
		if (lastTime == 0 || lastTime + 2 * 24 * 3600 * 1000 <= System.currentTimeMillis()) {
			guoqi();
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong("lastTime", System.currentTimeMillis());
			editor.commit();
		}

		startBackgroundTask();
		startGetCountService(BmService.ALARM_TIME);

		// Any exception from the update dialog path is dropped so saveLastNotifaTime below still
		// runs.
		try {

			if (ApplicationContext.umengParams != null) {
				if (ApplicationContext.umengParams.isUpdateNow()) {

					AppUtils.showUpdateDialogSelf(this,
							ApplicationContext.umengParams.getUpdateUrl(),
							ApplicationContext.umengParams.getUpdateMsg());

				}

			}
		} catch (Exception e) {
		}

		this.saveLastNotifaTime();
	}

	private CompoundButton.OnCheckedChangeListener checkedListener = new TabCheckedListener(
			this);

	final void startBackgroundTask() {

		GanhuoTotalThread2 thread = new GanhuoTotalThread2(this);
		thread.start();

	}

	@Override
	protected void onDestroy() {

		// Kept in its own try so a failure here does not prevent super.onDestroy and the
		// unregistration below.
		try {
			saveLastBookmark();
		} catch (Exception e) {
		}
		try {
			super.onDestroy();
			ApplicationContext.umengParams = null;
			unregisterReceiver(refreshReceiver);
			ApplicationContext.isRunning = false;
			saveLastNotifaTime();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
		AppUtils.setLight(this.getWindow());
	}

	boolean active = true;

	// A refresh seen with a stored count switches the receiver off, as MainActivity.disableUpdate does
	static void refreshOldCount(OldMainActivity activity) {
		activity.active = false;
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

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The global screen size is refreshed on every configuration change so code reading dWidth
		// and dHeight sees the rotated dimensions.
		ApplicationContext.dWidth = AppUtils
				.getScreenWidth(ApplicationContext.mContext);
		ApplicationContext.dHeight = AppUtils
				.getScreenHeight(ApplicationContext.mContext);
		int mCurrentOrientation = getResources().getConfiguration().orientation;
		// Portrait shows the tab bar and reserves 50dp of bottom padding for it; landscape hides
		// the bar and drops the padding, and any other orientation leaves the layout as it is.
		if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {

			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT);
			tabContent.setLayoutParams(lp);
			tabWidget.setVisibility(View.VISIBLE);
			tabContent.setPadding(0, 0, 0, AppUtils.dip2px(this, 50));
		}

		else if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {

			tabWidget.setVisibility(View.GONE);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT);
			tabContent.setLayoutParams(lp);
			tabContent.setPadding(0, 0, 0, 0);

		}

	}

	/**
	 * Starts ExitCheckParser on its own thread against a fixed endpoint; onCreate calls it only
	 * when the two-day interval has passed.
	 */
	public void guoqi() {
		ExitCheckParser thread = new ExitCheckParser(this,
				"http://ping.service.example/");
		thread.start();
	}

	private void saveLastNotifaTime() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("last_notifa_time", System.currentTimeMillis());
		editor.commit();

	}

	/**
	 * Stores PopularActivity.currentViewId_online both as last_view_id in preferences and as the
	 * bookmark named "last", inserting it when no bookmark by that name exists and updating it
	 * otherwise.
	 */
	private void saveLastBookmark() {
		if (!bookmarkSaved) {

			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("last_view_id",
					PopularActivity.currentViewId_online);
			editor.commit();

			Bookmark mark = new Bookmark();
			mark.setId(PopularActivity.currentViewId_online);
			mark.setMarkName("last");
			mark.setMarkTime(System.currentTimeMillis());
			if (!DbManager.isExistbookMark(mark.getMarkName())) {
				DbManager.saveBookMark(mark);
			} else {
				DbManager.updateBookMark(mark);
			}
			bookmarkSaved = true;
		}
	}

	static Boolean exitPressed = false;

	/**
	 * When true, the first back press sets exitPressed without scheduling the two-second task.
	 */
	static Boolean exitTimerSuppressed = false;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only key-down of back is handled here; returning true consumes it so the default back
		// handling never sees that event.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (!exitPressed) {
				exitPressed = true;
				// A new Timer per first press; its task cancels the timer in finally so the timer
				// thread ends after the single run, and the suppressed branch cancels it at once.
				final Timer timer = new Timer();
				final FlagResetTask task = new FlagResetTask(this);
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				if (!exitTimerSuppressed) {
					// After 2000 ms FlagResetTask runs; a second press before then finds
					// exitPressed true and takes the exit branch.
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							try {
								task.run();
							} finally {
								timer.cancel();
							}
						}
					}, 2000);
				} else {
					timer.cancel();
				}

			}

			else {
				saveLastBookmark();
				// System.exit ends the process without onDestroy running, which is why the
				// bookmark is saved just before.
				System.exit(0);

			}
			return true;
		} else
			return super.dispatchKeyEvent(event);

	}
}
