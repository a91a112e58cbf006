/*
 * Tests the comment thread screen as the user reaches it from a home-list row, with its comment
 * bar, emoticon pager, picture and voice comments. openFromHome opens MainActivity, taps the row's
 * comment button and builds CommentActivity from a parcelled copy of the sent intent, returning
 * once the header is gone. Posted comments are checked in the server's Store under its lock, and
 * rows are rebuilt through the adapter so they show the current data. The emoticon grid's first
 * cell opens the picture chooser, and the emoticon cells follow it, so cell k carries face id k.
 * Tests that change shared state, such as the Store's comments or the static emoticon list, set it
 * up themselves.
 */
package com.telrivo.naocanduihua;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sky.manhua.comment.CommentInputBar;
import com.sky.manhua.entity.Article;
import com.sky.manhua.entity.Comment;
import com.sky.manhua.entity.PageLink;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;
import standin.Store;

/** The comment thread and the comment bar, from a home-list row's comment button. */
@RunWith(AppTestRunner.class)
public class CommentsTest {
	private ActivityController<CommentActivity> opened;

	@Before
	public void setUp() {
		TestSupport.startServer();
		ApplicationContext.user = null;
		// a phone with its SD card in: the app keeps its picture cache and its files there
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** Opens the thread of a home-list article through the row's comment button. */
	private CommentActivity openFromHome(int articleId) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// More than one item is required so the list holds real articles before the row is
		// searched.
		TestSupport.waitFor(() -> main.adapter.getCount() > 1);
		int row = -1;
		// The loop keeps the last match; the assertion below fails if the article is not on the
		// list.
		for (int k = 0; k < main.dataList.size(); k++) {
			if (((Article) main.dataList.get(k)).getId() == articleId) {
				row = k;
			}
		}
		assertTrue("article " + articleId + " on the home list", row >= 0);
		// The row is built through the adapter directly, so it need not be on screen.
		View view = main.adapter.getView(row, null, main.listView);
		view.findViewById(R.id.comment_text).performClick();
		Intent sent = shadowOf(main).getNextStartedActivity();
		assertEquals(CommentActivity.class.getName(), sent.getComponent().getClassName());
		// Android hands the new screen a copy of the intent, written to a parcel and read back
		Parcel parcel = Parcel.obtain();
		sent.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Intent received = Intent.CREATOR.createFromParcel(parcel);
		// Without the activity's class loader, the app's own classes in the extras could not be
		// read back from the parcel.
		received.setExtrasClassLoader(CommentActivity.class.getClassLoader());
		parcel.recycle();
		opened = Robolectric.buildActivity(CommentActivity.class, received).setup().visible();
		CommentActivity thread = opened.get();
		// openFromHome returns only after the activity has hidden its header layout.
		TestSupport.waitFor(() -> thread.headerLayout.getVisibility() == View.GONE);
		return thread;
	}

	private static List<Store.Comment> stored(int articleId) {
		Store s = StandInServer.store();
		synchronized (s) {
			return s.commentsOf(articleId);
		}
	}

	/** A row of the thread as the list shows it (position 0 is the article). */
	private static View row(CommentActivity thread, int position) {
		// A null convertView gives a freshly bound row, so it shows the thread's data as it is
		// now, including comments just added.
		return thread.commentAdapter.getView(position, null, thread.commentList);
	}

	/** The emoticon grid of the pager's first page, after the emoticon button opened it. */
	private static GridView firstEmoticonPage(CommentActivity thread) {
		thread.findViewById(R.id.emoticon_emoji).performClick();
		ViewPager pager = (ViewPager) thread.findViewById(R.id.emoticon_pager);
		// Waits for the pager's grid and for that grid's cells, which appear later than the pager
		// itself.
		TestSupport.waitFor(() -> pager.findViewById(R.id.gv_emo_page) != null
				&& ((GridView) pager.findViewById(R.id.gv_emo_page)).getChildCount() > 0);
		return (GridView) pager.findViewById(R.id.gv_emo_page);
	}

	@Test
	public void threadShowsCommentsWithFloorsAndRewards() {
		CommentActivity thread = openFromHome(88);
		// Article 88 holds 35 comments in the Store; the hot list is filled by a separate load, so
		// both are awaited.
		TestSupport.waitFor(() -> thread.comments.size() == 35 && thread.hotComments.size() > 0);
		// Position 0 is the article, so comment n sits at position n and shows floor "nL".
		assertEquals("1L", ((TextView) row(thread, 1).findViewById(R.id.share_holder_comickcount)).getText().toString());
		assertEquals("35L", ((TextView) row(thread, 35).findViewById(R.id.share_holder_comickcount)).getText().toString());
		assertEquals(7, thread.hotComments.size());
		// the article's header gets its author's face from the server
		TestSupport.waitFor(() -> shadowOf(((ImageView) row(thread, 0).findViewById(R.id.detail_holder_author_avatar))
				.getDrawable()).getCreatedFromResId() != R.drawable.empty_photo);
		thread.findViewById(R.id.comment_close_btn).performClick();
		assertTrue(thread.isFinishing());
	}

