/*
 * Drives MoviesActivity against StandInServer's store through a failed first load, a retry, paging
 * on scroll, and the play button. The test first moves every article out of group 19 so the first
 * load fails and the refresh view appears, then restores exactly those articles and retries,
 * expecting five rows. It calls the list's scroll listener directly to fetch the next five,
 * measures and lays out the list by hand so that a row view exists, and checks that the row's
 * button starts VideoViewActivity with the video's url.
 */
package com.telrivo.naocanduihua;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;
import standin.Store;

/** The videos list opening the video viewer. */
@RunWith(AppTestRunner.class)
public class MoviesTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	@Test
	public void videosRetryMoreAndPlay() {
		// the first page fails (the group is empty now): the screen offers a retry
		List<Store.Article> moved = new ArrayList<Store.Article>();
		// The moved articles are kept in a list so that exactly those are put back in group 19
		// before the retry.
		synchronized (StandInServer.store()) {
			for (Store.Article a : StandInServer.store().articles.values()) {
				if (a.groupId == 19) {
					a.groupId = 0;
					moved.add(a);
				}
			}
		}
		MoviesActivity m = Robolectric.buildActivity(MoviesActivity.class).setup().get();
		TestSupport.waitFor(() -> m.refreshView.getVisibility() == View.VISIBLE);
		synchronized (StandInServer.store()) {
			for (Store.Article a : moved) {
				a.groupId = 19;
			}
		}
		m.refreshView.performClick();
		// The retry loads the first page of five and hides the refresh view again.
		TestSupport.waitFor(() -> m.dataList.size() == 5);
		assertEquals(View.GONE, m.refreshView.getVisibility());
		assertEquals(29, m.dataList.get(0).getCount());

		// scrolled to the footer: the next page
		AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(m.listView, "mOnScrollListener");
		// First visible 3 with 3 visible out of 6 means positions 3 to 5, so the last one (the
		// footer) is on screen; the idle state change then requests the next page.
		scroll.onScroll(m.listView, 3, 3, 6);
		scroll.onScrollStateChanged(m.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		TestSupport.waitFor(() -> m.dataList.size() == 10);

		// a row's play button opens the video viewer
		shadowOf(Looper.getMainLooper()).idle();
		// Without an explicit measure and layout the list has no child views; 480 by 4000 pixels
		// leaves room for rows so getChildAt(0) is not null.
		m.listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		m.listView.layout(0, 0, 480, 4000);
		View row = m.listView.getChildAt(0);
		assertEquals(m.dataList.get(0).getContent(),
				((TextView) row.findViewById(R.id.author_name_text)).getText().toString());
		row.findViewById(R.id.more_btn).performClick();
		Intent video = shadowOf(m).getNextStartedActivity();
		assertEquals(VideoViewActivity.class.getName(), video.getComponent().getClassName());
		assertEquals("http://video.example/card/card.mp4", video.getStringExtra("url"));
	}
}
