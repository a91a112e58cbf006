/*
 * Exercises topic pages reached from the jokes list. detailOfJoke opens a joke's detail, topicOf
 * taps the group name in the first comment-list row, and topicOfJoke waits for the topic's first
 * page. The tests cover a series' header counts, paging with a failing and then retried page 2,
 * pull-to-refresh, opening an article and the description screen, starring and unstarring a meme
 * with and without login, and a meme with no articles. Server state is changed through
 * StandInServer.store(), while holding its lock, to make a request fail or a topic empty.
 */
package com.telrivo.naocanduihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import standin.StandInServer;
import standin.Store;

/** A series' or a meme's page, its star button and its description. */
@RunWith(AppTestRunner.class)
public class TopicsTest {

	/**
	 * Restores the seed store so that removed topics and stars from an earlier test are gone.
	 */
	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	/** The jokes list, then the joke at a row: the detail the app opens. */
	private static JokeDetailActivity detailOfJoke(int position) {
		// Ten joke points is the first page, so any position up to 9 is loaded before the click.
		JokeActivity jokes = Robolectric.buildActivity(JokeActivity.class).setup().get();
		TestSupport.waitFor(() -> jokes.jokePoints.size() == 10);
		// The view argument is null because only the position matters to the list's item listener.
		jokes.listView.performItemClick(null, position, 0);
		JokeDetailActivity d = Robolectric.buildActivity(JokeDetailActivity.class,
				shadowOf(jokes).getNextStartedActivity()).setup().get();
		// A non-null commentAdapter marks the detail as loaded, so row 0 of commentList can be
		// laid out.
		TestSupport.waitFor(() -> d.commentAdapter != null);
		return d;
	}

