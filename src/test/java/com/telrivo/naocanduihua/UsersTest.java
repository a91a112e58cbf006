/*
 * Covers account flows: login checks and failure from my centre, registering with a taken name and
 * then a new one, logout as seen by an open centre, my centre and another user's centre, an empty
 * centre, a missing user, the coins page, and a password containing '+' and a space. Activities
 * are built with start from the Intent the previous one recorded, and results are delivered by
 * hand with receiveResult, because Robolectric does not pass them between activities. text, click
 * and find take either an Activity or a View. addWorks puts articles straight into the server
 * store, which is where counts such as 33 and 34 come from.
 */
package com.telrivo.naocanduihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sky.manhua.b.DbManager;
import com.sky.manhua.comment.BaoApi;
import com.sky.manhua.comment.MenuPopupWindow;
import com.sky.manhua.entity.Article;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Store;

/** Log in, register, log out, my centre. */
@RunWith(AppTestRunner.class)
public class UsersTest {

	/**
	 * Every test starts from the seed store and logged out.
	 */
	@Before
	public void setUp() {
		TestSupport.startServer();
		ApplicationContext.user = null;
	}

	/** My centre as the menu opens it: logged out it asks for a login, and the login fills it. */
	@Test
	public void loginFromMyCentre() {
		// With isMyCenter true and no user, the centre starts the login screen for a result at
		// once.
		Intent menu = intent(PeopleCenterActivity.class).putExtra("isMyCenter", true);
		PeopleCenterActivity centre = start(PeopleCenterActivity.class, menu);
		Intent toLogin = shadowOf(centre).getNextStartedActivityForResult().intent;
		assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

		LoginActivity login = start(LoginActivity.class, toLogin);
		// The username is checked before the password, and both checks run before any request, so
		// their toasts show without waiting.
		click(login, R.id.btn_login);
		assertEquals(login.getString(R.string.username_empty), ShadowToast.getTextOfLatestToast());
		text(login, R.id.et_username, "test");
		click(login, R.id.btn_login);
		assertEquals(login.getString(R.string.password_empty), ShadowToast.getTextOfLatestToast());
		text(login, R.id.et_password, "wrong");
		click(login, R.id.btn_login);
		// The failure toast comes after the server replies, and the user stays null.
		TestSupport.waitFor(() -> login.getString(R.string.login_failed).equals(ShadowToast.getTextOfLatestToast()));
		assertNull(ApplicationContext.user);

		text(login, R.id.et_password, "test123");
		click(login, R.id.btn_login);
		// A successful login finishes with SUCCESS and saves the user to the database, where
		// "test" has uid 1.
		TestSupport.waitFor(login::isFinishing);
		assertEquals(LoginActivity.SUCCESS, shadowOf(login).getResultCode());
		assertEquals("test", ApplicationContext.user.getUsername());
		assertEquals(1, DbManager.getUserFromDb().getUid());

		// Delivering SUCCESS makes the centre load the 13 seed works of "test". Child 0 of the
		// list is the header.
		shadowOf(centre).receiveResult(toLogin, LoginActivity.SUCCESS, null);
		TestSupport.waitFor(() -> centre.articleList.size() == 13);
		assertEquals("test", text(centre.listView.getChildAt(0), R.id.people_name_text));
		// the centre loads its profile more than once: let the last reply arrive before the next test
		long settled = System.currentTimeMillis() + 1500;
		// waitFor keeps idling the main looper during this 1.5 s of wall-clock time, so the late
		// replies are handled inside this test.
		TestSupport.waitFor(() -> System.currentTimeMillis() > settled);
	}

	/** Register from the login screen: the checks, a taken name, then a new user logged in. */
	@Test
	public void register() {
		LoginActivity login = start(LoginActivity.class, null);
		click(login, R.id.btn_register);
		// Register is started for a result, which is how the login screen later receives code
		// 1001.
		Intent toRegister = shadowOf(login).getNextStartedActivityForResult().intent;
		RegisterActivity register = start(RegisterActivity.class, toRegister);
		// On an empty form the username toast comes first. With a name and password set, the email
		// toast follows, so the email is checked last.
		click(register, R.id.register);
		assertEquals(register.getString(R.string.input_username), ShadowToast.getTextOfLatestToast());
		text(register, R.id.et_username, "test");
		text(register, R.id.et_password, "secret1");
		click(register, R.id.register);
		assertEquals(register.getString(R.string.input_email), ShadowToast.getTextOfLatestToast());
		text(register, R.id.et_email, "new@example.com");
		click(register, R.id.register);
		// A taken name shows in erroText, not as a toast; "test" already exists in the seed.
		TestSupport.waitFor(() -> text(register, R.id.erroText).length() > 0);
		assertEquals("用户名已经被占用", text(register, R.id.erroText));

		text(register, R.id.et_username, "xiaohong");
		click(register, R.id.register);
		// Success finishes with result code 1001 and saves the new user to the database.
		TestSupport.waitFor(register::isFinishing);
		assertEquals(1001, shadowOf(register).getResultCode());
		assertEquals("xiaohong", DbManager.getUserFromDb().getUsername());

		// the login screen logs the new user in with the name and password kept
		shadowOf(login).receiveResult(toRegister, 1001, null);
		TestSupport.waitFor(login::isFinishing);
		assertEquals(LoginActivity.SUCCESS, shadowOf(login).getResultCode());
		// Logging in gives the user a token from the server.
		assertNotNull(ApplicationContext.user.getToken());
		assertEquals("xiaohong", ApplicationContext.user.getUsername());
	}

