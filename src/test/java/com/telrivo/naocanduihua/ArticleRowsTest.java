/*
 * Drives each button of the first article row on the home list and checks both the screen and the
 * server's Store afterwards. setUp builds MainActivity against the running server and waits until
 * a row exists, then every test works on row 0 and finds its article id from the tag on the ding
 * text. Reads of the Store lock it, because the server changes it from its own threads. Some tests
 * log in part-way through, so a single test can check both the refusal and the accepted path.
 */
package com.telrivo.naocanduihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sky.manhua.adapter.ArticleAdapter;
import com.sky.manhua.b.DbHelper;
import com.sky.manhua.b.DbManager;
import com.sky.manhua.comment.DataPoster;
import com.sky.manhua.comment.ImageLoader2;
import com.sky.manhua.entity.Article;
import com.sky.manhua.entity.Bookmark;
import com.sky.manhua.entity.Comment;
import com.sky.manhua.util.ShareHelper;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;
import standin.Store;

/** The jobs of an article row on the home list: vote, reward, collect, share, author link. */
@RunWith(AppTestRunner.class)
public class ArticleRowsTest {
	private MainActivity home;
	private ListView list;

	@Before
	public void setUp() {
		TestSupport.startServer();
		// Each test starts logged out; tests that need a user log in themselves.
		ApplicationContext.user = null;
		// the app's singletons would keep an earlier test's files directory and context
		ReflectionHelpers.setStaticField(ImageLoader2.class, "instance", null);
		ReflectionHelpers.setStaticField(ShareHelper.class, "instance", null);
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
		list = home.listView;
		// Waits for a fully bound row, not just any child, since the row's buttons are read right
		// away.
		TestSupport.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.ding_text) != null);
	}

	private View row() {
		return list.getChildAt(0);
	}

	private int rowId() {
		String tag = (String) row().findViewById(R.id.ding_text).getTag();
		// The ding text's tag is the article id with one trailing character; dropping that last
		// character leaves the number to parse.
		return Integer.parseInt(tag.substring(0, tag.length() - 1));
	}

	private static Store.Article stored(int id) {
		Store s = StandInServer.store();
		// Locked because server threads change the same Store while the test reads it.
		synchronized (s) {
			return s.articles.get(id);
		}
	}

	@Test
	public void voteUpOnceThenRefused() {
		int id = rowId();
		int likes = stored(id).likeCount;
		int cai = stored(id).caiCount;
		TextView ding = (TextView) row().findViewById(R.id.ding_text);
		ding.performClick();
		// The count is read back from the server, so the test waits for the request to finish
		// before checking the label.
		TestSupport.waitFor(() -> stored(id).likeCount == likes + 1);
		assertEquals(String.valueOf(likes + 1), ding.getText().toString());
		assertTrue(DbManager.hasClick(id));
		// After an up-vote, a down-vote on the same article is refused locally: a toast shows and
		// the server's count does not change.
		row().findViewById(R.id.cai_text).performClick();
		assertEquals("亲，不能踩了！", ShadowToast.getTextOfLatestToast());
		assertEquals(cai, stored(id).caiCount);
	}

	@Test
	public void rewardTenCoins() {
		int id = rowId();
		int before = stored(id).rewardCount;
		TestSupport.login("laowang", "laowang123");
		Button reward = (Button) row().findViewById(R.id.reward_button);
		reward.performClick();
		TestSupport.waitFor(() -> "你打赏了作者 10 尼玛币!".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(before + 10, stored(id).rewardCount);
		assertEquals(String.valueOf(before + 10), reward.getText().toString());
		// The logged-in account starts with 2000 coins in the Store; a reward of 10 leaves 1990
		// both in the app's user and in the server record under key 3.
		assertEquals(1990, ApplicationContext.user.getSalary());
		Store s = StandInServer.store();
		synchronized (s) {
			assertEquals(1990, s.users.get(3).salary);
		}
	}

	@Test
	public void rewardRefusals() {
		int before = stored(rowId()).rewardCount;
		View reward = row().findViewById(R.id.reward_button);
		reward.performClick();
		// Logged out, the reward button only opens the login screen.
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		TestSupport.login("dahuang", "dahuang123");
		// This account has too few coins, and the next one is the author of this row, so neither
		// reward reaches the server, as the unchanged count below shows.
		reward.performClick();
		TestSupport.waitFor(() -> "亲，积分不够了！".equals(ShadowToast.getTextOfLatestToast()));
		TestSupport.login("test", "test123");
		reward.performClick();
		TestSupport.waitFor(() -> "亲，不能打赏自己哦！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(before, stored(rowId()).rewardCount);
	}

	@Test
	public void featureIsAskedOfTheServer() {
		TestSupport.login("dahuang", "dahuang123");
		Article own = new Article();
		own.setId(9);
		// Posted straight through DataPoster for article 9 rather than from a row; the server
		// refuses for lack of coins and the article stays unfeatured.
		DataPoster.getInstance().postData(ArticleAdapter.BUYPUBLISH_TAG, own, list);
		TestSupport.waitFor(() -> "亲，尼玛币不够了！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(stored(9).featured);
	}

	@Test
	public void offlineAndFavoriteArticlesKeepTheirComments() {
		Article article = new Article();
		article.setId(7);
		article.setContent("第7话");
		Comment comment = new Comment();
		comment.setUserName("xiaoming");
		comment.setContent("好笑");
		ArrayList<Comment> comments = new ArrayList<Comment>();
		comments.add(comment);
		article.setComments(comments);
		assertTrue(DbManager.addOffline(article, true));
		assertTrue(DbManager.addFavorite(article));
		// Round trip through the database: the saved article's comment list must come back with
		// its content.
		Article saved = (Article) DbManager.getInfos(home, DbHelper.OFFLINE_TABLE).get(0);
		assertEquals("好笑", ((Comment) saved.getComments().get(0)).getContent());
		assertTrue(DbManager.delFavorite("7"));
		assertTrue(DbManager.delOfflineInfo("7"));
		// Once both entries are deleted, the collection count drops to zero.
		assertEquals(0, DbManager.getCollectionCount());
	}

	private static boolean marked(int id) {
		// Scans every stored bookmark, so an id is found whichever position it holds.
		for (Object m : DbManager.getBookMarks()) {
			if (((Bookmark) m).getId() == id) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void collectThenUncollectInComments() {
		int id = rowId();
		TextView collect = (TextView) row().findViewById(R.id.collect_text);
		collect.performClick();
		// The label and the toast change at once, with no server round trip.
		assertEquals("已收藏", collect.getText().toString());
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertTrue(marked(id));
		row().findViewById(R.id.comment_text).performClick();
		Intent open = shadowOf(home).getNextStartedActivity();
		CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, open).setup().get();
		ListView thread = (ListView) comments.findViewById(R.id.comment_list);
		TestSupport.waitFor(() -> thread.getChildCount() > 0);
		TextView mark = (TextView) thread.getChildAt(0).findViewById(R.id.talent_holder_works);
		// The comment thread shows the same bookmark state as the home row, and uncollecting there
		// removes the bookmark.
		assertEquals("已收藏", mark.getText().toString());
		mark.performClick();
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
		assertTrue(!marked(id));
	}

	private static boolean logged(String tag, String part) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(part)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void shareToWeChatTimelineAndWeibo() {
		int id = rowId();
		// Sharing needs the row's picture in the local cache, so the test waits until that file
		// has content.
		TestSupport.waitFor(() -> new File(ImageLoader2.getFilePath(id + "")).length() > 0);
		row().findViewById(R.id.share_text).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.wechat).performClick();
		PopupWindow popup = shadowOf(home.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.item_popupwindows_photo).performClick();
		// Each share is checked through the log line its share client writes, not through a real
		// send.
		TestSupport.waitFor(() -> logged("WXAPI", "(scene 1)"));
		row().findViewById(R.id.share_text).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.sina).performClick();
		TestSupport.waitFor(() -> logged("UMServiceFactory", "SINA not sent: " + stored(id).content + "    (来自脑残对话"));
	}

	private static boolean shows(View v, String text) {
		// Searches the view tree depth-first for a TextView whose text is exactly the given
		// string.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return true;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int k = 0; k < g.getChildCount(); k++) {
				if (shows(g.getChildAt(k), text)) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void authorOpensPeopleCentre() {
		Store.Article a = stored(rowId());
		String name = ((TextView) row().findViewById(R.id.author)).getText().toString();
		row().findViewById(R.id.author_layout).performClick();
		Intent open = shadowOf(home).getNextStartedActivity();
		assertEquals(a.userId, open.getIntExtra("id", -1));
		// The default of true means the extra has to be present and false for this check to pass.
		assertTrue(!open.getBooleanExtra("isMyCenter", true));
		PeopleCenterActivity people = Robolectric.buildActivity(PeopleCenterActivity.class, open).setup().get();
		TestSupport.waitFor(() -> shows(people.getWindow().getDecorView(), name));
	}
}
