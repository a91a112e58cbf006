package com.telrivo.naocanduihua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.sky.manhua.comment.BaoApi;
import com.sky.manhua.entity.UserAccount;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/** What the tests share: the stand-in server, waiting for the app's background work, a login. */
final class TestSupport {
	private TestSupport() {
	}

	/** Starts the stand-in server once per JVM and puts its store back to the seed. */
	static void startServer() {
		StandInServer.start();
		StandInServer.reset();
	}

	/**
	 * Lets the app's threads and AsyncTasks run for real while the main looper runs what they post
	 * (the clock moves on with it), until the condition holds.
	 */
	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the app");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** A row as the list shows it now, brought on screen first (the list laid out at 480 x 4000). */
	static View row(ListView list, int position) {
		shadowOf(Looper.getMainLooper()).idle();
		list.setSelection(position);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** Scrolls the list, as the user does, until its last visible row is the given one. */
	static void scrollTo(ListView list, int last) {
		AbsListView.OnScrollListener l = ReflectionHelpers.getField(list, "mOnScrollListener");
		l.onScroll(list, last - 2, 3, list.getCount());
		l.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** Logs in through the app's own API call and keeps the user where the app keeps it. */
	static UserAccount login(String name, String password) {
		UserAccount user = BaoApi.login(name, password);
		ApplicationContext.user = user;
		return user;
	}

	/** Saves what the activity shows as target/screens/NAME.png (needs NATIVE graphics). */
	static File screenshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		File out = new File(dir, name + ".png");
		try (FileOutputStream stream = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		return out;
	}
}
