/*
 * Drives two widget demo screens under Robolectric. open builds and shows an activity, touch sends
 * a one-pointer event and then advances the main looper 50 ms so posted work runs, lastLog reads
 * the newest message logged under a tag, and colour reads a view's gradient fill. The tests check
 * selection and pressed colour on the navigation bars, then check page jumps and drags by
 * comparing the logged position with the scroll offset that centres that page.
 */
package com.telrivo.naocanduihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

import cn.sw.ui.NavigationBarTest;
import cn.sw.ui.SlidePageViewTest;

/** The widget library's demo screens in cn/sw/ui, started by their own intents. */
@RunWith(AppTestRunner.class)
public class DemoScreensTest {

	private static <T extends Activity> T open(Class<T> type) {
		return Robolectric.buildActivity(type).setup().visible().get();
	}

	/** Sends a touch at (x, y) in the view's own coordinates, as the screen would. */
	private static void touch(View view, int action, float x) {
		long now = SystemClock.uptimeMillis();
		// The y coordinate is the vertical middle of the view, so only x varies between calls.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		// Advancing the clock lets delayed runnables posted by the touch handlers, such as
		// pressed-state updates, run before the caller asserts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	private static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// Gives null when nothing was logged under the tag, so a following assertEquals fails on a
		// mismatch instead of throwing.
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	private static int colour(View view) {
		// Reads the default colour of the background fill's ColorStateList, which is the value
		// compared before, during and after a press.
		return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
	}

	/** The roll bar's four children, the fourth selected; a tap selects another; the press bar's three. */
	@Test
	public void navigationBarsReactToTouch() {
		NavigationBarTest screen = open(NavigationBarTest.class);
		ViewGroup roll = (ViewGroup) screen.findViewById(R.id.rollnavbar);
		assertEquals(4, roll.getChildCount());
		assertTrue(roll.getChildAt(3).isSelected());
		touch(roll.getChildAt(1), MotionEvent.ACTION_DOWN, 10);
		touch(roll.getChildAt(1), MotionEvent.ACTION_UP, 10);
		assertEquals("position=1", lastLog("NavigationBarTest"));
		assertTrue(roll.getChildAt(1).isSelected() && !roll.getChildAt(3).isSelected());

		ViewGroup press = (ViewGroup) screen.findViewById(R.id.pressnavbar);
		assertEquals(3, press.getChildCount());
		TextView third = (TextView) press.getChildAt(2);
		assertEquals("猜你喜欢", third.getText().toString());
		int normal = colour(third);
		touch(third, MotionEvent.ACTION_DOWN, 10);
		int pressed = colour(third);
		// A press must change the fill, and the release must restore the exact original value.
		assertTrue(pressed != normal);
		touch(third, MotionEvent.ACTION_UP, 10);
		assertEquals(normal, colour(third));
	}

	/** The button moves to page 5 and centres it; a drag one page back settles on page 4. */
	@Test
	public void slidePagesMoveAndCentre() {
		SlidePageViewTest screen = open(SlidePageViewTest.class);
		ViewGroup pages = (ViewGroup) screen.findViewById(R.id.slidepageview);
		assertEquals(8, pages.getChildCount());
		screen.findViewById(R.id.jump_button).performClick();
		// One second of looper time lets the scroll animation finish before the offset is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("currPagePosition=5", lastLog("SlidePageViewTest"));
		View page = pages.getChildAt(5);
		// The scroll that centres a page is its centre minus half the container width, for example
		// 1200 + 150 - 300 = 1050 for a 300-wide page at 1200 in a 600-wide container.
		assertEquals(page.getLeft() + page.getWidth() / 2 - pages.getWidth() / 2, pages.getScrollX());

		float x = pages.getWidth() / 2f;
		touch(pages, MotionEvent.ACTION_DOWN, x);
		// Ten moves of a tenth of a page each drag one page width to the right, which scrolls back
		// from page 5 to page 4.
		for (int i = 1; i <= 10; i++) {
			touch(pages, MotionEvent.ACTION_MOVE, x + i * page.getWidth() / 10f);
		}
		touch(pages, MotionEvent.ACTION_UP, x + page.getWidth());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("currPagePosition=4", lastLog("SlidePageViewTest"));
		page = pages.getChildAt(4);
		assertEquals(page.getLeft() + page.getWidth() / 2 - pages.getWidth() / 2, pages.getScrollX());
	}
}
