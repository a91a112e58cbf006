/*
 * Covers the splash screen LoadActivity and what follows it: saved-user login, the offline retry
 * dialog, remote parameters that prompt a forced update and set the reminder interval, and three
 * expiry checks that exit on a flag. clear runs before and after each test to restart the server
 * and drop the user, the remote parameters and the saved user, so no static state crosses tests.
 * Exits are counted by installing HomeTest.ExitTrap as the security manager, and each test that
 * installs it removes it in finally.
 */
package com.telrivo.naocanduihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sky.manhua.b.DbManager;
import com.sky.manhua.entity.UserAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/** The start and the remote parameters with the update prompt and the expiry checks. */
@RunWith(AppTestRunner.class)
public class StartTest {

	/**
	 * Holds the remote parameters as JSON. update_now, update_msg and update_url drive the update
	 * dialog, and notifacation_time is the value BmService must store as its interval.
	 */
	private static final String PARAMS = "{\"show_hander\":false,\"show_waps\":false,\"show_banner\":false,"
			+ "\"update_now\":true,\"update_msg\":\"新版本修正了很多问题\","
			+ "\"update_url\":\"http://files.service.example/app.apk\",\"app_anim\":false,\"banner_type\":0,"
			+ "\"notifacation_time\":7200000,\"is_show_comment_ad\":false}";

	@Before
	@After
	public void clear() {
		TestSupport.startServer();
		ApplicationContext.user = null;
		ApplicationContext.umengParams = com.stane.common.AppConfig.umengParams = null;
		DbManager.deleteUser();
	}

	/**
	 * Waits until the activity has started something, then takes that intent, for starts that do
	 * not happen within setup itself.
	 */
	private static Intent started(android.app.Activity activity) {
		TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The splash sets the default brightness, logs the saved user in and opens the home list. */
	@Test
	public void startLogsInSavedUserAndOpensHome() {
		// A user saved with only a name and password must come back from LoadActivity logged in,
		// with a non-empty token.
		UserAccount saved = new UserAccount();
		saved.setUsername("xiaoming");
		saved.setPassword("xiaoming123");
		DbManager.saveUser(saved);

		LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
		// The key ligth is spelled as the app stores it. The default of -10 makes a missing value
		// fail, while 0.5 is the expected starting brightness.
		assertEquals(0.5f, ApplicationContext.sharepre.getFloat("ligth", -10), 0f);
		Intent next = started(load);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(load.isFinishing());
		assertEquals("xiaoming", ApplicationContext.user.getUsername());
		assertFalse(ApplicationContext.user.getToken().isEmpty());
	}

	/** Without network: the retry dialog; OK opens the wireless settings, cancel goes on. */
	@Test
	public void startWithoutNetworkShowsRetryDialog() {
		Context app = RuntimeEnvironment.getApplication();
		// Every network the connectivity service reports is marked disconnected, so LoadActivity
		// sees no connection at all.
		for (NetworkInfo network : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getAllNetworkInfo()) {
			shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		ActivityController<LoadActivity> controller = Robolectric.buildActivity(LoadActivity.class).setup();
		LoadActivity load = controller.get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("网络连接失败", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(load).getNextStartedActivity().getAction());

		// back from the settings, still offline: asked again; cancel goes on
		controller.pause().resume();
		// Resuming while still offline must show a new dialog rather than the old one. Its cancel
		// lets the start go on to MainActivity with no user logged in.
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(dialog, again);
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MainActivity.class.getName(), started(load).getComponent().getClassName());
		assertNull(ApplicationContext.user);
	}

	/**
	 * The "bm_params" remote parameters reach the home screen, which asks for the forced update;
	 * the expiry check runs against its host, which answers nothing, and the app goes on.
	 */
	@Test
	public void remoteParamsPromptUpdateAndExpiryCheckFindsNothing() {
		// The parameters arrive through a system property, which is cleared in finally along with
		// the security manager so later tests run without them.
		System.setProperty("umeng.bm_params", PARAMS);
		HomeTest.ExitTrap trap = new HomeTest.ExitTrap();
		System.setSecurityManager(trap);
		try {
			LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
			Intent next = started(load);
			MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();

			AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("新版本修正了很多问题", shadowOf(update).getMessage().toString());
			update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			Intent browser = shadowOf(home).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, browser.getAction());
			assertEquals("http://files.service.example/app.apk", browser.getDataString());

			// the reminder service takes its interval from the same parameters
			Intent service = shadowOf(home).getNextStartedService();
			Robolectric.buildService(BmService.class, service).create().startCommand(0, 1);
			assertEquals(7200000, ApplicationContext.sharepre.getInt(BmService.NOTIFA_SPACE_TIME, -1));

			// lastTime being set shows the expiry check was started. The test waits for every
			// ForceExitParser thread to end before checking that no exit was counted and home is
			// still open.
			assertTrue(home.prefs.getLong("lastTime", 0) > 0);
			TestSupport.waitFor(() -> Thread.getAllStackTraces().keySet().stream()
					.noneMatch(t -> t instanceof ForceExitParser));
			TestSupport.waitFor(() -> true);
			assertEquals(0, trap.exits);
			assertFalse(home.isFinishing());
		} finally {
			System.setSecurityManager(null);
			System.clearProperty("umeng.bm_params");
		}
	}

	/** The three expiry checks end the app only on their flag; empty or short answers pass. */
	@Test
	public void expiryChecksExitOnlyOnTheirFlag() {
		// Builds 15 fields of the form <strong>fN</strong>= and then a last field. keep ends that
		// field with x-y, and stop ends it with x-<strong>n</strong>, the flag that ends the app.
		StringBuilder page = new StringBuilder();
		for (int i = 0; i < 15; i++) {
			page.append("<strong>f").append(i).append("</strong>=");
		}
		String keep = page + "x-y";
		String stop = page + "x-<strong>n</strong>";
		HomeTest.ExitTrap trap = new HomeTest.ExitTrap();
		System.setSecurityManager(trap);
		try {
			// Each check's handleResult is called directly with a null first argument, so only the
			// parsing and the exit decision are exercised.
			List<Consumer<String>> checks = Arrays.asList(
					new ForceExitParser(null, "http://config-check.example/")::handleResult,
					new ExitCheckParser(null, "http://ping.service.example/")::handleResult,
					new ExitCheckRequest(null, "http://status-check.example/")::handleResult);
			for (Consumer<String> check : checks) {
				int before = trap.exits;
				// null, an empty string, the short a=b and keep must leave exits unchanged, and
				// stop must add exactly one, for each of the three checks.
				for (String answer : new String[] { null, "", "a=b", keep }) {
					check.accept(answer);
				}
				assertEquals(before, trap.exits);
				check.accept(stop);
				assertEquals(before + 1, trap.exits);
			}
		} finally {
			System.setSecurityManager(null);
		}
	}
}