	@Test
	public void textWithEmoticonIsPostedAndShownAtTheEnd() {
		TestSupport.login("test", "test123");
		CommentActivity thread = openFromHome(88);
		TestSupport.waitFor(() -> thread.comments.size() == 35);
		GridView page = firstEmoticonPage(thread);
		thread.emoticonInput.input.setText("好看");
		// Cell 1 is the first emoticon; its bracketed name is appended to the typed text.
		page.getChildAt(1).findViewById(R.id.iv_emo_small).performClick();
		assertEquals("好看[正常]", thread.emoticonInput.input.getText().toString());
		thread.findViewById(R.id.send).performClick();
		TestSupport.waitFor(() -> thread.comments.size() == 36);
		Store.Comment c = stored(88).get(35);
		// The bracketed name is not sent as text; the server stores the plain text and the
		// emoticon as face id 1.
		assertEquals("好看", c.content);
		assertEquals(1, c.faceId);
		View row = row(thread, 36);
		assertEquals(View.VISIBLE, row.findViewById(R.id.share_holder_cover).getVisibility());
		assertEquals("好看", ((TextView) row.findViewById(R.id.share_holder_content)).getText().toString());
		assertEquals("36L", ((TextView) row.findViewById(R.id.share_holder_comickcount)).getText().toString());
		// A successful send clears the input.
		assertEquals("", thread.emoticonInput.input.getText().toString());
		// the server's page now holds it
		thread.onUpdate();
		TestSupport.waitFor(() -> thread.comments.size() == 36 && ((Comment) thread.comments.get(35)).getFaceId() == 1);
	}

	@Test
	public void emoticonsStillWorkAfterARotation() {
		CommentActivity thread = openFromHome(88);
		firstEmoticonPage(thread);
		// a rotation recreates the activity, and its fragments from the saved state
		opened.recreate();
		CommentActivity again = opened.get();
		// the pages are made again for the new input bar, and a tap puts the emoticon's name in
		firstEmoticonPage(again).getChildAt(1).findViewById(R.id.iv_emo_small).performClick();
		// Only the bracket form is checked, since the name of the emoticon is not fixed here.
		assertTrue(again.emoticonInput.input.getText().toString().matches("\\[.+\\]"));
	}

