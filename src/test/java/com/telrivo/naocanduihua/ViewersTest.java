package com.telrivo.naocanduihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Movie;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.sky.manhua.comment.HttpUtil;
import com.sky.manhua.comment.ImageLoader2;
import com.sky.manhua.comment.JsonParser;
import com.sky.manhua.entity.ApiUrls;
import com.sky.manhua.entity.Article;
import com.sky.manhua.picview.ImageViewTouch;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The picture, GIF and video viewers, started from their own intents. */
@RunWith(AppTestRunner.class)
@Config(shadows = {ViewersTest.DeviceZoomButtons.class, ViewersTest.DeviceMovie.class})
public class ViewersTest {
	/**
	 * Robolectric's own shadow skips the ZoomButtonsController constructor, so it has no zoom
	 * controls; this one lets the platform build them, as a device does.
	 */
	@Implements(ZoomButtonsController.class)
	public static class DeviceZoomButtons {
	}

	/**
	 * Robolectric decodes no GIF into a Movie (its decoder is native): this one answers the GIF's
	 * own size from its header, as the platform's decoder does; drawing stays a no-op.
	 */
	@Implements(Movie.class)
	public static class DeviceMovie {
		/**
		 * Set by decodeByteArray on the shadow extracted from the new Movie and returned by
		 * width() and height(); both stay 0 on a Movie this method did not make.
		 */
		private int width;
		private int height;

		@Implementation
		protected static Movie decodeByteArray(byte[] data, int offset, int length) {
			// At least 10 bytes are needed because the size sits in bytes 6 to 9, after the
			// three-byte signature. Shorter data, or data not starting with the ASCII "GIF", gives
			// null, as a failed decode does.
			if (length < 10 || !new String(data, offset, 3, StandardCharsets.ISO_8859_1).equals("GIF")) {
				return null;
			}
			// The long constructor with 1L gives a non-null Movie for the shadow to attach to; no
			// native decoding happens.
			Movie movie = ReflectionHelpers.callConstructor(Movie.class,
					ClassParameter.from(long.class, 1L));
			DeviceMovie shadow = Shadow.extract(movie);
			// The GIF logical screen size is little-endian 16-bit, and the shift binds tighter
			// than the OR. For example, bytes 6 and 7 of 0x2C and 0x01 give 44 | 256 = 300.
			shadow.width = (data[offset + 6] & 0xff) | (data[offset + 7] & 0xff) << 8;
			shadow.height = (data[offset + 8] & 0xff) | (data[offset + 9] & 0xff) << 8;
			return movie;
		}

		@Implementation
		protected int width() {
			return width;
		}

		@Implementation
		protected int height() {
			return height;
		}
	}

