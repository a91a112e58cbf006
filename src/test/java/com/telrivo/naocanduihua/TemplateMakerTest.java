/*
 * Drives the template maker end to end under Robolectric: openMaker walks from the home button
 * through the template grid into the maker, and preview fills a text field and opens the save
 * screen. The tests check a local save and a share, an upload before and after login, an upload
 * the server refuses after its tokens are cleared, and the bundled template list surviving a
 * Parcel round trip. Robolectric only records the Intent an activity starts, so each next activity
 * is built from getNextStartedActivity, and background work is awaited with TestSupport.waitFor.
 * Results are read back from the work directory, from the works table through MakerDao, and from
 * StandInServer's Store while holding its lock.
 */
package com.telrivo.naocanduihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.JsonParser;
import com.sky.manhua.entity.Article;
import com.sky.manhua.entity.Muban;
import com.sky.manhua.entity.MubanItem;
import com.sky.manhua.entity.Submission;
import com.sky.manhua.maker.database.MakerDao;
import com.sky.manhua.maker.util.DirectoryUtil;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import standin.StandInServer;
import standin.Store;

/** From the home's template button, a template picked, filled, saved and uploaded. */
@RunWith(AppTestRunner.class)
public class TemplateMakerTest {
	/**
	 * Each test starts from the seed store and with nobody logged in; uploadWorkAndReadItBack
	 * depends on the null user to reach the login screen on its first click.
	 */
	@Before
	public void setUp() {
		TestSupport.startServer();
		ApplicationContext.user = null;
	}

	/** Home -> template grid -> the maker on the first template, its texts placed and ready. */
	private NaocanMakerActivity openMaker() {
		// setup() runs create, start and resume. The button click only records an Intent, so the
		// grid is built from the Intent the home screen started.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_muban_btn).performClick();
		MubanActivity grid = Robolectric.buildActivity(MubanActivity.class, shadowOf(main).getNextStartedActivity())
				.setup().visible().get();
		GridView gv = (GridView) grid.findViewById(R.id.gv_muban_section);
		// Waits for the adapter to hold the three templates and for the grid to lay out at least
		// one child, because getChildAt(0) below is null until layout.
		TestSupport.waitFor(() -> gv.getAdapter().getCount() == 3 && gv.getChildCount() > 0);
		// the thumbnail comes from the server in place of the placeholder
		ImageView thumb = (ImageView) gv.getChildAt(0).findViewById(R.id.image);
		TestSupport.waitFor(() -> shadowOf(thumb.getDrawable()).getCreatedFromResId() != R.drawable.load_failed);
		// Position 0 picks the first template. The Intent it starts carries that Muban as the
		// Parcelable extra "muban", which is checked by title.
		gv.performItemClick(gv.getChildAt(0), 0, 0);
		Intent toMaker = shadowOf(grid).getNextStartedActivity();
		assertEquals("两人对话", ((Muban) toMaker.getParcelableExtra("muban")).getTitle());
		NaocanMakerActivity maker = Robolectric.buildActivity(NaocanMakerActivity.class, toMaker).setup().visible().get();
		FrameLayout canvas = (FrameLayout) maker.findViewById(R.id.canvas);
		// The maker fills the canvas after it starts. Three children is the count for the first
		// template, and the tests take child 2 as the second text field.
		TestSupport.waitFor(() -> canvas.getChildCount() == 3);
		return maker;
	}

	/** Writes a text in the second field, previews, opens the save screen with a title. */
	private NaocanSaveActivity preview(NaocanMakerActivity maker, String title) {
		// Focus comes before the text so that the maker's toolbar acts on this field, as
		// fillTemplateAndSaveOnPhone shows.
		EditText second = (EditText) ((FrameLayout) maker.findViewById(R.id.canvas)).getChildAt(2);
		second.requestFocus();
		second.setText("你好");
		// tool_save starts NaocanSaveActivity. It is built from that Intent and is not made
		// visible.
		maker.findViewById(R.id.tool_save).performClick();
		NaocanSaveActivity save = Robolectric.buildActivity(NaocanSaveActivity.class,
				shadowOf(maker).getNextStartedActivity()).setup().get();
		((EditText) save.findViewById(R.id.titl)).setText(title);
		return save;
	}

