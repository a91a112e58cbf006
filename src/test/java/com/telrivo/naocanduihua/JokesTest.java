package com.telrivo.naocanduihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sky.manhua.entity.Comment;
import com.sky.manhua.log.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Store;

/** The jokes list and the joke detail. */
@RunWith(AppTestRunner.class)
public class JokesTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	private static JokeActivity jokes() {
		JokeActivity a = Robolectric.buildActivity(JokeActivity.class).setup().visible().get();
		TestSupport.waitFor(() -> a.jokePoints.size() == 10 && a.footerLayout.getVisibility() == View.GONE);
		return a;
	}



	@Test
	public void jokesWithCategoryBadges() {
		PrefUtils.savePrefInt(ApplicationContext.mContext, "295_UPDATE_COUNT", 20);
		JokeActivity a = jokes();
		TestSupport.waitFor(() -> a.pageSize == 29);
		// newest joke first, then the five categories after the 10 jokes
		assertTrue(((TextView) TestSupport.row(a.listView, 0).findViewById(R.id.textView2)).getText().toString()
				.contains("第90话"));
		View boom = TestSupport.row(a.listView, 10);
		assertEquals("暴走漫画", ((TextView) boom.findViewById(R.id.itemTitle)).getText().toString());
		assertEquals("29", ((TextView) boom.findViewById(R.id.itemCount)).getText().toString());
		assertEquals("6", ((TextView) TestSupport.row(a.listView, 11).findViewById(R.id.itemCount)).getText().toString());
		// the counts are asked once: a later change on the server shows only after a pull
		synchronized (StandInServer.store()) {
			StandInServer.store().articles.get(2).state = "deleted";
		}
		long until = System.currentTimeMillis() + 1500;
		TestSupport.waitFor(() -> System.currentTimeMillis() > until);
		assertEquals(6, a.pendingCount);

		// a tapped category stores its count, clears its badge and opens its list
		a.listView.performItemClick(boom, 10, 0);
		Intent popular = shadowOf(a).getNextStartedActivity();
		assertEquals(PopularActivity.class.getName(), popular.getComponent().getClassName());
		assertEquals(19, popular.getIntExtra("type", 0));
		assertEquals("暴走漫画", popular.getStringExtra("title"));
		assertEquals(29, PrefUtils.loadPrefInt(a, "19_UPDATE_COUNT", 0));
		assertEquals(View.INVISIBLE, TestSupport.row(a.listView, 10).findViewById(R.id.itemCount).getVisibility());
		// pull: the counts come again, less what is stored
		a.onUpdate();
		TestSupport.waitFor(() -> a.pendingCount == 5);
		assertEquals(0, a.pageSize);
	}

	@Test
	public void jokesRetryMoreAndEnd() {
		// the first page fails (the server has no jokes now): the screen offers a retry
		List<Store.JokePoint> all = new ArrayList<Store.JokePoint>();
		synchronized (StandInServer.store()) {
			all.addAll(StandInServer.store().jokePoints);
			StandInServer.store().jokePoints.clear();
		}
		JokeActivity a = Robolectric.buildActivity(JokeActivity.class).setup().get();
		TestSupport.waitFor(() -> a.loadMoreView.getVisibility() == View.VISIBLE);
		synchronized (StandInServer.store()) {
			StandInServer.store().jokePoints.addAll(all);
		}
		a.loadMoreView.performClick();
		TestSupport.waitFor(() -> a.jokePoints.size() == 10);
		assertEquals(View.GONE, a.loadMoreView.getVisibility());

		// page 2 fails too (the older jokes are gone): the footer offers a retry
		TextView footText = (TextView) a.listView.findViewWithTag("footview").findViewById(R.id.footview_text);
		List<Store.JokePoint> older = new ArrayList<Store.JokePoint>(all.subList(0, 16));
		synchronized (StandInServer.store()) {
			StandInServer.store().jokePoints.removeAll(older);
		}
		TestSupport.scrollTo(a.listView, 15);
		TestSupport.waitFor(() -> footText.isClickable());
		assertEquals("网络异常,点击重试!", footText.getText().toString());
		synchronized (StandInServer.store()) {
			StandInServer.store().jokePoints.addAll(0, older);
		}
		footText.performClick();
		TestSupport.waitFor(() -> a.jokePoints.size() == 20);
		assertEquals(20, a.clickedFlags.size());
		TestSupport.scrollTo(a.listView, 25);
		TestSupport.waitFor(() -> a.jokePoints.size() == 26);
		// all 26 loaded: the footer leads to the 干货 tab
		TestSupport.scrollTo(a.listView, 31);
		assertEquals("没有更多梗了,点击去干货", footText.getText().toString());
		footText.performClick();
		List<Intent> sent = shadowOf(a.getApplication()).getBroadcastIntents();
		assertEquals("to.popular", sent.get(sent.size() - 1).getAction());
	}

	/** Opens the joke at a list row, as a tap does, and builds the detail screen from the app's intent. */
	private static JokeDetailActivity open(JokeActivity a, int position) {
		a.listView.performItemClick(null, position, 0);
		Intent intent = shadowOf(a).getNextStartedActivity();
		JokeDetailActivity d = Robolectric.buildActivity(JokeDetailActivity.class, intent).setup().visible().get();
		TestSupport.waitFor(() -> d.commentAdapter != null);
		return d;
	}

	@Test
	public void jokeDetailCommentsAndRewards() {
		synchronized (StandInServer.store()) {
			for (int i = 0; i < 25; i++) {
				Store.Comment c = new Store.Comment();
				c.id = 9000 + i;
				c.articleId = 90;
				c.userId = 2;
				c.content = "第" + (12 + i) + "条";
				c.createdAt = "2013-04-01T10:00:00+08:00";
				StandInServer.store().comments.add(c);
			}
		}
		JokeActivity a = jokes();
		JokeDetailActivity d = open(a, 0);
		assertEquals(0, d.getIntent().getIntExtra("currentIndex", -1));
		assertTrue(((TextView) d.findViewById(R.id.content_view)).getText().toString().startsWith("第90话"));
		TestSupport.waitFor(() -> d.rewards.size() == 3 && d.comments.size() == 30);
		assertTrue(d.canLoad);
		assertEquals(3, ((GridView) TestSupport.row(d.commentList, 0).findViewById(R.id.detail_holder_grid)).getAdapter().getCount());
		// scrolled to the footer: the second page of comments, which fails first (the server lost
		// them) and comes with the retry
		List<Store.Comment> added = new ArrayList<Store.Comment>();
		synchronized (StandInServer.store()) {
			List<Store.Comment> all = StandInServer.store().comments;
			added.addAll(all.subList(all.size() - 25, all.size()));
			all.removeAll(added);
		}
		TestSupport.scrollTo(d.commentList, 31);
		TextView footText = (TextView) d.commentList.findViewWithTag("footview").findViewById(R.id.foot_view_item_tv);
		TestSupport.waitFor(() -> footText.isClickable());
		assertEquals("网络异常,点击重试!", footText.getText().toString());
		synchronized (StandInServer.store()) {
			StandInServer.store().comments.addAll(added);
		}
		footText.performClick();
		TestSupport.waitFor(() -> d.comments.size() == 36);
		assertEquals("第36条", ((Comment) d.comments.get(35)).getContent());
		assertTrue(!d.canLoad);
		// pull: the joke again, with the first page of comments
		d.onUpdate();
		TestSupport.waitFor(() -> d.comments.size() == 30);
		// the group's name leads to its topic page
		TestSupport.row(d.commentList, 0).findViewById(R.id.detail_authortalent_info).performClick();
		Intent topic = shadowOf(d).getNextStartedActivity();
		assertEquals(TopicActivity.class.getName(), topic.getComponent().getClassName());
		assertEquals(-1, topic.getIntExtra("type", 0));
		assertEquals(1, topic.getIntExtra("id", 0));
	}

	@Test
	public void nextJoke() {
		JokeActivity a = jokes();
		JokeDetailActivity first = open(a, 3);
		first.findViewById(R.id.go_next).performClick();
		TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(4, intent.getIntExtra("currentIndex", -1));
		JokeDetailActivity second = Robolectric.buildActivity(JokeDetailActivity.class, intent).setup().get();
		TestSupport.waitFor(() -> second.commentAdapter != null);
		assertTrue(((TextView) second.findViewById(R.id.content_view)).getText().toString().startsWith("第46话"));
		assertTrue(!first.isFinishing());
		// the third detail closes the first: two stay open
		second.findViewById(R.id.go_next).performClick();
		TestSupport.waitFor(() -> first.isFinishing());
		assertEquals(5, a.selectedIndex);
		assertTrue(!second.isFinishing());
		// a joke not made for phones: a notice, and the screen closes
		a.listView.performItemClick(null, 1, 0);
		JokeDetailActivity notForPhones = Robolectric.buildActivity(JokeDetailActivity.class,
				shadowOf(a).getNextStartedActivity()).setup().get();
		TestSupport.waitFor(() -> notForPhones.isFinishing());
		assertEquals("抱歉, 该内容暂不支持在您的设备上展示!", ShadowToast.getTextOfLatestToast());
		// pull: page 1 comes again with its read marks cleared, one per joke
		a.onUpdate();
		TestSupport.waitFor(() -> !a.clickedFlags.contains(true));
		assertEquals(a.jokePoints.size(), a.clickedFlags.size());
	}

	@Test
	public void failedPullKeepsRowsSafe() {
		JokeActivity a = jokes();
		JokeDetailActivity d = open(a, 0);
		int id = d.jokePoint.getId();
		// the joke is gone when the detail is pulled again
		synchronized (StandInServer.store()) {
			StandInServer.store().jokePoints.removeIf(j -> j.id == id);
		}
		d.onUpdate();
		TestSupport.waitFor(() -> d.loadMoreView.getVisibility() == View.VISIBLE);
		d.commentList.performItemClick(null, 0, 0);
		assertTrue(shadowOf(d).getNextStartedActivity() == null);
	}
}
