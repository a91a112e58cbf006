/*
 * Drives the profile screens against the server started before each test, logged in as user test.
 * It changes the avatar through the camera, gallery and crop results. It follows and unfollows
 * another user and opens that user's works, followings and followers. It checks a logged-out
 * follow and a user that fails to load, and it opens the fans, star and reward lists. Checks on
 * server state read the shared Store through avatarOf and following, each holding the store's
 * lock. The pick helper opens the avatar dialog from the centre's list header and waits for the
 * activity it starts for a result.
 */
package com.telrivo.naocanduihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;

import com.sky.manhua.entity.Fun;
import com.sky.manhua.entity.UserAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;
import standin.Store;

/** Change the avatar and another user's profile with its lists. */
@RunWith(AppTestRunner.class)
public class ProfilesTest {

	/**
	 * Runs before each test, so every test starts with a fresh server and user test logged in. The
	 * tests read user 1's record in the store as the logged-in user's.
	 */
	@Before
	public void setUp() {
		TestSupport.startServer();
		TestSupport.login("test", "test123");
	}

	/** Gallery, crop, upload: the server keeps the picture and my centre shows it. */
	@Test
	public void changeAvatar() {
		// Waiting for the 13 articles ensures the centre's first load has finished before the old
		// avatar name is recorded for the comparison at the end.
		PeopleCenterActivity centre = UsersTest.start(PeopleCenterActivity.class, null);
		TestSupport.waitFor(() -> centre.articleList.size() == 13);
		String before = avatarOf(1);

		// the camera asks for the crop of the file it wrote (the host's media scanner takes its name)
		Robolectric.setupContentProvider(MediaScanner.class, "media");
		// The dialog's positive button leads to the camera, started with request code 2. Its OK
		// result, delivered with no data Intent, must still make the centre ask for a crop with
		// code 3.
		pick(centre, DialogInterface.BUTTON_POSITIVE);
		ShadowActivity.IntentForResult camera = shadowOf(centre).getNextStartedActivityForResult();
		assertEquals(2, camera.requestCode);
		shadowOf(centre).receiveResult(camera.intent, Activity.RESULT_OK, null);
		ShadowActivity.IntentForResult crop = shadowOf(centre).getNextStartedActivityForResult();
		assertEquals(3, crop.requestCode);
		// The crop must target the file URI of head_photo under external storage, not the content
		// URI that MediaScanner returns. This crop is never answered; the gallery path below
		// supplies the picture.
		assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head_photo")), crop.intent.getData());

		// The negative button leads to the gallery, started with request code 1. Its OK result
		// carries a picked content URI, and the next crop request must ask for exactly that URI.
		pick(centre, DialogInterface.BUTTON_NEGATIVE);
		ShadowActivity.IntentForResult gallery = shadowOf(centre).getNextStartedActivityForResult();
		assertEquals(1, gallery.requestCode);
		Uri picked = Uri.parse("content://media/external/images/media/7");
		shadowOf(centre).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
		crop = shadowOf(centre).getNextStartedActivityForResult();
		assertEquals(picked, crop.intent.getData());
		// The crop result's data extra holds a 150 by 150 bitmap. Its width of 150 is what the
		// head image must show once the server's copy has been loaded back.
		Bitmap photo = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		shadowOf(centre).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));

		// The upload has reached the server once user 1's avatar in the store differs from the
		// name recorded at the start.
		TestSupport.waitFor(() -> !before.equals(avatarOf(1)));
		assertTrue(avatarOf(1).endsWith(".jpg"));
		// the centre reloads the profile and shows the picture the server now gives
		TestSupport.waitFor(() -> centre.profile.getAvatar().endsWith(avatarOf(1)) && centre.profile.bitmap != null);
		// headImageWidth gives 0 while no BitmapDrawable is set, so this wait keeps polling until
		// a picture as wide as the uploaded one is shown.
		TestSupport.waitFor(() -> headImageWidth(centre) == 150);
	}

	/** Another user's profile: follow and unfollow, then the works, followings and followers rows. */
	@Test
	public void otherUser() {
		// Runs before the detail screen starts, so whatever it puts on the server is there when
		// the works list below loads.
		UsersTest.addWorks(3, 2);
		Intent fromRow = UsersTest.intent(UserDetailActivity.class).putExtra("uid", 3).putExtra("uname", "laowang");
		UserDetailActivity detail = UsersTest.start(UserDetailActivity.class, fromRow);
		// The screen has loaded once userInfo is set. The unfollow button being visible at the
		// start means user 1 already follows user 3.
		TestSupport.waitFor(() -> detail.userInfo != null);
		assertEquals("laowang", detail.usernameView.getText().toString());
		assertEquals("2000", detail.salaryView.getText().toString());
		assertEquals(View.VISIBLE, detail.unfollowButton.getVisibility());

		// Each click is checked twice: on screen, by which button is visible, and in the server's
		// follows through following. The button state must therefore match what the server
		// recorded.
		detail.unfollowButton.performClick();
		TestSupport.waitFor(() -> detail.followButton.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, detail.unfollowButton.getVisibility());
		assertFalse(following(1, 3));
		detail.followButton.performClick();
		TestSupport.waitFor(() -> detail.unfollowButton.getVisibility() == View.VISIBLE);
		assertTrue(following(1, 3));

		// Rows 0, 1 and 2 of lvUserInfo open the works, the followings and the followers.
		// performItemClick with a null view is enough to reach the item listener.
		ListView rows = detail.findViewById(R.id.lvUserInfo);
		rows.performItemClick(null, 0, 0);
		OtherPeopleWorkActivity workList = UsersTest.next(detail, OtherPeopleWorkActivity.class);
		assertEquals("laowang", UsersTest.text(workList, R.id.userNameView));
		ListView workRows = workList.findViewById(R.id.gek_list_view);
		TestSupport.waitFor(() -> workRows.getCount() > 25);
		// the list's end asks for the next page
		AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(workRows, "mOnScrollListener");
		int shown = workRows.getCount();
		// Reporting the last five rows as visible, then the idle state, is what asks for the next
		// page. For example, with 26 rows this is onScroll(list, 21, 5, 26), and the count must
		// then reach 27.
		scroll.onScroll(workRows, shown - 5, 5, shown);
		scroll.onScrollStateChanged(workRows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		TestSupport.waitFor(() -> workRows.getCount() == 26 + 1);

		rows.performItemClick(null, 1, 1);
		FriendActivity followings = UsersTest.next(detail, FriendActivity.class);
		assertEquals("关注", UsersTest.text(followings, R.id.title));
		// Both the followings list and the followers list of user 3 hold two users once loaded.
		// Each title is read right after start.
		TestSupport.waitFor(() -> followings.users.size() == 2);

		rows.performItemClick(null, 2, 2);
		FriendActivity followers = UsersTest.next(detail, FriendActivity.class);
		assertEquals("粉丝", UsersTest.text(followers, R.id.title));
		TestSupport.waitFor(() -> followers.users.size() == 2);
		// A follower row opens UserDetailActivity again, and its uid extra is how that screen
		// knows whom to load. The default of -1 makes a missing extra fail the comparison.
		followers.listView.performItemClick(null, 0, 0);
		assertEquals(((UserAccount) followers.users.get(0)).getUid(), UsersTest.next(followers, UserDetailActivity.class).getIntent().getIntExtra("uid", -1));
	}

	/** Logged out, follow asks for a login; a user that fails to load opens no list; the friends footer pages. */
	@Test
	public void followLoggedOutAndPaging() {
		// Clearing ApplicationContext.user after setUp's login makes the screen run logged out.
		// The follow click then shows the login toast and starts LoginActivity.
		ApplicationContext.user = null;
		Intent intent = UsersTest.intent(UserDetailActivity.class).putExtra("uid", 4);
		UserDetailActivity detail = UsersTest.start(UserDetailActivity.class, intent);
		TestSupport.waitFor(() -> detail.userInfo != null);
		detail.followButton.performClick();
		assertEquals("请您先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

		// The same intent is reused with uid 999, a user that fails to load. Once the progress
		// view is gone, tapping the followers row must only show a toast and start nothing.
		intent.putExtra("uid", 999);
		UserDetailActivity missing = UsersTest.start(UserDetailActivity.class, intent);
		TestSupport.waitFor(() -> missing.loadingProgress.getVisibility() == View.GONE);
		((ListView) missing.findViewById(R.id.lvUserInfo)).performItemClick(null, 2, 2);
		assertEquals("暂时无法查看该用户的信息", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(missing).getNextStartedActivity());

		// FriendActivity opened for uid 1 with type 1 shows four users and one footer. Clicking
		// the footer removes it without adding users, so four is the whole list.
		Intent fans = UsersTest.intent(FriendActivity.class).putExtra("uid", 1).putExtra("type", 1);
		FriendActivity friends = UsersTest.start(FriendActivity.class, fans);
		TestSupport.waitFor(() -> friends.users.size() == 4);
		assertEquals(1, friends.listView.getFooterViewsCount());
		friends.footerView.performClick();
		TestSupport.waitFor(() -> friends.listView.getFooterViewsCount() == 0);
		assertEquals(4, friends.users.size());
	}

	/** Fans from my centre's header, star users and rewarders: each opens a person. */
	@Test
	public void funsLists() {
		PeopleCenterActivity centre = UsersTest.start(PeopleCenterActivity.class, null);
		TestSupport.waitFor(() -> centre.articleList.size() == 13);
		// Row 0 of the centre's list is its header, which holds the fans text view. The header
		// only exists once the centre has loaded.
		centre.listView.getChildAt(0).findViewById(R.id.people_fans_text).performClick();
		FunsActivity fans = UsersTest.next(centre, FunsActivity.class);
		TestSupport.waitFor(() -> fans.items.size() == 4);
		// A fan row opens a PeopleCenterActivity for another person. Its profile name must match
		// the fan's, and isMyCenter must be false.
		fans.listView.performItemClick(null, 0, 0);
		PeopleCenterActivity person = UsersTest.next(fans, PeopleCenterActivity.class);
		TestSupport.waitFor(() -> person.profile.getName() != null);
		assertEquals(((Fun) fans.items.get(0)).getName(), person.profile.getName());
		assertFalse(person.isMyCenter);

		// Type 0 with id 1 lists a single star user, laowang. Type 20 with id 88 is the reward
		// list: its title is checked before loading ends, and its first entry carries 10 coins.
		Intent stars = UsersTest.intent(FunsActivity.class).putExtra("type", 0).putExtra("id", 1);
		FunsActivity starUsers = UsersTest.start(FunsActivity.class, stars);
		TestSupport.waitFor(() -> starUsers.items.size() == 1);
		assertEquals("laowang", ((Fun) starUsers.items.get(0)).getName());

		Intent rewards = UsersTest.intent(FunsActivity.class).putExtra("type", 20).putExtra("id", 88);
		FunsActivity rewarders = UsersTest.start(FunsActivity.class, rewards);
		assertEquals("打赏记录", UsersTest.text(rewarders, R.id.title));
		TestSupport.waitFor(() -> rewarders.items.size() > 0);
		assertEquals(10, ((Fun) rewarders.items.get(0)).getCoins());
	}

	/** The host's media provider, as far as a camera intent needs it: it names a scanned file. */
	public static class MediaScanner extends ContentProvider {
		/**
		 * Answers every method with a Bundle whose EXTRA_STREAM is the same media URI, whatever
		 * path or extras arrive. The remaining operations return null, 0 or true, since only call
		 * is used.
		 */
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
			return out;
		}

		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri u) { return null; }
		@Override public Uri insert(Uri u, ContentValues v) { return null; }
		@Override public int delete(Uri u, String s, String[] a) { return 0; }
		@Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	/**
	 * Clicks the head image in the list header, then presses the given button of the latest
	 * AlertDialog. It waits, with a peek that leaves the entry in place, until an activity has
	 * been started for a result, so callers can then take it with getNextStartedActivityForResult.
	 */
	private static void pick(PeopleCenterActivity centre, int button) {
		centre.listView.getChildAt(0).findViewById(R.id.people_head_image).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		TestSupport.waitFor(() -> shadowOf(centre).peekNextStartedActivityForResult() != null);
	}

	/**
	 * Returns the width of the header image's bitmap, or 0 while the drawable is missing or not a
	 * BitmapDrawable. This lets waitFor poll it before the picture arrives.
	 */
	private static int headImageWidth(PeopleCenterActivity centre) {
		ImageView head = centre.listView.getChildAt(0).findViewById(R.id.people_head_image);
		return head.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() : 0;
	}

	/**
	 * Reads the avatar under the store's lock, like following does, so the read cannot interleave
	 * with other code that locks the same store.
	 */
	private static String avatarOf(int userId) {
		Store store = StandInServer.store();
		synchronized (store) {
			return store.users.get(userId).avatar;
		}
	}

	/**
	 * True when some pair in store.follows has the follower at index 0 and the followed user at
	 * index 1. Duplicate pairs make no difference to anyMatch.
	 */
	static boolean following(int follower, int followed) {
		Store store = StandInServer.store();
		synchronized (store) {
			return store.follows.stream().anyMatch(f -> f[0] == follower && f[1] == followed);
		}
	}
}
