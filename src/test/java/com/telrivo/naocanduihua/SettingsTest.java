/*
 * Exercises the settings screen and the screens it leads to, with a fresh server and no logged-in
 * user before each test. One test goes from the home menu into settings and checks that brightness
 * and the reminder switch set there take effect in MainActivity and BmService. The others check
 * the cache size and clearing dialog; the update, feedback, share, agreement and back actions; and
 * HelpActivity fed with a work fetched from the server. open builds SettingActivity with
 * isMyCenter set, and text reads a TextView's string under any root view.
 */
package com.telrivo.naocanduihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sky.manhua.comment.HttpUtil;
import com.sky.manhua.comment.ImageLoader2;
import com.sky.manhua.comment.JsonParser;
import com.sky.manhua.entity.ApiUrls;
import com.sky.manhua.entity.MyWork;
import com.sky.manhua.entity.UserAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

/** Settings, the user agreement and the help list. */
@RunWith(AppTestRunner.class)
public class SettingsTest {

	/**
	 * ApplicationContext.user is cleared here, so only helpListsTheWork, which logs in itself,
	 * runs as a user.
	 */
	@Before
	public void setUp() {
		TestSupport.startServer();
		ApplicationContext.user = null;
	}

	private static SettingActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class);
		// setup runs create, start and resume, so the returned activity already has its views and
		// listeners in place.
		return Robolectric.buildActivity(SettingActivity.class, intent.putExtra("isMyCenter", true)).setup().get();
	}

	private static String text(android.view.View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * From the home's bottom menu: the seek bar sets the brightness the home applies again when
	 * it comes back, following the system undoes it; the switch off keeps BmService's reminder away.
	 */
	@Test
	public void brightnessAndReminderSwitchReachOtherScreens() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
		MainActivity home = controller.get();
		// The setting entry lives in the popup opened by main_post_btn, so the popup is shown
		// first and found as the application's latest popup window.
		home.findViewById(R.id.main_post_btn).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.menu_setting_button).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		// Pausing home before settings opens lets the later resume replay home's resume, where the
		// stored brightness is applied again.
		controller.pause();
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();

		CheckBox follow = (CheckBox) settings.findViewById(R.id.follow_system_checkbox);
		SeekBar seekBar = (SeekBar) settings.findViewById(R.id.light_seekbar);
		assertTrue(follow.isChecked());
		assertFalse(seekBar.isEnabled());
		// While follow-system is checked, the seek bar is disabled. Unchecking it enables the bar,
		// and progress 3 then gives 0.3 on the settings window.
		follow.performClick();
		assertTrue(seekBar.isEnabled());
		seekBar.setProgress(3);
		assertEquals(0.3f, settings.getWindow().getAttributes().screenBrightness, 0.001f);
		controller.resume();
		// Home's window also shows 0.3 after resuming, so the value was stored and not only set on
		// the settings window.
		assertEquals(0.3f, home.getWindow().getAttributes().screenBrightness, 0.001f);
		// settings opened again show the same
		SettingActivity again = open();
		// A second SettingActivity must read the stored state back: follow-system off and progress
		// 3.
		assertFalse(((CheckBox) again.findViewById(R.id.follow_system_checkbox)).isChecked());
		assertEquals(3, ((SeekBar) again.findViewById(R.id.light_seekbar)).getProgress());
		again.findViewById(R.id.follow_system_checkbox).performClick();
		controller.pause().resume();
		// With follow-system checked again, home's resume sets -1, the window value that means no
		// brightness override.
		assertEquals(-1f, home.getWindow().getAttributes().screenBrightness, 0.001f);

		// the reminder switch: off, no reminder a day after the app closed; on again, the reminder
		CheckBox reminder = (CheckBox) again.findViewById(R.id.notification_switch);
		// The switch starts checked. Clearing it and destroying home sets up the case where
		// BmService would otherwise remind: app closed and last_notifa_time 25 hours back.
		assertTrue(reminder.isChecked());
		reminder.performClick();
		controller.pause().stop().destroy();
		BmService service = Robolectric.buildService(BmService.class).create().get();
		NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
		long dayAgo = System.currentTimeMillis() - Duration.ofHours(25).toMillis();
		ApplicationContext.sharepre.edit().putLong("last_notifa_time", dayAgo).commit();
		// showNotification is called directly rather than through an alarm, so the switch alone
		// decides between zero and one notification.
		service.showNotification();
		assertEquals(0, shadowOf(manager).size());
		reminder.performClick();
		service.showNotification();
		assertEquals(1, shadowOf(manager).size());
	}

	/** The image cache's size on opening; clearing it after the dialog's 确定 (取消 keeps it). */
	@Test
	public void cacheSizeAndClearing() throws Exception {
		// A 1572864-byte file, 1.5 times 1048576 bytes, in the loader's pics folder makes up the
		// cache. The screen must therefore show 1.5 M once its size count finishes.
		File cached = new File(ImageLoader2.getRootDir(), "pics/1.bm");
		cached.getParentFile().mkdirs();
		try (RandomAccessFile file = new RandomAccessFile(cached, "rw")) {
			file.setLength(1572864);
		}
		SettingActivity settings = open();
		TextView size = (TextView) settings.findViewById(R.id.cache_size_txt);
		TestSupport.waitFor(() -> "1.5 M".equals(size.getText().toString()));

		settings.findViewById(R.id.clear_cache_layout).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The negative button closes the dialog and keeps the file. The positive one then clears:
		// the label drops to 0.0 M and a toast appears, while the root directory's removal is
		// waited for separately.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertTrue(cached.exists());
		settings.findViewById(R.id.clear_cache_layout).performClick();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals("0.0 M", size.getText().toString());
		assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
		TestSupport.waitFor(() -> !new File(ImageLoader2.getRootDir()).exists());
	}

	/** Update check, feedback, sharing the app, the user agreement and back. */
	@Test
	public void updateFeedbackShareAgreementAndBack() {
		SettingActivity settings = open();
		// The update click must toast that the version is current. The two direct listener calls
		// show that results 2 and 3 give the no-wifi and timeout toasts.
		settings.findViewById(R.id.update_layout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("当前版本为最新版", ShadowToast.getTextOfLatestToast());
		new UmengUpdateResultListener(settings).onUpdateReturned(2, null);
		assertEquals("没有wifi连接， 只在wifi下更新", ShadowToast.getTextOfLatestToast());
		new UmengUpdateResultListener(settings).onUpdateReturned(3, null);
		assertEquals("连接超时，请您重试", ShadowToast.getTextOfLatestToast());

		settings.findViewById(R.id.feedback_layout).performClick();
		// Feedback leaves exactly one log entry under that tag, which is all this test observes of
		// it.
		assertEquals(1, ShadowLog.getLogsForTag("UMFeedbackService").size());

		settings.findViewById(R.id.share_app_layout).performClick();
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Sharing starts a chooser that wraps an ACTION_SEND intent, whose text must end with the
		// app's download address.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://yun.comics.example/Expression/comics.apk"));

		settings.findViewById(R.id.user_agreement_layout).performClick();
		Intent next = shadowOf(settings).getNextStartedActivity();
		// The agreement screen is built from the intent that settings started. Its close button
		// finishes it, and settings' header back button then finishes settings.
		UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class, next).setup().get();
		assertTrue(text(agreement.getWindow().getDecorView(), R.id.user_agreement_content).startsWith("欢迎使用本应用"));
		agreement.findViewById(R.id.close_button).performClick();
		assertTrue(agreement.isFinishing());

		settings.findViewById(R.id.header_back_button).performClick();
		assertTrue(settings.isFinishing());
	}

	/** HelpActivity, started by its own intent with a work from the server, lists it under its author. */
	@Test
	public void helpListsTheWork() {
		UserAccount user = TestSupport.login("test", "test123");
		// The work is fetched with the logged-in user's uid and token and parsed with the app's
		// own JsonParser. Only the first item goes into the work extra.
		MyWork work = (MyWork) JsonParser.parseMyWorks(HttpUtil.doGet(
				ApiUrls.getMyWorkUrl(user.getUid(), user.getToken(), 1, 14))).get(0);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class).putExtra("work", work);
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
		assertEquals("test", text(help.getWindow().getDecorView(), R.id.title));
		ListView list = (ListView) help.findViewById(R.id.help_list);
		// getView is called directly, so no layout pass is needed. The first row's holder_desc
		// must equal the work's content, and the title shows the author, test.
		assertEquals(work.getContent(), text(list.getAdapter().getView(0, null, list), R.id.holder_desc));
		help.findViewById(R.id.back).performClick();
		assertTrue(help.isFinishing());
	}
}
