package com.telrivo.naocanduihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import standin.StandInServer;
import standin.Store;

/** The review queue (PendingFragmentActivity, PendPageFragment) as the hot tab "nen" opens it. */
@RunWith(AppTestRunner.class)
public class ReviewQueueTest {
	@Before
	public void setUp() {
		TestSupport.startServer();
		ApplicationContext.user = null;
	}

	private static Intent queueIntent() {
		HotActivity hot = Robolectric.buildActivity(HotActivity.class).setup().get();
		hot.findViewById(R.id.nen).performClick();
		return shadowOf(shadowOf(hot.tabHost).getCurrentTabSpec()).getContentAsIntent();
	}

	private static String content(int articleId) {
		Store store = StandInServer.store();
		synchronized (store) {
			return store.articles.get(articleId).content;
		}
	}

	/** The page of the pager that shows this article, once it does. */
	private static View pageShowing(int articleId) {
		String text = content(articleId);
		View[] found = new View[1];
		TestSupport.waitFor(() -> {
			ViewPager pager = PendingFragmentActivity.viewPager;
			for (int k = 0; k < pager.getChildCount(); k++) {
				View page = pager.getChildAt(k);
				if (text.equals(((TextView) page.findViewById(R.id.article_content)).getText().toString())) {
					found[0] = page;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	/** Waits until the next article and its picture are fetched ahead. */
	private static void preloaded(int articleId) {
		TestSupport.waitFor(() -> PendingFragmentActivity.currentArticle != null
				&& PendingFragmentActivity.currentArticle.getId() == articleId
				&& PendingFragmentActivity.placeholderDrawable != null);
	}

	private static int[] ticket(int k) {
		Store store = StandInServer.store();
		synchronized (store) {
			if (store.tickets.size() <= k) {
				return null;
			}
			Store.Ticket t = store.tickets.get(k);
			return new int[] {t.articleId, t.type, t.userId};
		}
	}

	@Test
	public void loginVotePassAndFailThenReopen() {
		Intent intent = queueIntent();
		PendingFragmentActivity queue = Robolectric.buildActivity(PendingFragmentActivity.class, intent).setup().get();
		// logged out: the page asks for a login and the login screen opens
		TextView prompt = (TextView) queue.findViewById(2131427356);
		assertEquals(View.VISIBLE, prompt.getVisibility());
		assertTrue(prompt.getText().toString().startsWith("亲！请先登录"));
		assertEquals(LoginActivity.class.getName(), shadowOf(queue).getNextStartedActivity().getComponent().getClassName());

		TestSupport.login("test", "test123");
		prompt.performClick();
		// group 19's pending articles of other users: 93, 94, 95, 96, 97; each is offered once
		View first = pageShowing(93);
		preloaded(94);
		first.findViewById(2131427630).performClick();
		assertEquals(View.VISIBLE, first.findViewById(2131427632).getVisibility());
		assertEquals(1, PendingFragmentActivity.viewPager.getCurrentItem());
		View second = pageShowing(94);
		preloaded(95);
		second.findViewById(2131427631).performClick();
		assertEquals(2, PendingFragmentActivity.viewPager.getCurrentItem());
		pageShowing(95);
		preloaded(96);
		TestSupport.waitFor(() -> ticket(1) != null);
		assertEquals("[93, 1, 1]", java.util.Arrays.toString(ticket(0)));
		assertEquals("[94, -1, 1]", java.util.Arrays.toString(ticket(1)));

		// the screen opened again starts a new queue with the next article never offered before
		Robolectric.buildActivity(PendingFragmentActivity.class, intent).setup();
		assertEquals(0, PendingFragmentActivity.viewPager.getCurrentItem());
		pageShowing(97);
	}

	@Test
	public void queueIsRecreatedAfterARotation() {
		org.robolectric.android.controller.ActivityController<PendingFragmentActivity> queue =
				Robolectric.buildActivity(PendingFragmentActivity.class, queueIntent()).setup();
		TestSupport.login("test", "test123");
		queue.get().findViewById(2131427356).performClick();
		pageShowing(93);
		// a rotation recreates the activity, and its fragments from the saved state
		queue.recreate();
		assertEquals(0, PendingFragmentActivity.viewPager.getCurrentItem());
		// 94 was fetched ahead before the rotation: the queue goes on with the next one
		pageShowing(95);
	}
}