	@Test
	public void pictureFromTheAlbumIsCroppedAndPosted() throws Exception {
		TestSupport.login("test", "test123");
		CommentActivity thread = openFromHome(88);
		TestSupport.waitFor(() -> thread.comments.size() == 35);
		// Cell 0 of the first page opens the picture chooser, not an emoticon.
		firstEmoticonPage(thread).getChildAt(0).findViewById(R.id.iv_emo_small).performClick();
		AlertDialog chooser = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// The negative button picks from the album, giving a PICK request with code 1.
		chooser.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity host = shadowOf(thread);
		ShadowActivity.IntentForResult pick = host.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(1, pick.requestCode);
		// The album result starts a crop with code 3; the crop's result carries the bitmap under
		// "data".
		host.receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		ShadowActivity.IntentForResult crop = host.getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertEquals(3, crop.requestCode);
		Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		cropped.eraseColor(Color.RED);
		host.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		// The cropped picture is marked in the input by a "[图片表情]" tag; the marker is not sent as
		// part of the text.
		assertTrue(thread.emoticonInput.input.getText().toString().endsWith("[图片表情]"));
		thread.emoticonInput.input.append("看图");
		thread.findViewById(R.id.send).performClick();
		TestSupport.waitFor(() -> thread.comments.size() == 36);
		Store.Comment c = stored(88).get(35);
		assertEquals("看图", c.content);
		byte[] sent = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "baoman/custom_face.png").toPath());
		Store s = StandInServer.store();
		synchronized (s) {
			// The bytes the app wrote to the custom face file must be exactly the bytes the server
			// stored under the comment's customUrl.
			assertArrayEquals(sent, s.files.get(c.customUrl).data);
		}
		// the row shows the picture; a tap enlarges it, a tap on the enlarged picture closes it
		View row = row(thread, 36);
		View cover = row.findViewById(R.id.share_holder_cover);
		assertEquals(View.VISIBLE, cover.getVisibility());
		cover.performClick();
		View big = thread.findViewById(R.id.anim_image);
		assertEquals(View.VISIBLE, big.getVisibility());
		big.performClick();
		assertEquals(View.GONE, big.getVisibility());
		// the next text comment goes without the picture
		thread.emoticonInput.input.append("再说");
		thread.findViewById(R.id.send).performClick();
		TestSupport.waitFor(() -> thread.comments.size() == 37);
		// The picture belongs only to the comment it was attached to; the next comment has no
		// customUrl.
		assertNull(stored(88).get(36).customUrl);
	}

	private static void touch(View view, int action, float y) {
		long now = SystemClock.uptimeMillis();
		// A single-pointer touch at x = 10 and the given y, with matching down and event times.
		MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void heldVoiceButtonRecordsAndSendsAVoiceComment() throws Exception {
		TestSupport.login("test", "test123");
		CommentActivity thread = openFromHome(88);
		TestSupport.waitFor(() -> thread.comments.size() == 35);
		// This button switches the bar to the voice mode, which shows the hold-to-record button.
		thread.findViewById(R.id.emoticon_page_btn).performClick();
		View voice = thread.findViewById(R.id.voice_recoder);
		assertEquals(View.VISIBLE, voice.getVisibility());
		touch(voice, MotionEvent.ACTION_DOWN, 5);
		// Holding for 2.5 seconds keeps the recording past the one-second minimum.
		long until = System.currentTimeMillis() + 2500;
		TestSupport.waitFor(() -> System.currentTimeMillis() > until);
		// the host's part: the shadowed recorder writes nothing, a real one would fill the file
		byte[] recorded = "#!AMR\n fake voice".getBytes("UTF-8");
		File file = new File(Environment.getExternalStorageDirectory(), "record/baoman_record_voice.mp3");
		Files.write(file.toPath(), recorded);
		// Releasing the button ends the recording and sends it as a comment.
		touch(voice, MotionEvent.ACTION_UP, 5);
		TestSupport.waitFor(() -> thread.comments.size() == 36);
		Store.Comment c = stored(88).get(35);
		assertNotNull(c.recordUrl);
		// its length in whole seconds, at least the one second a voice comment needs
		assertTrue(Integer.parseInt(c.recordLength) >= 1);
		Store s = StandInServer.store();
		synchronized (s) {
			assertArrayEquals(recorded, s.files.get(c.recordUrl).data);
		}
		TextView play = (TextView) row(thread, 36).findViewById(R.id.share_holder_share);
		assertEquals(View.VISIBLE, play.getVisibility());
		// The play button shows the recorded length in seconds.
		assertEquals(c.recordLength, play.getText().toString());
		// playing it back: the host's player knows the clip the app asks for
		String url = "http://" + c.recordUrl;
		// A 1000 ms clip with no preparation delay, so playback starts and ends quickly.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
		List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		// Collects the shadow of every player the app creates, so the test can tell there was
		// exactly one.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		play.performClick();
		TestSupport.waitFor(() -> players.size() == 1 && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
		assertEquals(DataSource.toDataSource(url), players.get(0).getDataSource());
		// at the end of the clip the app lets the player go
		TestSupport.waitFor(() -> players.get(0).getState() == ShadowMediaPlayer.State.END);
	}

	@Test
	public void pagingMoreAndRetryAndAnEmptyThread() {
		Store s = StandInServer.store();
		List<Store.Comment> extra = new ArrayList<Store.Comment>();
		synchronized (s) {
			// 85 extra comments bring article 88 to 35 + 85 = 120; their ids start at 1000 so they
			// do not clash with stored ones.
			for (int k = 0; k < 85; k++) {
				Store.Comment c = new Store.Comment();
				c.id = 1000 + k;
				c.articleId = 88;
				c.userId = 2;
				c.content = "第" + (36 + k) + "条";
				c.createdAt = "2013-04-01T08:00:00+08:00";
				extra.add(c);
			}
			s.comments.addAll(extra);
		}
		CommentActivity thread = openFromHome(88);
		// The first load shows 100 of the 120, so more are still to load.
		TestSupport.waitFor(() -> thread.comments.size() == 100);
		assertTrue(thread.canLoadMore);
		// the second page fails once: the footer offers a retry
		synchronized (s) {
			// With the 20 comments past the first 100 taken out, the next-page request fails, as
			// the footer's retry text shows.
			s.comments.removeAll(extra.subList(65, 85));
		}
		scrollToEnd(thread);
		TextView footer = (TextView) thread.commentList.findViewWithTag("footview").findViewById(R.id.foot_view_item_tv);
		TestSupport.waitFor(() -> "网络异常,点击重试!".equals(footer.getText().toString()));
		synchronized (s) {
			s.comments.addAll(extra.subList(65, 85));
		}
		footer.performClick();
		// After the comments are restored, a tap on the footer retries the page and brings all
		// 120, floors running up to 120.
		TestSupport.waitFor(() -> thread.comments.size() == 120);
		assertEquals(120, ((Comment) thread.comments.get(119)).getFloor());
		assertFalse(thread.canLoadMore);
		scrollToEnd(thread);
		// With nothing left to load, the footer is hidden at the end of the list.
		assertEquals(View.GONE, thread.commentList.findViewWithTag("footview").getVisibility());

		// an article without comments says so at the end of its thread
		CommentActivity empty = openFromHome(76);
		assertEquals(0, empty.comments.size());
		scrollToEnd(empty);
		View foot = empty.commentList.findViewWithTag("footview");
		assertEquals(View.VISIBLE, foot.getVisibility());
		assertEquals("暂无评论", ((TextView) foot.findViewById(R.id.foot_view_item_tv)).getText().toString());
	}

	/** The user flings to the end of the thread and the list comes to rest. */
	private static void scrollToEnd(CommentActivity thread) {
		thread.commentList.setSelection(thread.commentAdapter.getCount());
		// Lets the list lay out at its new position before the scroll state is reported.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The test calls the list's scroll listener with the idle state itself, as a fling coming
		// to rest would.
		shadowOf(thread.commentList).getOnScrollListener()
				.onScrollStateChanged(thread.commentList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	@Test
	public void sendNeedsALoginAndSomethingToSay() {
		CommentActivity thread = openFromHome(88);
		TestSupport.waitFor(() -> thread.comments.size() == 35);
		View send = thread.findViewById(R.id.send);
		// nobody logged in: the login screen comes up, nothing is sent, the text stays for a resend
		thread.emoticonInput.input.setText("沙发");
		send.performClick();
		ShadowActivity.IntentForResult login = shadowOf(thread).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		// The login screen is opened for a result with request code 0.
		assertEquals(0, login.requestCode);
		assertEquals("沙发", thread.emoticonInput.input.getText().toString());
		TestSupport.login("xiaoming", "xiaoming123");
		// an empty text is refused on the spot
		thread.emoticonInput.input.setText("");
		send.performClick();
		// An empty text with no emoticon is refused before anything reaches the server, which
		// still holds 35 comments.
		assertEquals("评论内容不能为空!", ShadowToast.getTextOfLatestToast());
		assertEquals(35, stored(88).size());
		// an emoticon alone goes with an empty text
		GridView page = firstEmoticonPage(thread);
		// Cell 3 is the third emoticon, so the comment is stored with face id 3 and an empty text.
		page.getChildAt(3).findViewById(R.id.iv_emo_small).performClick();
		send.performClick();
		TestSupport.waitFor(() -> thread.comments.size() == 36);
		Store.Comment c = stored(88).get(35);
		assertEquals("", c.content);
		assertEquals(3, c.faceId);
		// the server refuses: the text stays and the user is told
		Store s = StandInServer.store();
		synchronized (s) {
			// A deleted article makes the server refuse the comment; the app keeps the text and
			// does not add a row.
			s.articles.get(88).state = "deleted";
		}
		thread.emoticonInput.input.setText("还在吗");
		send.performClick();
		TestSupport.waitFor(() -> thread.getString(R.string.comment_error).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("还在吗", thread.emoticonInput.input.getText().toString());
		assertEquals(36, thread.comments.size());
	}

	@Test
	public void aShortEmoticonListStillGivesOnePage() {
		// The full list is kept so the finally block can restore it; the list is static and later
		// tests rely on it.
		ArrayList<PageLink> all = CommentInputBar.getBiaoqingList();
		ArrayList<PageLink> few = new ArrayList<PageLink>();
		for (int k = 1; k <= 3; k++) {
			PageLink link = new PageLink();
			link.setId(k);
			link.setTitle("表情" + k);
			link.setUrl("http://emoticons.example/system/pictures/" + k + "/original/" + k + ".png");
			few.add(link);
		}
		try {
			CommentInputBar.setBiaoqingList(few);
			CommentActivity thread = openFromHome(88);
			GridView page = firstEmoticonPage(thread);
			assertEquals(1, ((ViewPager) thread.findViewById(R.id.emoticon_pager)).getAdapter().getCount());
			// Three emoticons give a single page of four cells: the picture cell first, then the
			// three emoticons.
			assertEquals(4, page.getAdapter().getCount());
			page.getChildAt(3).findViewById(R.id.iv_emo_small).performClick();
			// Cell 3 is the third emoticon, whose title becomes "[表情3]" in the input.
			assertEquals("[表情3]", thread.emoticonInput.input.getText().toString());
		} finally {
			CommentInputBar.setBiaoqingList(all);
		}
	}
}
