/*
 * The main navigation screen: it marks the app as running, starts BmService, sets an hourly
 * broadcast alarm with a receiver, and at most every two days starts a remote check request. The
 * back key needs two presses: the first shows a toast and schedules a DeleteMainTimerTask after 2
 * seconds, and the second saves a bookmark of PopularActivity.currentViewId_online and ends the
 * process. onCreate and onDestroy both write last_notifa_time, which BmService reads to decide
 * when to notify. onDestroy clears the running flag and unregisters the receiver.
 */
package com.telrivo.naocanduihua;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.b.DbManager;
import com.sky.manhua.entity.Bookmark;
import com.sky.manhua.comment.AppUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.Timer;
import java.util.TimerTask;

public class DeleteMainActivity extends FragmentActivity {

	SharedPreferences prefs;
	/**
	 * Makes sure only the first saveBookMark call in an instance writes anything, although both
	 * the back-exit path and onDestroy call it.
	 */
	private boolean bookMarkSaved = false;

	/**
	 * BmService reads this key, so its interval counts from the last time this screen was created
	 * or destroyed.
	 */
	private void saveNotifaTime() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("last_notifa_time", System.currentTimeMillis());
		editor.commit();
	}

	final void runBackgroundTask() {
		new GanhuoTotalThread(this).start();
	}

	/**
	 * Stores the current view id both under "last_view_id" and as a bookmark named "last": the
	 * bookmark is inserted if that name is absent and updated otherwise.
	 */
	private void saveBookMark() {
		if (!this.bookMarkSaved) {

			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("last_view_id", PopularActivity.currentViewId_online);
			editor.commit();

			Bookmark bookMark = new Bookmark();
			bookMark.setId(PopularActivity.currentViewId_online);
			bookMark.setMarkName("last");
			bookMark.setMarkTime(System.currentTimeMillis());
			boolean existBook = DbManager.isExistbookMark(bookMark
					.getMarkName());
			if (!existBook) {
				DbManager.saveBookMark(bookMark);
			} else {

				DbManager.updateBookMark(bookMark);

			}
			this.bookMarkSaved = true;
		}

	}

	void disableFirstLaunch() {
		firstLaunch = false;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// The static flag records the first press. A press while it is true saves the bookmark
			// and calls System.exit. DeleteMainTimerTask runs once after 2000 ms, unless
			// exitTimerDisabled is set.
			if (!backPressedOnce) {
				backPressedOnce = true;
				final Timer mTimer = new Timer();
				final DeleteMainTimerTask mTimerTask = new DeleteMainTimerTask(this);
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				if (!exitTimerDisabled) {
					mTimer.schedule(new TimerTask() {
						@Override
						public void run() {
							try {
								mTimerTask.run();
							} finally {
								mTimer.cancel();
							}
						}
					}, 2000); // 2秒后计时器中才会运行
				} else {
					mTimer.cancel();
				}

			} else {
				saveBookMark();
				System.exit(0);
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * These are static, so they persist across instances for the life of the process.
	 */
	static Boolean backPressedOnce = false;
	static Boolean exitTimerDisabled = false;

	public void guoqi() {
		ExitCheckRequest r = new ExitCheckRequest(this,
				"http://status-check.example/");
		r.start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.deletemain);
		// While this is true, BmService posts no notification; onDestroy sets it back to false.
		ApplicationContext.isRunning = true;

		MobclickAgent.onError(this);
		findViewById(R.id.nav_jinghua).setOnClickListener(clickListener);
		findViewById(R.id.nav_xinwen).setOnClickListener(clickListener);
		findViewById(R.id.nav_shipin).setOnClickListener(clickListener);
		findViewById(R.id.nav_xiazai).setOnClickListener(clickListener);
		findViewById(R.id.nav_login).setOnClickListener(clickListener);
		findViewById(R.id.nav_qun).setOnClickListener(clickListener);
		findViewById(R.id.nav_my).setOnClickListener(clickListener);
		prefs = getSharedPreferences("data", 0);
		boolean first = prefs.getBoolean("isFirst", true);
		if (first) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("isFirst", false);
			editor.commit();
		}

		Intent intent = new Intent(this, BmService.class);
		startService(intent);

		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);
		long lastUpdateTime = prefs.getLong("lastTime", 0);
		// Runs the check if no time is stored (0) or if at least 172,800,000 ms (two days) have
		// passed. Example: last at T means the next check happens at T + 172,800,000 or later.
		if (lastUpdateTime == 0
				|| lastUpdateTime + (1000 * 60 * 60 * 24 * 2) <= System
						.currentTimeMillis()) {
			guoqi();
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong("lastTime", System.currentTimeMillis());
			editor.commit();
		}
		this.runBackgroundTask();
		// Uses the hourly interval with the action "com.baoman.broadcast", which differs from
		// BmService's action, so the two alarms are separate.
		this.startGetCountService(BmService.ALARM_TIME);
		// Errors from the update dialog are swallowed, so onCreate still reaches saveNotifaTime.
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
		saveNotifaTime();
	}

	@Override
	protected void onDestroy() {

		// The bookmark is saved in its own try, so a failure there does not skip the other steps.
		try {
			saveBookMark();
		} catch (Exception e) {

		}
		// An exception at any step skips the rest of this block; e.g. if unregistering fails,
		// isRunning stays true.
		try {
			super.onDestroy();
			ApplicationContext.umengParams = null;
			unregisterReceiver(this.refreshReceiver);
			ApplicationContext.isRunning = false;
			saveNotifaTime();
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
		AppUtils.setLight(getWindow());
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

	private DeleteMainReceiver refreshReceiver;

	public void startGetCountService(int curTime) {
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		Intent intentAlarm = new Intent("com.baoman.broadcast");
		PendingIntent sender = PendingIntent.getBroadcast(this, 0, intentAlarm,
				0);
		am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
				curTime, sender);

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.baoman.broadcast");
		filter.addAction("com.baoman.refresh");
		// The receiver handles the alarm action and "com.baoman.refresh"; onDestroy unregisters
		// this instance.
		refreshReceiver = new DeleteMainReceiver(this);
		registerReceiver(refreshReceiver, filter);
	}

	private View.OnClickListener clickListener = new DeleteMainClickListener(this);

	Handler handler = new DeleteCountHandler(this);

	int counter = 0;
	/**
	 * Starts true and is set to false only by disableFirstLaunch.
	 */
	boolean firstLaunch = true;

}