	/** The detail's group name: the topic page the app opens. */
	private static TopicActivity topicOf(JokeDetailActivity d) {
		// TestSupport.row lays out the list before row 0 is read. The view with id
		// detail_authortalent_info is what opens the topic.
		TestSupport.row(d.commentList, 0).findViewById(R.id.detail_authortalent_info).performClick();
		return Robolectric.buildActivity(TopicActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
	}

	/** The jokes list, the joke at a row, then its group's name: the topic page with its articles. */
	private static TopicActivity topicOfJoke(int position) {
		TopicActivity t = topicOf(detailOfJoke(position));
		// A hidden footer means the load has finished. The size check rules out the moment before
		// the first request.
		TestSupport.waitFor(() -> t.articleList.size() > 0 && t.footerLayout.getVisibility() == View.GONE);
		return t;
	}



	@Test
	public void seriesPagesArticleAndDescription() {
		// Joke 0 belongs to the series "日常", with 10 articles on page 1 and 13 in all, as the
		// header's "13\n神作" shows.
		TopicActivity t = topicOfJoke(0);
		assertEquals("日常", ((TextView) t.findViewById(R.id.topic_title)).getText().toString());
		assertEquals(10, t.articleList.size());
		View header = TestSupport.row(t.listView, 0);
		assertEquals("13\n神作", ((TextView) header.findViewById(R.id.works_count)).getText().toString());
		assertEquals("3\n粉丝", ((Button) header.findViewById(R.id.btn_reward)).getText().toString());
		// page 2 fails first (the server lost the series): the footer retries it
		Store.Topic series;
		synchronized (StandInServer.store()) {
			// Removing "series/1" makes the page 2 request fail. The topic is kept so that it can
			// be put back before the retry.
			series = StandInServer.store().topics.remove("series/1");
		}
		// onScroll gets first 9 and 3 visible, so the last visible row is 11: the header at 0, ten
		// articles at 1–10, then the footer. Reaching it requests page 2.
		TestSupport.scrollTo(t.listView, 11);
		TextView footText = (TextView) t.listView.findViewWithTag("footview").findViewById(2131427461);
		// The footer becomes clickable only when the load has failed; that is when it shows the
		// retry text.
		TestSupport.waitFor(() -> footText.isClickable());
		assertEquals("网络异常,点击重试!", footText.getText().toString());
		synchronized (StandInServer.store()) {
			StandInServer.store().topics.put("series/1", series);
		}
		// The retry fetches page 2 again, giving 10 + 3 = 13, and autoRefresh is then off.
		footText.performClick();
		TestSupport.waitFor(() -> t.articleList.size() == 13);
		assertFalse(t.autoRefresh);
		// pull: page 1 again
		t.onUpdate();
		TestSupport.waitFor(() -> t.articleList.size() == 10);

		// an article of the series opens its detail with the topic
		t.listView.performItemClick(null, 2, 0);
		JokeDetailActivity d = Robolectric.buildActivity(JokeDetailActivity.class,
				shadowOf(t).getNextStartedActivity()).setup().get();
		String second = ((com.sky.manhua.entity.Article) t.articleList.get(1)).getContent();
		assertEquals(second, ((TextView) d.findViewById(R.id.content_view)).getText().toString());
		// Waits for the detail's own load to finish before the test moves on.
		TestSupport.waitFor(() -> d.footerLayout.getVisibility() == View.GONE);

		// the detail button shows the series' description
		TestSupport.row(t.listView, 0).findViewById(R.id.detail_holder_divider).performClick();
		TopicDetailActivity about = Robolectric.buildActivity(TopicDetailActivity.class,
				shadowOf(t).getNextStartedActivity()).setup().get();
		assertEquals("创建时间: 2013-01-05T10:00:00+08:00",
				((TextView) about.findViewById(R.id.create_time_text)).getText().toString());
		WebView web = (WebView) about.findViewById(R.id.description_webview);
		// The description is loaded through loadDataWithBaseURL, so the text is read from the last
		// HTML string passed to it.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("每天一话。"));
	}

	@Test
	public void starAndUnstarMeme() {
		// Joke 3 belongs to the meme "保熟吗", whose topic key is "memes/2".
		TopicActivity t = topicOfJoke(3);
		assertEquals("保熟吗", ((TextView) t.findViewById(R.id.topic_title)).getText().toString());
		Button follow = (Button) TestSupport.row(t.listView, 0).findViewById(R.id.btn_follow);
		// nobody logged in: the login screen
		follow.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());

		TestSupport.login("test", "test123");
		follow.performClick();
		// Row 0 is looked up again on each check, since the list can rebind its header and the
		// earlier follow reference may no longer be on screen.
		TestSupport.waitFor(() -> "已关注".equals(((Button) TestSupport.row(t.listView, 0).findViewById(R.id.btn_follow)).getText()));
		synchronized (StandInServer.store()) {
			// stars is keyed by user id 1, the "test" user. The star goes to the meme "memes/2",
			// not to the author "users/2".
			assertTrue(StandInServer.store().stars.get(1).contains("memes/2"));
			assertFalse(StandInServer.store().stars.get(1).contains("users/2"));
		}
		TestSupport.row(t.listView, 0).findViewById(R.id.btn_follow).performClick();
		TestSupport.waitFor(() -> "加关注".equals(((Button) TestSupport.row(t.listView, 0).findViewById(R.id.btn_follow)).getText()));
		synchronized (StandInServer.store()) {
			assertFalse(StandInServer.store().stars.get(1).contains("memes/2"));
		}
	}

	@Test
	public void memeWithoutArticlesOpens() {
		// The detail opens first and the articles are cleared afterwards, so only the topic page
		// sees the empty meme.
		JokeDetailActivity d = detailOfJoke(3);
		// the meme has no published article yet
		synchronized (StandInServer.store()) {
			StandInServer.store().topics.get("memes/2").articles.clear();
		}
		TopicActivity t = topicOf(d);
		TestSupport.waitFor(() -> t.footerLayout.getVisibility() == View.GONE);
		assertEquals("保熟吗", ((TextView) t.findViewById(R.id.topic_title)).getText().toString());
		assertEquals(0, t.articleList.size());
		// An empty first page still ends the load: the footer hides, the list stays empty and
		// autoRefresh is off.
		assertFalse(t.autoRefresh);
	}
}
