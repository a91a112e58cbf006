/*
 * Covers offline packs end to end: DownloadActivity lists packs from StandInServer's store with
 * paging, sort and reload, downloads a pack's zip to the path PathUtils gives, opens it in
 * TouchImageActivity, and deletes it in edit mode. Other tests cover the back-key confirmation, a
 * failed download, a broken recorded pack, a resumed partial download, DownloadFragmentActivity's
 * month browser, the update dialog, and OfflineEntityParser on its own. AppDownloadInfo states
 * checked here are 1 after a finished download, 4 after a delete or failure, and 6 for a name in
 * AppConfig.downingFile. The open helper waits for the first page of 15 packs, and the row helper
 * scrolls the list so the wanted row is child 0. Files and DownloadDao records are written before
 * open, so the first listing already sees them.
 */
package com.telrivo.naocanduihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.callback.DownloadControl;
import app.download.AppDownloadInfo;
import app.download.db.DownloadDao;
import app.network.CommonUtils;
import app.network.OfflineEntityParser;
import app.network.PathUtils;

import com.stane.common.AppConfig;
import com.stane.image.TouchImageActivity;
import com.stane.image.TouchImageView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Store;

/** Offline packs from the home's bottom menu: list, download, read, delete; the month browser. */
@RunWith(AppTestRunner.class)
public class OfflinePacksTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	@Test
	public void listFromTheHomeMenuSortMoreAndPull() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The post button opens a popup menu, taken as the application's latest popup window,
		// whose download button starts DownloadActivity.
		home.findViewById(R.id.main_post_btn).performClick();
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		menu.getContentView().findViewById(R.id.menu_download_button).performClick();
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(DownloadActivity.class.getName(), started.getComponent().getClassName());

		DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class, started).setup().get();
		// The first page holds 15 packs, newest first, so pack 18 leads.
		TestSupport.waitFor(() -> activity.items.size() == 15);
		assertEquals("对话合集第18期", name(activity, 0));
		View row = row(activity, 0);
		assertEquals("对话合集第18期", text(row, R.id.name));
		// The date line is the pack's date followed by its size in K with one decimal.
		assertTrue(text(row, R.id.date).matches("2013-\\d\\d-\\d\\d\\(\\d+\\.\\dK\\)"));
		assertEquals("下载", text(row, R.id.btn));
		assertEquals("更多", activity.footerText.getText().toString());

		// The footer loads the remaining 3 packs, 18 in all, and hides once nothing is left.
		activity.footerView.performClick();
		TestSupport.waitFor(() -> activity.items.size() == 18);
		assertEquals("对话合集第1期", name(activity, 17));
		assertEquals(View.GONE, activity.footerView.getVisibility());

		// Sorting reloads from the first page in the other order: 15 items again, now led by pack
		// 1, with the button's text changed.
		activity.sortButton.performClick();
		assertEquals("倒序", activity.sortButton.getText().toString());
		TestSupport.waitFor(() -> "对话合集第1期".equals(name(activity, 0)));
		assertEquals(15, activity.items.size());
		assertEquals(View.VISIBLE, activity.sortButton.getVisibility());

		activity.footerView.performClick();
		TestSupport.waitFor(() -> activity.items.size() == 18);
		// onUpdate reloads the first page in the current order, dropping the 3 items the footer
		// added.
		activity.onUpdate();
		TestSupport.waitFor(() -> activity.items.size() == 15);
		assertEquals("对话合集第1期", name(activity, 0));
	}

	@Test
	public void backLeavesEditModeThenAsksBeforeCancelling() {
		DownloadActivity activity = open();
		// In edit mode, the first back press only leaves edit mode and shows no dialog.
		activity.findViewById(R.id.edit_btn).performClick();
		assertTrue(activity.adapter.getEditState());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertFalse(activity.adapter.getEditState());
		assertNull(ShadowAlertDialog.getLatestDialog());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("退出后所有下载将取消，是否马上退出", shadowOf(dialog).getMessage().toString());
		// The negative button closes the dialog and keeps the screen open.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestSupport.waitFor(() -> !dialog.isShowing());
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(activity::isFinishing);
		// Confirming sets DownloadControl.stop and clears AppConfig.downingFile; building the
		// activity again resets stop to false.
		assertTrue(DownloadControl.stop);
		assertNull(AppConfig.downingFile);
		// the next visit may download again
		open();
		assertFalse(DownloadControl.stop);
	}

	@Test
	public void downloadReadAndDeleteAPack() {
		DownloadActivity activity = open();
		AppDownloadInfo pack = (AppDownloadInfo) activity.items.get(0);
		View row = row(activity, 0);
		// The button switches to the downloading text and shows the progress layout at once,
		// before the download ends in state 1.
		row.findViewById(R.id.btn).performClick();
		assertEquals("下载中", text(row, R.id.btn));
		assertEquals(View.VISIBLE, row.findViewById(R.id.layout).getVisibility());
		TestSupport.waitFor(() -> pack.getState() == 1);
		// The row is fetched again so its views are bound to the finished state.
		row = row(activity, 0);
		assertEquals("阅读", text(row, R.id.btn));
		assertEquals("100%", text(row, R.id.percent));
		assertEquals(100, ((ProgressBar) row.findViewById(R.id.progress)).getProgress());
		File file = new File(PathUtils.getDownLoadFilePath(pack.getName()));
		synchronized (StandInServer.store()) {
			// The saved file must be as long as the zip the store serves.
			assertEquals(StandInServer.store().files.get("files.service.example/packs/18.zip").data.length,
					file.length());
		}
		assertTrue(new DownloadDao(activity).isExistFile(pack.getName()));

		// read: unzipped, then the pages one by one
		row.findViewById(R.id.btn).performClick();
		TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent read = shadowOf(activity).getNextStartedActivity();
		assertEquals(PathUtils.getFaceUnZipDire(pack.getName()), read.getStringExtra("filePath"));
		TouchImageActivity reader = Robolectric.buildActivity(TouchImageActivity.class, read).setup().get();
		TextView page = (TextView) reader.findViewById(R.id.page_text);
		// The pack has 12 pages, and the reader starts on the first.
		assertEquals("1/12", page.getText().toString());
		reader.findViewById(R.id.next_page).performClick();
		assertEquals("2/12", page.getText().toString());
		reader.findViewById(R.id.prev_page).performClick();
		assertEquals("1/12", page.getText().toString());
		// pages go by their number: 3.png third, 10.png tenth
		TouchImageView image = (TouchImageView) reader.findViewById(R.id.touch_image);
		// The loop starts on page 1 and each click moves one page, so k is the page shown. Ordered
		// as text, 10.png would come second after 1.png; these checks prove numeric order.
		for (int k = 2; k <= 10; k++) {
			reader.findViewById(R.id.next_page).performClick();
			if (k == 3 || k == 10) {
				assertEquals(k + "/12", page.getText().toString());
				Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
				assertTrue(shadowOf(shown).getCreatedFromPath().endsWith("/" + k + ".png"));
			}
		}
		// A double tap must zoom beyond 1.5 times the fitted scale.
		float fit = image.getScale();
		doubleTap(image);
		assertTrue(image.getScale() > fit * 1.5f);

		// delete in edit mode: the file and its record go, the row offers the download again
		activity.findViewById(R.id.edit_btn).performClick();
		// In edit mode the row's icon deletes the pack: state 4, the file and its DownloadDao
		// record gone.
		row(activity, 0).findViewById(R.id.icon).performClick();
		TestSupport.waitFor(() -> pack.getState() == 4);
		assertFalse(file.exists());
		assertFalse(new DownloadDao(activity).isExistFile(pack.getName()));
		activity.onUpdate();
		// The reload builds new item objects, so waiting for a different object at 0 shows it
		// finished; the row offers the download again.
		TestSupport.waitFor(() -> activity.items.get(0) != pack);
		assertEquals("下载", text(row(activity, 0), R.id.btn));
	}

	@Test
	public void aFailedDownloadLeavesTheDownloadingState() {
		DownloadActivity activity = open();
		AppDownloadInfo pack = (AppDownloadInfo) activity.items.get(0);
		// the pack's zip is gone from the server: 404
		Store store = StandInServer.store();
		Store.Pack gone;
		synchronized (store) {
			// Both the pack's entry and its zip are taken out of the store; only the entry is put
			// back before the reload.
			gone = store.packs.remove(store.packs.size() - 1);
			store.files.remove("files.service.example/packs/18.zip");
		}
		row(activity, 0).findViewById(R.id.btn).performClick();
		// The 404 ends in state 4 with a failure toast, and the row returns to the download button
		// with the progress layout hidden.
		TestSupport.waitFor(() -> pack.getState() == 4);
		assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
		View row = row(activity, 0);
		assertEquals("下载", text(row, R.id.btn));
		assertEquals(View.GONE, row.findViewById(R.id.layout).getVisibility());
		// back on the server, a reload offers it again
		synchronized (store) {
			store.packs.add(gone);
		}
		activity.onUpdate();
		TestSupport.waitFor(() -> activity.items.get(0) != pack);
		assertEquals("下载", text(row(activity, 0), R.id.btn));
	}

	@Test
	public void monthBrowserStepsPicksAndListsThePacksOnDisk() throws Exception {
		// An empty file named after pack 3 in the download directory is all the month grid needs
		// to list it.
		File dir = new File(PathUtils.getDownLoadFileDire());
		dir.mkdirs();
		new File(dir, "对话合集第3期").createNewFile();
		ActivityController<DownloadFragmentActivity> controller = Robolectric.buildActivity(
				DownloadFragmentActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), DownloadFragmentActivity.class)).setup();
		DownloadFragmentActivity activity = controller.get();
		Calendar now = Calendar.getInstance();
		String thisMonth = now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月";
		TextView date = (TextView) activity.findViewById(R.id.date);
		assertEquals(thisMonth, date.getText().toString());
		GridView grid = (GridView) activity.findViewById(R.id.only_gridview);
		assertEquals(1, grid.getAdapter().getCount());
		assertEquals("对话合集第3期", ((TextView) grid.getAdapter().getView(0, null, grid)).getText().toString());

		// Stepping forward from the current month stays put, while forward steps one month back
		// and next_month returns.
		activity.findViewById(R.id.next_month).performClick();
		assertEquals(thisMonth, date.getText().toString());
		activity.findViewById(R.id.forward).performClick();
		now.add(Calendar.MONTH, -1);
		assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", date.getText().toString());
		activity.findViewById(R.id.next_month).performClick();
		assertEquals(thisMonth, date.getText().toString());

		activity.findViewById(R.id.datebutton).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		assertTrue(picker instanceof MonthPickerDialog && picker.isShowing());
		ShadowDatePickerDialog shadow = shadowOf(picker);
		// Months are zero-based, so 4 shows as 5月; a date far in the future falls back to the
		// current month.
		shadow.getOnDateSetListenerCallback().onDateSet(null, 2013, 4, 9);
		assertEquals("2013年5月", date.getText().toString());
		shadow.getOnDateSetListenerCallback().onDateSet(null, 2999, 0, 1);
		assertEquals(thisMonth, date.getText().toString());

		// turned: the grid comes back
		activity = controller.recreate().get();
		assertEquals(1, ((GridView) activity.findViewById(R.id.only_gridview)).getAdapter().getCount());
		// Back leaves the screen, not just its grid
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void updateDialogOpensTheAddress() {
		DownloadActivity activity = open();
		// The dialog's positive button opens the given url with ACTION_VIEW.
		CommonUtils.showUpdateDialog(activity, "http://files.service.example/app.apk", "有新版本");
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://files.service.example/app.apk", view.getDataString());
	}

	@Test
	public void recordedBrokenPackResumedPackAndTheOfflineFallback() throws Exception {
		// first launch done; 18 is on disk and recorded but broken, 17 stopped after 100 bytes
		// (kept as zeros, to see them kept)
		RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit().putBoolean("first", false).commit();
		DownloadDao dao = new DownloadDao(RuntimeEnvironment.getApplication());
		File dir = new File(PathUtils.getDownLoadFileDire());
		dir.mkdirs();
		File broken = new File(dir, "对话合集第18期");
		Files.write(broken.toPath(), "not a zip".getBytes());
		// Pack 18 is recorded as downloaded although its file is not a zip.
		dao.saveFile(broken.getName());
		File part = new File(dir, "对话合集第17期");
		Files.write(part.toPath(), new byte[100]);
		Map<Integer, Integer> progress = new HashMap<Integer, Integer>();
		progress.put(1, 100);
		String url = "http://files.service.example/packs/17.zip";
		// Pack 17's url is saved with a progress map, marking 100 bytes already on disk.
		dao.save(url, progress);

		DownloadActivity activity = open();
		// The recorded pack offers reading; the partial one still offers the download.
		assertEquals("阅读", text(row(activity, 0), R.id.btn));
		assertEquals("下载", text(row(activity, 1), R.id.btn));

		row(activity, 0).findViewById(R.id.btn).performClick();
		AppDownloadInfo first = (AppDownloadInfo) activity.items.get(0);
		// The broken zip ends in state 4 with an error toast, and both the file and its record are
		// removed.
		TestSupport.waitFor(() -> first.getState() == 4);
		assertEquals("文件错误，请重新下载后阅读！", ShadowToast.getTextOfLatestToast());
		assertFalse(broken.exists());
		assertFalse(dao.isExistFile(broken.getName()));

		row(activity, 1).findViewById(R.id.btn).performClick();
		AppDownloadInfo second = (AppDownloadInfo) activity.items.get(1);
		// Resuming must end with the full zip's length.
		TestSupport.waitFor(() -> second.getState() == 1);
		byte[] zip;
		synchronized (StandInServer.store()) {
			zip = StandInServer.store().files.get("files.service.example/packs/17.zip").data;
		}
		byte[] got = Files.readAllBytes(part.toPath());
		assertEquals(zip.length, got.length);
		// The first 100 bytes stay zero while the rest matches the zip from byte 100 on, so the
		// download resumed at byte 100 instead of starting over.
		assertTrue(Arrays.equals(new byte[100], Arrays.copyOf(got, 100)));
		assertTrue(Arrays.equals(Arrays.copyOfRange(zip, 100, zip.length), Arrays.copyOfRange(got, 100, got.length)));
		// A finished download clears its progress record and records the file.
		assertTrue(dao.getData(url).isEmpty());
		assertTrue(dao.isExistFile(part.getName()));

		// the server lists nothing: the packs on disk are shown, ready to read
		synchronized (StandInServer.store()) {
			// With an empty server list, onUpdate falls back to the packs on disk; only 17 is left
			// since 18 was deleted.
			StandInServer.store().packs.clear();
		}
		activity.onUpdate();
		TestSupport.waitFor(() -> activity.items.size() == 1);
		assertEquals("对话合集第17期", name(activity, 0));
		assertEquals("阅读", text(row(activity, 0), R.id.btn));
	}

	@Test
	public void parserStates() {
		// Name c counts as being downloaded, and a is recorded with no file on disk.
		AppConfig.downingFile = new ArrayList();
		AppConfig.downingFile.add("c");
		new DownloadDao(RuntimeEnvironment.getApplication()).saveFile("a");
		String entry = "{\"uuid\":%d,\"name\":\"%s\",\"date\":\"2013-01-05\",\"icon\":\"\",\"zip_url\":\"u\",\"size\":\"1K\"}";
		// a record without its file is not downloaded; a name being downloaded is; a bad entry
		// ends the list
		ArrayList list = OfflineEntityParser.parseOfflineEntity("[" + String.format(entry, 1, "a") + ","
				+ String.format(entry, 3, "c") + ",{\"uuid\":4}," + String.format(entry, 5, "d") + "]");
		// Entry a (record, no file) gets state 4, entry c state 6; the bad entry {"uuid":4} ends
		// parsing, so d is dropped and the list has 2.
		assertEquals(2, list.size());
		assertEquals(4, ((AppDownloadInfo) list.get(0)).getState());
		assertEquals(6, ((AppDownloadInfo) list.get(1)).getState());
		// An empty string yields null, not an empty list.
		assertNull(OfflineEntityParser.parseOfflineEntity(""));
	}

	private static DownloadActivity open() {
		DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class)).setup().get();
		TestSupport.waitFor(() -> activity.items.size() == 15);
		return activity;
	}

	private static String name(DownloadActivity activity, int i) {
		return ((AppDownloadInfo) activity.items.get(i)).getName();
	}

	/** The row the list shows for item i. */
	private static View row(DownloadActivity activity, int i) {
		ListView list = (ListView) activity.findViewById(R.id.download_listView);
		// the host starts out of touch mode, where the footer keeps the selection: bring row i up
		list.setSelection(i);
		// Waiting until row i is first and the list has children makes child 0 the wanted row.
		TestSupport.waitFor(() -> list.getFirstVisiblePosition() == i && list.getChildCount() > 0);
		return list.getChildAt(0);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static void doubleTap(View view) {
		// Two down/up pairs at the view's centre, each up 50 ms after its down and the pairs 100
		// ms apart, make a double tap.
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		float y = view.getHeight() / 2f;
		for (int i = 0; i < 2; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
			t += 100;
		}
	}
}
