package com.telrivo.naocanduihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.sky.manhua.b.DbHelper;
import com.sky.manhua.entity.Article;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;

import standin.StandInServer;
import standin.Store;

/** The home list, leaving it with back twice and the bottom menu. */
@RunWith(AppTestRunner.class)
public class HomeTest {

	@Before
	@After
	public void clear() {
		TestSupport.startServer();
		ApplicationContext.user = null;
		MainActivity.exitArmed = false;
		MainActivity.exitDisabled = false;
		MainActivity.currentViewId_online = 0;
	}

	private static MainActivity home() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().visible().get();
		TestSupport.waitFor(() -> home.dataList.size() > 0);
		return home;
	}

	static void setState(int group, String from, String to) {
		Store store = StandInServer.store();
		synchronized (store) {
			for (Store.Article a : store.articles.values()) {
				if (a.groupId == group && from.equals(a.state)) {
					a.state = to;
				}
			}
		}
	}

	private static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private static PopupWindow menu(Activity activity, int opener) {
		activity.findViewById(opener).performClick();
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(menu.isShowing());
		return menu;
	}

	private static Intent choose(Activity activity, int opener, int entry) {
		PopupWindow menu = menu(activity, opener);
		menu.getContentView().findViewById(entry).performClick();
		assertFalse(menu.isShowing());
		return shadowOf(activity).getNextStartedActivity();
	}

	/** A failed first page shows the reload button; then pages on scroll, pictures, pull. */
	@Test
	public void homeListReloadsPagesAndPulls() {
		setState(295, "publish", "hidden");
		MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().visible().get();
		TestSupport.waitFor(() -> home.refreshView.getVisibility() == View.VISIBLE);
		assertEquals(0, home.dataList.size());

		setState(295, "hidden", "publish");
		home.refreshView.performClick();
		TestSupport.waitFor(() -> home.dataList.size() == 10);
		assertEquals(View.GONE, home.refreshView.getVisibility());
		String picture = ((Article) home.dataList.get(0)).getPicUrl();
		TestSupport.waitFor(() -> {
			ImageView view = (ImageView) home.listView.findViewWithTag(picture);
			return view != null && view.getDrawable() instanceof BitmapDrawable;
		});

		// scrolled to the footer, the list asks for the next page, until all 26 are there
		AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(home.listView, "mOnScrollListener");
		for (int expected : new int[] { 20, 26 }) {
			home.listView.setSelection(home.dataList.size());
			shadowOf(home.getMainLooper()).idle();
			scroll.onScrollStateChanged(home.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			TestSupport.waitFor(() -> home.dataList.size() == expected);
		}
		assertFalse(home.firstLoad);

		// an article is published meanwhile; pulling the list down brings page 1 back with it
		setState(295, "pending", "publish");
		home.listView.setSelection(0);
		shadowOf(home.getMainLooper()).idle();
		View pull = home.pullToRefresh;
		long t = SystemClock.uptimeMillis();
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 30; y <= 400; y += 30) {
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
		TestSupport.waitFor(() -> home.dataList.size() == 10);
		assertEquals(91, ((Article) home.dataList.get(0)).getId());
	}

	/** Back once warns, the warning lapses after 2 s, back twice saves the "last" bookmark. */
	@Test
	public void backTwiceSavesLastBookmarkAndExits() {
		MainActivity home = home();
		home.listView.setSelection(4);
		shadowOf(home.getMainLooper()).idle();
		int seen = MainActivity.currentViewId_online;
		assertTrue(seen != 0 && seen != ((Article) home.dataList.get(0)).getId());

		ExitTrap trap = new ExitTrap();
		System.setSecurityManager(trap);
		try {
			back(home);
			assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
			TestSupport.waitFor(() -> !MainActivity.exitArmed);
			back(home);
			// each first press opens a new 2 s window
			TestSupport.waitFor(() -> !MainActivity.exitArmed);
			back(home);
			assertEquals(0, trap.exits);
			try {
				back(home);
			} catch (SecurityException exited) {
			}
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals(1, trap.exits);
		assertEquals(seen, home.prefs.getInt("last_view_id", 0));
		Cursor c = DbHelper.getInstance().getReadableDatabase()
				.rawQuery("select mark_id from bookmark where name=?", new String[] { "last" });
		assertTrue(c.moveToFirst());
		assertEquals(seen, c.getInt(0));
		c.close();
	}

	/** The bottom menu in its four modes, from the screens that show them. */
	@Test
	public void bottomMenuInEachMode() {
		TestSupport.login("test", "test123");
		MainActivity home = home();
		// mode 1: cancel only closes, an entry opens its screen over the home list
		PopupWindow first = menu(home, R.id.main_post_btn);
		first.getContentView().findViewById(R.id.menu_cancel_button).performClick();
		assertFalse(first.isShowing());
		Intent next = choose(home, R.id.main_title_tv, R.id.menu_download_button);
		assertEquals(DownloadActivity.class.getName(), next.getComponent().getClassName());
		assertFalse(home.isFinishing());

		// mode 2: its own entry only closes the menu; another opens and closes the packs screen
		Activity download = Robolectric.buildActivity(DownloadActivity.class, next).setup().get();
		assertEquals(null, choose(download, R.id.refresh_btn, R.id.menu_download_button));
		next = choose(download, R.id.refresh_wrapper, R.id.menu_center_button);
		assertEquals(PeopleCenterActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("isMyCenter", false));
		assertTrue(download.isFinishing());

		// mode 3 from my centre
		PeopleCenterActivity center = Robolectric.buildActivity(PeopleCenterActivity.class, next).setup().get();
		// its profile and works load first, so nothing of it is left running for the next test
		TestSupport.waitFor(() -> !center.articleList.isEmpty());
		assertEquals(null, choose(center, R.id.people_header_new_post_button, R.id.menu_center_button));
		next = choose(center, R.id.people_header_user_faver_button, R.id.menu_setting_button);
		assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(center.isFinishing());

		// mode 4 from the settings' login row: cancel closes the settings screen
		Activity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
		assertEquals(null, choose(settings, R.id.login_layout, R.id.menu_setting_button));
		assertEquals(null, choose(settings, R.id.login_button, R.id.menu_cancel_button));
		assertTrue(settings.isFinishing());
	}

	/** Stands in for the process end: counts System.exit calls and refuses them. */
	static final class ExitTrap extends SecurityManager {
		volatile int exits;

		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkPermission(Permission perm, Object context) {
		}

		@Override
		public void checkExit(int status) {
			exits++;
			throw new SecurityException("System.exit(" + status + ")");
		}
	}
}