	// Every event lands at (200, 300) in the view. The event comes from MotionEvent's pool, so it
	// is recycled once dispatched.
	private static void touch(View view, int action, long downAt, long at) {
		MotionEvent e = MotionEvent.obtain(downAt, at, action, 200, 300, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	// Down and up share one downTime and are 50 ms apart, so they read as one short press. The 100
	// ms idle advances the clock and runs what the up posted, so the next tap's down comes about
	// 100 ms later; this is how the double taps below are made.
	private static void tap(View view) {
		long t = SystemClock.uptimeMillis();
		touch(view, MotionEvent.ACTION_DOWN, t, t);
		touch(view, MotionEvent.ACTION_UP, t, t + 50);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Before
	public void setUp() {
		TestSupport.startServer();
		// the app's image loader would keep an earlier test's files directory
		ReflectionHelpers.setStaticField(ImageLoader2.class, "instance", null);
	}

	@Test
	public void bigPicZoomsSharesAndClosesOnDoubleTap() throws Exception {
		// The space in the name is there so the share check can see it escaped as %20 in the file
		// URI.
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "big pic.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigPicActivity.class).putExtra("filePath", file.getPath());
		BigPicActivity viewer = Robolectric.buildActivity(BigPicActivity.class, intent).setup().visible().get();
		ImageViewTouch image = (ImageViewTouch) viewer.findViewById(R.id.image);
		assertTrue(!viewer.isFinishing() && image.mBitmapDisplayed != null);
		View root = viewer.findViewById(R.id.single_magesLayout);
		// One tap should bring up the zoom controls. The further 400 ms idle lets delayed work
		// after the tap run before visibility is checked.
		tap(root);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertTrue(viewer.zoomController.isVisible());
		ViewGroup controls = (ViewGroup) viewer.zoomController.getZoomControls();
		// One click on child 1 of the controls must give the 1.25 scale asserted next.
		controls.getChildAt(1).performClick();
		assertEquals(1.25F, image.getScale(), 0.01F);
		viewer.findViewById(R.id.shareButton).performClick();
		// The share button starts a chooser, so the real send intent is the chooser's
		// EXTRA_INTENT.
		Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.parse("file://" + file.getPath().replace(" ", "%20")), send.getParcelableExtra(Intent.EXTRA_STREAM));
		tap(root);
		tap(root);
		assertTrue(viewer.isFinishing());
	}

	/** The second picture viewer over the home list's first page, once its picture shows. */
	private static BigPicActivity2 bigPic2(ArrayList infos, int position) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigPicActivity2.class)
				.putExtra("position", position).putParcelableArrayListExtra("infos", infos);
		BigPicActivity2 viewer = Robolectric.buildActivity(BigPicActivity2.class, intent).setup().get();
		// The wait ends only when a BitmapDrawable is shown, meaning the downloaded picture has
		// replaced anything shown while loading.
		TestSupport.waitFor(() -> viewer.picImageView.getDrawable() instanceof BitmapDrawable);
		return viewer;
	}

	@Test
	public void bigPic2PagesZoomsSharesAndClosesOnDoubleTap() {
		// Fetches and parses the first page of the list the way the app does, so the infos match
		// what the server serves.
		ArrayList infos = JsonParser.parseManhuaJson(HttpUtil.doGet(ApiUrls.getNaocanUrl(1)));
		BigPicActivity2 viewer = bigPic2(infos, 0);
		assertEquals(View.GONE, viewer.loadingLayout.getVisibility());
		// on the first page "previous" stays there, so "next" still goes to the second
		viewer.findViewById(R.id.prevButton).performClick();
		viewer.findViewById(R.id.nextButton).performClick();
		Article second = (Article) infos.get(1);
		assertEquals(second.getContent(), ((TextView) viewer.findViewById(R.id.content_text)).getText().toString());
		int width = viewer.picImageView.getLayoutParams().width;
		viewer.findViewById(R.id.bigger_button).performClick();
		// The int cast truncates: a width of 481 becomes 601 rather than 601.25.
		assertEquals((int) (width * 1.25), viewer.picImageView.getLayoutParams().width);
		// Sharing uses the picture's file on disk, so the test waits until ImageLoader2 has
		// written the second article's file.
		TestSupport.waitFor(() -> new File(ImageLoader2.getFilePath(second.getId() + "")).exists());
		viewer.findViewById(R.id.shareButton).performClick();
		Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.parse("file://" + ImageLoader2.getFilePath(second.getId() + "").replace(" ", "%20")), send.getParcelableExtra(Intent.EXTRA_STREAM));
		viewer.picImageView.performClick();
		viewer.picImageView.performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void bigPic2KeepsItsPageWhenAPageLeftEarlierLoadsLate() {
		ArrayList infos = JsonParser.parseManhuaJson(HttpUtil.doGet(ApiUrls.getNaocanUrl(1)));
		// Starts on page 1 and keeps its picture, so the assert below can check that the same
		// object is still shown.
		BigPicActivity2 viewer = bigPic2(infos, 1);
		Drawable second = viewer.picImageView.getDrawable();
		// back to the first page and on again before its picture has come
		viewer.findViewById(R.id.prevButton).performClick();
		viewer.findViewById(R.id.nextButton).performClick();
		String first = ((Article) infos.get(0)).getPicUrl();
		// The first page's picture only reaches the cache after the viewer has already gone on.
		// Idling then delivers its late callback, which must not replace the page now on screen.
		TestSupport.waitFor(() -> ImageLoader2.getInstance().imageCache.containsKey(first));
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(second, viewer.picImageView.getDrawable());
	}

