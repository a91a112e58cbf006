package com.telrivo.naocanduihua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: plays the host's part only. It starts the stand-in server, builds LoadActivity as
 * Android would from the launcher, then builds each activity the app starts, from the intent the
 * app sent, and saves a screenshot of each screen under target/screens/. Run it with
 * mvn test -Dtest=AppStart (it is left out of the plain test run).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		TestSupport.startServer();
		Activity screen = Robolectric.buildActivity(LoadActivity.class).setup().visible().get();
		int shown = 0;
		TestSupport.screenshot(screen, shown + "-" + screen.getClass().getSimpleName());
		while (shown < 5) {
			final Activity current = screen;
			try {
				TestSupport.waitFor(() -> shadowOf(current).peekNextStartedActivity() != null);
			} catch (AssertionError nothingStarted) {
				break;
			}
			Intent next = shadowOf(current).getNextStartedActivity();
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class);
			screen = Robolectric.buildActivity(type, next).setup().visible().get();
			shown++;
			// the screen loads its first data from the server: give it the time it takes
			long until = System.currentTimeMillis() + 3000;
			TestSupport.waitFor(() -> System.currentTimeMillis() > until);
			TestSupport.screenshot(screen, shown + "-" + type.getSimpleName());
		}
	}
}