	/** Log out in the settings: the saved user goes and my centre, still open, asks for a login again. */
	@Test
	public void logout() {
		// Saves the user as a login would, so that logout has a stored user to remove.
		DbManager.saveUser(TestSupport.login("test", "test123"));
		PeopleCenterActivity centre = start(PeopleCenterActivity.class, null);
		TestSupport.waitFor(() -> centre.articleList.size() == 13);
		// the centre loads its profile more than once as it starts: let the last reply arrive
		long settled = System.currentTimeMillis() + 1500;
		TestSupport.waitFor(() -> System.currentTimeMillis() > settled);
		SettingActivity settings = start(SettingActivity.class, null);
		assertEquals("test", text(settings, R.id.username_view));

		// Logout clears the user in memory, removes the saved user, and relabels the settings
		// screen at once, without waiting.
		click(settings, R.id.logout_button);
		assertNull(ApplicationContext.user);
		assertNull(DbManager.getUserFromDb());
		assertEquals("未登录", text(settings, R.id.username_view));
		// The centre is still alive and reacts to the logout: it empties its works and lays out a
		// header showing the login hint.
		TestSupport.waitFor(() -> centre.articleList.isEmpty());
		TestSupport.waitFor(() -> centre.listView.getChildCount() > 0);
		View header = centre.listView.getChildAt(0);
		assertEquals(View.VISIBLE, header.findViewById(R.id.people_login_hint).getVisibility());

		// and logs in again from its header
		click(header, R.id.people_login_button);
		// The request code must be LOGIN_RESQUEST_CODE. The login is done through the API, and
		// then SUCCESS is delivered as the login screen would.
		ShadowActivity.IntentForResult toLogin = shadowOf(centre).getNextStartedActivityForResult();
		assertEquals(PeopleCenterActivity.LOGIN_RESQUEST_CODE, toLogin.requestCode);
		TestSupport.login("test", "test123");
		shadowOf(centre).receiveResult(toLogin.intent, LoginActivity.SUCCESS, null);
		TestSupport.waitFor(() -> centre.articleList.size() == 13);
	}

	/** My centre: header counts, all my works page by page, pull to refresh, the details page, the menu. */
	@Test
	public void myCentre() {
		// The 13 seed works of user 1 plus 20 added give 33, and currentPage 2 shows they arrived
		// over two pages.
		TestSupport.login("test", "test123");
		addWorks(1, 20);
		PeopleCenterActivity centre = start(PeopleCenterActivity.class, null);
		TestSupport.waitFor(() -> centre.articleList.size() == 33);
		assertEquals(2, centre.currentPage);
		View header = centre.listView.getChildAt(0);
		// The header counts come from the seed profile of "test".
		assertEquals("2\n关注", text(header, R.id.people_focus_text));
		assertEquals("4\n粉丝", text(header, R.id.people_fans_text));
		assertEquals("500", text(header, R.id.people_coins_text));

		click(header, R.id.people_detail_button);
		PeopleDetailActivity detail = next(centre, PeopleDetailActivity.class);
		assertEquals("38", text(detail, R.id.publish));
		click(detail, R.id.btn_back);
		assertTrue(detail.isFinishing());

		// One more work makes 34 after a refresh, so the reload picks up an article added after
		// the first load.
		addWorks(1, 1);
		centre.onUpdate();
		TestSupport.waitFor(() -> centre.articleList.size() == 34);

		// Position 1 is the first work, articleList index 0, because the header is at 0. It is
		// passed on under "popular.comment.key".
		centre.listView.performItemClick(null, 1, 1);
		Article work = shadowOf(centre).getNextStartedActivity().getParcelableExtra("popular.comment.key");
		assertEquals(((Article) centre.articleList.get(0)).getId(), work.getId());

		click(centre, R.id.people_header_new_post_button);
		// The popup is read from the application's shadow as the latest PopupWindow.
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(menu instanceof MenuPopupWindow && menu.isShowing());
	}

	/** Another user's centre as a fans list opens it (id extra): the header, the works, unfollow. */
	@Test
	public void otherCentre() {
		TestSupport.login("test", "test123");
		// This is the Intent a fans list would send: user 3 with isMyCenter false. The centre
		// shows that user's 5 works and a follow state already on.
		Intent fromFans = intent(PeopleCenterActivity.class)
				.putExtra("id", 3).putExtra("isMyCenter", false);
		PeopleCenterActivity centre = start(PeopleCenterActivity.class, fromFans);
		TestSupport.waitFor(() -> centre.articleList.size() == 5);
		View header = centre.listView.getChildAt(0);
		assertEquals("laowang", text(header, R.id.people_name_text));
		assertEquals("已关注", text(header, R.id.people_follow_button));
		// Unfollowing is checked both on the re-read header and in the server's follow relation
		// through ProfilesTest.following.
		click(header, R.id.people_follow_button);
		TestSupport.waitFor(() -> "加关注".equals(text(centre.listView.getChildAt(0), R.id.people_follow_button)));
		assertFalse(ProfilesTest.following(1, 3));
		click(centre, R.id.back_button);
		assertTrue(centre.isFinishing());
	}