	/**
	 * Depth-first search of the view tree for the first Button, in child order, whose text equals
	 * the label. It returns null when none matches. The save screen's buttons are found by their
	 * label.
	 */
	private static Button button(View v, String text) {
		if (v instanceof Button && text.equals(((Button) v).getText().toString())) {
			return (Button) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				Button b = button(((ViewGroup) v).getChildAt(i), text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	/**
	 * Matches files ending in "-TITLE.jpg" in the work directory. It returns a file only when
	 * exactly one matches, so both no save and two saves with the same title give null. It also
	 * gives null when listFiles returns null for a missing directory.
	 */
	private static File savedWork(String title) {
		File[] files = new File(DirectoryUtil.getWorkSaveDire()).listFiles((d, n) -> n.endsWith("-" + title + ".jpg"));
		return files != null && files.length == 1 ? files[0] : null;
	}

	/** The works-table row of the work with this title (the table outlives a test: its helper is static). */
	private static Submission row(String title) {
		// Returns the first row whose name ends in "-title", or null. Because the table outlives a
		// test, each test uses its own title ("本地", "上传", "过期").
		for (Submission w : new MakerDao().getWorks().values()) {
			if (w.getName().endsWith("-" + title)) {
				return w;
			}
		}
		return null;
	}

	@Test
	public void fillTemplateAndSaveOnPhone() {
		NaocanMakerActivity maker = openMaker();
		FrameLayout canvas = (FrameLayout) maker.findViewById(R.id.canvas);
		// The float cast keeps the ratio from integer division. For example, with screenWidth 480
		// and templateWidth 640 the factor is 0.75, and the expected topMargin is (int) 247.5 =
		// 247.
		EditText second = (EditText) canvas.getChildAt(2);
		// y 330 on the template, scaled to the screen's width
		assertEquals((int) (330 * ((float) maker.screenWidth / maker.templateWidth)),
				((FrameLayout.LayoutParams) second.getLayoutParams()).topMargin);
		// Focusing a text field shows toolbar1, the editing toolbar.
		second.requestFocus();
		assertEquals(View.VISIBLE, maker.findViewById(R.id.toolbar1).getVisibility());
		int top = ((FrameLayout.LayoutParams) second.getLayoutParams()).topMargin;
		// Down twice and up once leave one step down. The check top + 5 shows that each step is 5
		// pixels and that moving down raises topMargin.
		maker.findViewById(R.id.move_down).performClick();
		maker.findViewById(R.id.move_down).performClick();
		maker.findViewById(R.id.move_up).performClick();
		assertEquals(top + 5, ((FrameLayout.LayoutParams) second.getLayoutParams()).topMargin);
		float size = second.getTextSize();
		// Only a larger text size is required; the size of the step is not checked.
		maker.findViewById(R.id.font_zoomin).performClick();
		assertTrue(second.getTextSize() > size);
		// Action 0 is ACTION_DOWN at (10, 10), well above the second field, whose top margin is
		// 330 template pixels scaled. A touch outside the field hides toolbar1.
		canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 10, 10, 0));
		assertEquals(View.GONE, maker.findViewById(R.id.toolbar1).getVisibility());

		NaocanSaveActivity save = preview(maker, "本地");
		assertNotNull(((ImageView) save.findViewById(R.id.view)).getDrawable());
		// This button writes a non-empty JPEG named "…-本地.jpg" into the work directory and
		// finishes the save screen.
		button(save.getWindow().getDecorView(), "保存到本地").performClick();
		assertTrue(save.isFinishing());
		File work = savedWork("本地");
		assertNotNull(work);
		assertTrue(work.length() > 0);

		// share when asked: a chooser for the saved JPEG
		maker.findViewById(R.id.tool_save).performClick();
		// Takes away the save screen's Intent so that the next getNextStartedActivity returns the
		// chooser. doSave is then called directly with the arguments that lead to a share.
		shadowOf(maker).getNextStartedActivity();
		maker.doSave("分享", true, false);
		// The chooser wraps the send Intent in EXTRA_INTENT. Its stream is "分享.jpg" directly in
		// the work directory, without the "-" prefix that savedWork matches.
		Intent send = shadowOf(maker).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpeg", send.getType());
		assertEquals(new File(DirectoryUtil.getWorkSaveDire(), "分享.jpg").getPath(),
				((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
	}

	@Test
	public void uploadWorkAndReadItBack() {
		NaocanMakerActivity maker = openMaker();
		NaocanSaveActivity save = preview(maker, "上传");
		Button upload = button(save.getWindow().getDecorView(), "上传并保存");
		// not logged in: the login screen opens and nothing is saved
		upload.performClick();
		// With no user, the click opens LoginActivity and writes no file, so the login check comes
		// before the save.
		assertEquals(LoginActivity.class.getName(), shadowOf(save).getNextStartedActivity().getComponent().getClassName());
		assertEquals(null, savedWork("上传"));

		// Logs in through the API rather than the login screen. The same save screen and button
		// are then clicked again, and uid is kept to check who owns the new article.
		int uid = TestSupport.login("test", "test123").getUid();
		upload.performClick();
		// The upload is tracked by the maker's progressDialog even though the click came from the
		// save screen.
		TestSupport.waitFor(() -> !maker.progressDialog.isShowing());
		Submission row = row("上传");
		// A positive id is the article id the server gave. It is also the key of store.articles,
		// and the row's file is the saved JPEG.
		assertTrue(row.getId() > 0);
		assertEquals(savedWork("上传").getPath(), row.getFilePath());
		Store store = StandInServer.store();
		synchronized (store) {
			Store.Article a = store.articles.get((int) row.getId());
			assertEquals(295, a.groupId);
			assertEquals(uid, a.userId);
			assertEquals("上传", a.content);
		}

		// My works lists this user's articles, with the new upload at position 0.
		MyWorkActivity works = Robolectric.buildActivity(MyWorkActivity.class).setup().get();
		TestSupport.waitFor(() -> works.items.size() > 0);
		assertEquals((int) row.getId(), ((Article) works.items.get(0)).getId());
	}

	@Test
	public void refusedUploadKeepsTheWorkForLater() {
		NaocanMakerActivity maker = openMaker();
		NaocanSaveActivity save = preview(maker, "过期");
		TestSupport.login("test", "test123");
		Store store = StandInServer.store();
		int before;
		synchronized (store) {
			// With every token cleared, the server refuses the logged-in user's upload. The
			// article count is taken first so that the check below can show nothing was added.
			store.tokens.clear();
			before = store.articles.size();
		}
		button(save.getWindow().getDecorView(), "上传并保存").performClick();
		TestSupport.waitFor(() -> !maker.progressDialog.isShowing());
		// no id from the server: a negative local id, which UploadService uploads later
		Submission row = row("过期");
		assertTrue(row.getId() < 0);
		// getUnUploadWorks holds the row, which is the list that a later upload pass reads.
		assertTrue(new MakerDao().getUnUploadWorks().stream().anyMatch(w -> w.getId() == row.getId()));
		synchronized (store) {
			assertEquals(before, store.articles.size());
		}
	}

	@Test
	public void templateListShipsWithTheAppAndCrossesTheParcel() throws Exception {
		// Every entry in the bundled muban.json becomes one item in the parsed list.
		ArrayList list = JsonParser.parseMubanJson();
		assertEquals(new JSONArray(AppUtils.getFromAssets("muban.json")).length(), list.size());
		Parcel parcel = Parcel.obtain();
		((Muban) list.get(1)).writeToParcel(parcel, 0);
		// The read position is reset to 0 after writing; without this, createFromParcel would
		// start reading at the end of the data.
		parcel.setDataPosition(0);
		Muban copy = (Muban) Muban.CREATOR.createFromParcel(parcel);
		assertEquals("三格漫画", copy.getTitle());
		assertEquals("http://img.comics.example/muban/2.png", copy.getUrl());
		// The nested MubanItem list also survives the round trip; the third item's y and font
		// colour are checked.
		MubanItem last = (MubanItem) copy.getList().get(2);
		assertEquals(470, last.getY());
		assertEquals("#cc0000", last.getFontColor());
	}
}
