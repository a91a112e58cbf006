package com.telrivo.naocanduihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.Arrays;

/** The new-content counts, the refresh receivers and the reminder notification. */
@RunWith(AppTestRunner.class)
public class ReminderTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
		ApplicationContext.umengParams = null;
	}

	private static ShadowAlarmManager alarms() {
		Context app = RuntimeEnvironment.getApplication();
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	/** Fires the scheduled alarm whose broadcast has this action. */
	private static void fire(String action) throws Exception {
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
			if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
				alarm.operation.send();
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no alarm for " + action);
	}

	/**
	 * The home screen stores the count at once and again on its hourly alarm, which also
	 * restarts BmService through BMBroadCast; once the app is closed and a day has passed, the
	 * service's alarm posts the reminder, once per interval.
	 */
	@Test
	public void countsAlarmsAndReminder() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
		MainActivity home = controller.get();
		TestSupport.waitFor(() -> home.prefs.getInt("old_count", 0) == 29);
		Intent service = shadowOf(home).getNextStartedService();
		assertEquals(BmService.class.getName(), service.getComponent().getClassName());

		HomeTest.setState(19, "pending", "publish");
		fire("com.baoman.broadcast");
		TestSupport.waitFor(() -> home.prefs.getInt("old_count", 0) == 34);
		// a list that has loaded says so; with a stored count the home screen stops asking
		home.sendBroadcast(new Intent("com.baoman.refresh"));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.updateEnabled);
		assertEquals(BmService.class.getName(), shadowOf(home.getApplication()).getNextStartedService()
				.getComponent().getClassName());

		Robolectric.buildService(BmService.class, service).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
		// the app was last closed a day ago, but runs now: no reminder
		long dayAgo = System.currentTimeMillis() - Duration.ofHours(25).toMillis();
		home.prefs.edit().putLong("last_notifa_time", dayAgo).commit();
		fire(BmService.NOTIFA_ACTION);
		assertEquals(0, shadowOf(manager).size());

		// closed just now: none yet; a day later: the reminder
		controller.pause().stop().destroy();
		assertFalse(ApplicationContext.isRunning);
		fire(BmService.NOTIFA_ACTION);
		assertEquals(0, shadowOf(manager).size());
		home.prefs.edit().putLong("last_notifa_time", dayAgo).commit();
		fire(BmService.NOTIFA_ACTION);
		assertEquals(1, shadowOf(manager).size());
		Notification reminder = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("有新的暴走漫画了，快去看看吧", reminder.tickerText.toString());
		Intent open = shadowOf(reminder.contentIntent).getSavedIntent();
		assertEquals(LoadActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("notifa", open.getStringExtra("from"));

		manager.cancelAll();
		fire(BmService.NOTIFA_ACTION);
		assertEquals(0, shadowOf(manager).size());
	}

	/** From the other two homes: their counts seed old_count, their receivers come and go. */
	@Test
	public void otherHomesCountAndRegisterReceivers() throws Exception {
		for (Class<? extends Activity> type : Arrays.asList(OldMainActivity.class, DeleteMainActivity.class)) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, new Intent()).setup();
			SharedPreferences prefs = controller.get().getSharedPreferences("data", 0);
			prefs.edit().putInt("old_count", 0).commit();
			fire("com.baoman.broadcast");
			TestSupport.waitFor(() -> prefs.getInt("old_count", 0) == 29);
			controller.pause().stop().destroy();
			assertFalse(ApplicationContext.isRunning);
		}
	}
}