	/** A new user's centre says there are no works yet; a user the server lacks leaves the retry button. */
	@Test
	public void emptyCentreAndMissingUser() {
		// The user is registered through the API and logged in, so the centre belongs to a user
		// with no works.
		BaoApi.regist("xiaohong", "secret1", "new@example.com");
		TestSupport.login("xiaohong", "secret1");
		PeopleCenterActivity mine = start(PeopleCenterActivity.class, null);
		View footer = mine.listView.findViewWithTag("footview");
		// A height above 0 means the footer has been laid out, so its window location is usable
		// for the touch below.
		TestSupport.waitFor(() -> footer.getVisibility() == View.VISIBLE && footer.getHeight() > 0);
		assertEquals("还没有发表过神作...", text(footer, 2131427461));
		// a tap on the footer opens no work
		int[] at = new int[2];
		footer.getLocationInWindow(at);
		long t = SystemClock.uptimeMillis();
		// A down and an up one pixel inside the footer's corner, sent through the decor view, go
		// through the list's own touch handling as a real tap would.
		mine.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
		mine.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1, 0));
		// One second on the looper lets any click handling run before the check that no activity
		// was started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(shadowOf(mine).getNextStartedActivity());

		// Id 999 is not in the store: the load fails, the refresh button shows, and the list stays
		// empty.
		Intent missing = intent(PeopleCenterActivity.class)
				.putExtra("id", 999).putExtra("isMyCenter", false);
		PeopleCenterActivity other = start(PeopleCenterActivity.class, missing);
		TestSupport.waitFor(() -> other.refreshButton.getVisibility() == View.VISIBLE);
		assertTrue(other.articleList.isEmpty());
	}

	/** About coins shows the rules and its button closes it. */
	@Test
	public void aboutCoins() {
		AboutCoinActivity about = start(AboutCoinActivity.class, null);
		assertTrue(text(about, R.id.info_text).contains("尼玛币"));
		click(about, R.id.confirm_button);
		assertTrue(about.isFinishing());
	}

	/**
	 * setup() runs create, start and resume; a null Intent builds the activity with a default
	 * Intent.
	 */
	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Builds the activity that from last started, using up that recorded Intent.
	 */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		return start(type, shadowOf(from).getNextStartedActivity());
	}

	static Intent intent(Class<?> type) {
		return new Intent(ApplicationContext.mContext, type);
	}

	/** A password with a plus and a space logs in: the login URL carries it as typed. */
	@Test
	public void loginWithPlusAndSpaceInPassword() {
		// The user is registered through the API, so that only the login screen's request carries
		// the '+' and space.
		BaoApi.regist("xiaoli", "a+b 12", "li@example.com");
		LoginActivity login = start(LoginActivity.class, null);
		text(login, R.id.et_username, "xiaoli");
		text(login, R.id.et_password, "a+b 12");
		click(login, R.id.btn_login);
		TestSupport.waitFor(login::isFinishing);
		assertEquals(LoginActivity.SUCCESS, shadowOf(login).getResultCode());
		assertEquals("xiaoli", ApplicationContext.user.getUsername());
	}

	/**
	 * Works for an Activity or a View; any other root fails the cast.
	 */
	private static View find(Object root, int id) {
		return root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
	}

	/**
	 * Assumes a TextView, which also covers Buttons.
	 */
	static String text(Object root, int id) {
		return ((TextView) find(root, id)).getText().toString();
	}

	static void click(Object root, int id) {
		find(root, id).performClick();
	}

	/**
	 * The three-argument form sets an EditText, while the two-argument form reads text.
	 */
	private static void text(Activity activity, int id, String value) {
		((EditText) activity.findViewById(id)).setText(value);
	}

	/** Adds n published works of the user in group 295, as an upload would. */
	static void addWorks(int userId, int n) {
		Store store = StandInServer.store();
		synchronized (store) {
			// Copies the picture fields from the user's first existing article, so the new rows
			// look like real ones. get() throws if the user has no article.
			Store.Article model = store.articles.values().stream().filter(a -> a.userId == userId).findFirst().get();
			for (int i = 0; i < n; i++) {
				Store.Article a = new Store.Article();
				// Ids follow the store's size: with 40 articles the first new id is 9040, and
				// since each put grows the map, the ids in one call run 9040, 9041, and so on.
				a.id = 9000 + store.articles.size();
				a.groupId = 295;
				a.userId = userId;
				a.content = "新作" + i;
				a.picUrl = model.picUrl;
				a.smallPicUrl = model.smallPicUrl;
				a.imageWidth = model.imageWidth;
				a.imageHeight = model.imageHeight;
				a.createdAt = model.createdAt;
				store.articles.put(a.id, a);
			}
		}
	}
}