	/**
	 * The text overlay runs; an empty input is refused, a text is added and the overlay restarts:
	 * its first line shows its first texts again (which of them depends on the animation's repeats,
	 * which Robolectric runs once per frame after the first), and further repeats go on through its
	 * own share of the texts, past the third.
	 */
	private static void overlayTakesInput(ViewGroup rows, List texts,
			EditText input, View add) {
		// The overlay is running once the first text of the first row shows.
		TestSupport.waitFor(() -> ((ViewGroup) rows.getChildAt(0)).getChildAt(0).getVisibility() == View.VISIBLE);
		add.performClick();
		assertEquals("输入的文字为空...", ShadowToast.getTextOfLatestToast());
		int size = texts.size();
		input.setText("前方高能");
		add.performClick();
		assertEquals(size + 1, texts.size());
		assertEquals("前方高能", texts.get(size));
		// Adding a text still leaves exactly three rows in the container.
		assertEquals(3, rows.getChildCount());
		TextView restarted = (TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(0);
		TestSupport.waitFor(() -> restarted.getVisibility() == View.VISIBLE);
		assertTrue(texts.subList(0, 3).contains(restarted.getText().toString()));
		Animation pass = restarted.getAnimation();
		Animation.AnimationListener repeats = ReflectionHelpers.getField(pass, "mListener");
		// At most three repeats are driven by hand, stopping as soon as the restarted line shows
		// the fourth text.
		for (int k = 0; k < 3 && !texts.get(3).equals(restarted.getText().toString()); k++) {
			repeats.onAnimationRepeat(pass);
		}
		assertEquals(texts.get(3), restarted.getText().toString());
	}

	@Test
	public void gifPlaysWithTextOverlay() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GifViewActivity.class)
				.putExtra("url", "http://img.comics.example/gifs/5.gif").putExtra("id", 5);
		GifViewActivity viewer = Robolectric.buildActivity(GifViewActivity.class, intent).setup().get();
		TestSupport.waitFor(() -> viewer.loadingLayout.getVisibility() == View.GONE);
		// A GIF width above 0 can only come from DeviceMovie reading the downloaded header.
		assertTrue(viewer.gifData.length > 0 && viewer.gifView.getGifWidth() > 0);
		overlayTakesInput(viewer.scrollContainer, viewer.textLines, viewer.commentInput, viewer.findViewById(R.id.commentAddBtn));
	}

	@Test
	public void videoPlaysWithTextOverlay() throws Exception {
		MoviesActivity movies = Robolectric.buildActivity(MoviesActivity.class).setup().get();
		ListView list = (ListView) movies.findViewById(R.id.movies_article_list);
		TestSupport.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.more_btn) != null);
		list.getChildAt(0).findViewById(R.id.more_btn).performClick();
		Intent intent = shadowOf(movies).getNextStartedActivity();
		VideoViewActivity viewer = Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();
		ShadowVideoView video = shadowOf(viewer.videoView);
		// Asks the server for the path the view was given, to check that it serves MP4.
		assertEquals("video/mp4", HttpUtil.getHttpEntity(video.getVideoPath()).getContentType().getValue());
		// Robolectric has no video surface or decoder: tell the view the stream is prepared, as the platform does
		video.getOnPreparedListener().onPrepared(new MediaPlayer());
		assertTrue(viewer.videoView.isPlaying());
		// This numbered view must be hidden once playback has started.
		assertEquals(View.GONE, viewer.findViewById(2131427375).getVisibility());
		overlayTakesInput(viewer.containerLayout, viewer.scrollTexts, viewer.editText, viewer.findViewById(R.id.send_button));
	}
}
