/*
 * Runs in the background: it schedules a repeating broadcast alarm and posts a reminder
 * notification when the app has not been open for a set interval. onStartCommand copies any
 * remotely supplied interval into shared preferences. On the first start of each service instance
 * it calls startGetCountService, which sets the alarm and registers a NotifaReceiver that holds
 * this service. showNotification reads the "data" preferences, where DeleteMainActivity also
 * writes last_notifa_time, and checks the static ApplicationContext.isRunning flag.
 */
package com.telrivo.naocanduihua;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;

import app.network.AnalyticsUtils;

public class BmService extends Service {
	/**
	 * Makes sure the alarm and receiver are set up only once per service instance; onDestroy
	 * clears it.
	 */
	private boolean alarmStarted;
	public static final String NOTIFA_SPACE_TIME = "notifa_space_time";
	/**
	 * Minimum gap in milliseconds between two notifications (86,400,000 ms = 24 hours). It is
	 * static, so a value loaded in showNotification stays for the rest of the process.
	 */
	public static int SPACE_NOTIFACATION_TIEM = 86400000;
	/**
	 * Repeat interval of the alarm in milliseconds (3,600,000 ms = one hour); DeleteMainActivity
	 * uses it too.
	 */
	public static int ALARM_TIME = 3600000;
	public static final String NOTIFA_ACTION = "com.stane.notifa";

	// Shows the reminder notification once the configured interval has passed
	// while the app is not running.
	void showNotification() {
		SharedPreferences sharedPreferences = getSharedPreferences("data", 0);
		if (sharedPreferences.getBoolean("notifacation_switch", true)) {
			long lastNotifaTime = sharedPreferences.getLong("last_notifa_time",
					0L);
			long currentTimeMillis = System.currentTimeMillis();
			// A missing key reads as -1, so the stored interval replaces the current one only when
			// it is positive.
			if (ApplicationContext.sharepre != null
					&& ApplicationContext.sharepre.getInt(NOTIFA_SPACE_TIME, -1) > 0) {
				SPACE_NOTIFACATION_TIEM = ApplicationContext.sharepre.getInt(
						NOTIFA_SPACE_TIME, -1);
			}
			// A last time of 0 means no time was ever recorded, so nothing is shown. Example: last
			// = 1,000,000 and now = 87,400,000 gives a difference of 86,400,000, which meets the
			// default gap, so the notification is posted.
			if (!ApplicationContext.isRunning && lastNotifaTime > 0L
					&& currentTimeMillis - lastNotifaTime >= SPACE_NOTIFACATION_TIEM) {
				AnalyticsUtils.GATrack("通知功能", "展示通知次数", "BmService");
				Notification notification = new Notification(R.drawable.tuijian_handler_open,
						"有新的暴走漫画了，快去看看吧", System.currentTimeMillis());
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				Intent intent = new Intent(this, LoadActivity.class);
				intent.putExtra("from", "notifa");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				PendingIntent contentIntent = PendingIntent.getActivity(this,
						2131034113, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				notification.contentIntent = contentIntent;
				notification.setLatestEventInfo(this, "暴走漫画",
						"有新的暴走漫画了，快去看看吧！", contentIntent);
				((NotificationManager) getSystemService(NOTIFICATION_SERVICE))
						.notify(1, notification);
				// Saving "now" restarts the gap, so hourly alarm ticks inside the next interval
				// post nothing.
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putLong("last_notifa_time", currentTimeMillis);
				editor.commit();
			}
		}
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		alarmStarted = false;
		// The service restarts itself right after it is destroyed, and the new onStartCommand
		// schedules the alarm again.
		Intent intent = new Intent(this, BmService.class);
		startService(intent);
	}

	public int onStartCommand(Intent intent, int flags, int startId) {

		// This assumes ApplicationContext.sharepre is set whenever umengParams is present;
		// showNotification reads the value back under the same key.
		if (ApplicationContext.umengParams != null) {
			SharedPreferences.Editor editor = ApplicationContext.sharepre
					.edit();
			editor.putInt(NOTIFA_SPACE_TIME,
					ApplicationContext.umengParams.getNotifactionTime());
			editor.commit();
		}

		if (!alarmStarted) {
			startGetCountService(ALARM_TIME);
			alarmStarted = true;
		}
		// If the system kills the service, it recreates it and redelivers the last intent.
		return START_REDELIVER_INTENT;
	}

	public void startGetCountService(int curTime) {
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		Intent intentAlarm = new Intent(NOTIFA_ACTION);
		PendingIntent sender = PendingIntent.getBroadcast(this, 0, intentAlarm,
				0);
		// The first broadcast fires at once and then repeats every curTime ms, waking the device.
		// Request code 0 with the same action yields an equal PendingIntent, so a repeat call
		// replaces the earlier alarm.
		am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
				curTime, sender);

		IntentFilter filter = new IntentFilter();
		filter.addAction(NOTIFA_ACTION);
		NotifaReceiver receiver = new NotifaReceiver(this);
		registerReceiver(receiver, filter);
	}

}
