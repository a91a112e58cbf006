package com.telrivo.naocanduihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.sky.manhua.entity.Article;
import com.sky.manhua.entity.Submission;
import com.sky.manhua.maker.CanvasView;
import com.sky.manhua.maker.TouchMode;
import com.sky.manhua.maker.bean.FaceCategory;
import com.sky.manhua.maker.bean.FaceImage;
import com.sky.manhua.maker.database.MakerDao;
import com.sky.manhua.maker.upload.CategoryLoadTask;
import com.sky.manhua.maker.util.DirectoryUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.StandInServer;
import standin.Store;

/** The free maker from My works, its canvas, stickers, save and upload; its services. */
@RunWith(AppTestRunner.class)
public class MakerTest {
	@Before
	public void setUp() {
		TestSupport.startServer();
		ApplicationContext.user = null;
		ApplicationContext.faceCategorys = null;
	}

	private MyWorkActivity works;
	private Intent toMaker;

	/** My works -> "马上制作" (row 0) -> the maker, as the app starts it (request code 1). */
	private MakerActivity openMaker() {
		works = Robolectric.buildActivity(MyWorkActivity.class).setup().visible().get();
		GridView grid = (GridView) works.findViewById(R.id.mywork_gridview);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		IntentForResult started = shadowOf(works).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		toMaker = started.intent;
		return Robolectric.buildActivity(MakerActivity.class, toMaker).setup().visible().get();
	}

	/** The works-table row whose name ends so (the table outlives a test: its helper is static). */
	private static Submission row(String end) {
		for (Submission w : new MakerDao().getWorks().values()) {
			if (w.getName().endsWith(end)) {
				return w;
			}
		}
		return null;
	}

	/** A field of an object of the maker's canvas package, read as the canvas keeps it. */
	private static Object field(Object owner, String name) throws Exception {
		Class<?> type = owner.getClass();
		while (true) {
			try {
				Field f = type.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				type = type.getSuperclass();
			}
		}
	}

	/** The canvas objects' class names, in drawing order. */
	private static List<String> objects(CanvasView canvas) throws Exception {
		List<String> names = new ArrayList<String>();
		for (Object o : (List<?>) field(canvas, "objects")) {
			names.add(o.getClass().getSimpleName());
		}
		return names;
	}

	private static Object last(CanvasView canvas) throws Exception {
		List<?> list = (List<?>) field(canvas, "objects");
		return list.get(list.size() - 1);
	}

	private static void drag(View v, float x0, float y0, float x1, float y1) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 80, MotionEvent.ACTION_MOVE, x1, y1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	/** Picks a tool the way the user does: the tool icon opens the tools, a tap picks one. */
	private static void tool(MakerActivity maker, int id) {
		maker.toolIcon.performClick();
		assertEquals(View.VISIBLE, maker.toolGroup.getVisibility());
		maker.findViewById(id).performClick();
	}

	/** Clicks the button showing this text. */
	private static boolean click(View v, String text) {
		if (v instanceof Button && text.equals(((Button) v).getText().toString())) {
			return v.performClick();
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			if (click(((ViewGroup) v).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	private static void answer(DialogInterface dialog) {
		((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void guideStickersPicturesAndPhotosGoOnTheCanvas() throws Exception {
		MakerActivity maker = openMaker();
		// first run: the guide covers the maker until it is swiped past its last page
		View guide = maker.findViewById(R.id.maker_guide);
		assertEquals(View.VISIBLE, guide.getVisibility());
		drag(guide, 300, 200, 20, 200);
		assertEquals(View.VISIBLE, guide.getVisibility());
		drag(guide, 300, 200, 20, 200);
		assertEquals(View.GONE, guide.getVisibility());

		// the sticker categories come from the server, after the local picture and camera cells
		GridView categories = (GridView) maker.findViewById(R.id.face_category_grid);
		TestSupport.waitFor(() -> categories.getAdapter().getCount() == 5);
		assertEquals("本地图片", categories.getAdapter().getItem(0));
		assertEquals("金馆长", categories.getAdapter().getItem(3));
		maker.findViewById(R.id.maker_face).performClick();
		assertEquals(View.VISIBLE, categories.getVisibility());
		TestSupport.waitFor(() -> categories.getChildCount() == 5);
		categories.performItemClick(categories.getChildAt(3), 3, 0);
		ListView faces = (ListView) maker.findViewById(R.id.face_image_list);
		assertEquals(6, faces.getAdapter().getCount());
		// each sticker is fetched from the server into the face folder, then shown
		TestSupport.waitFor(() -> new File(DirectoryUtil.getFacePath("金馆长", "10")).length() > 0
				&& faces.getChildCount() > 0 && shadowOf(((ImageView) faces.getChildAt(0)
						.findViewById(R.id.item_image)).getDrawable()).getCreatedFromResId() != R.drawable.bg_chongshi);
		faces.performItemClick(faces.getChildAt(0), 0, 0);
		assertEquals("[ImageObject]", objects(maker.canvasView).toString());
		assertEquals("10", field(last(maker.canvasView), "imageName"));
		assertEquals(TouchMode.HAND, maker.canvasView.mTouchMode);
		// the hand drags the sticker (96 x 96, its corner at the canvas's corner)
		drag(maker.canvasView, 48, 48, 148, 98);
		assertEquals(148f, (Float) field(last(maker.canvasView), "centerX"), 0.01);
		assertEquals(98f, (Float) field(last(maker.canvasView), "centerY"), 0.01);

		// "本地图片": the picker answers with a picture
		File picture = new File(DirectoryUtil.getDownLoadFileDire(), "picked.png");
		picture.getParentFile().mkdirs();
		Files.copy(new File(DirectoryUtil.getFacePath("金馆长", "10")).toPath(), picture.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		maker.findViewById(R.id.maker_face).performClick();
		categories.performItemClick(categories.getChildAt(0), 0, 0);
		IntentForResult pick = shadowOf(maker).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		shadowOf(maker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		assertEquals("[ImageObject, ImageObject]", objects(maker.canvasView).toString());

		// "相 机": the camera writes its photo where the maker asked (the host's part is played here)
		maker.findViewById(R.id.maker_face).performClick();
		categories.performItemClick(categories.getChildAt(1), 1, 0);
		IntentForResult camera = shadowOf(maker).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		picture.renameTo(photo);
		shadowOf(maker).receiveResult(camera.intent, Activity.RESULT_OK, null);
		assertEquals("[ImageObject, ImageObject, ImageObject]", objects(maker.canvasView).toString());
	}

	@Test
	public void toolsDrawOnTheCanvas() throws Exception {
		MakerActivity maker = openMaker();
		CanvasView canvas = maker.canvasView;

		tool(maker, R.id.button_maker_tool_pencil);
		assertEquals(View.GONE, maker.toolGroup.getVisibility());
		assertEquals(View.VISIBLE, maker.strokeWidthPanel.getVisibility());
		maker.findViewById(R.id.seek_bar_Maker_Width_3).performClick();
		// the colour picker: a hue on the bar, a shade on the panel, then the box of the picked colour
		maker.findViewById(R.id.maker_color).performClick();
		View picker = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		TestSupport.waitFor(() -> picker.getHeight() > 0);
		// the screen draws the picker (Robolectric's legacy graphics draw no window): its boxes are placed then
		picker.draw(new Canvas(Bitmap.createBitmap(picker.getWidth(), picker.getHeight(), Bitmap.Config.ARGB_8888)));
		int h = picker.getHeight();
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 124, 20, 0));
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 60, 0));
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, h - 25, 0));
		int color = canvas.getCurrentColor();
		assertTrue(Integer.toHexString(color), Color.blue(color) > 200 && Color.red(color) < 40);
		maker.findViewById(R.id.maker_face).performClick();
		drag(canvas, 20, 300, 200, 350);
		// a touch on the canvas closes the sticker panel
		assertEquals(View.GONE, maker.findViewById(R.id.face_category_grid).getVisibility());
		Paint pen = (Paint) field(last(canvas), "paint");
		assertEquals(40f, pen.getStrokeWidth(), 0);
		assertEquals(color, pen.getColor());

		tool(maker, R.id.button_maker_tool_line);
		maker.findViewById(R.id.seek_bar_Maker_Width_13).performClick();
		drag(canvas, 20, 100, 300, 120);
		assertEquals(true, field(last(canvas), "straight"));
		assertEquals(3f, ((Paint) field(last(canvas), "paint")).getStrokeWidth(), 0);
		maker.findViewById(R.id.stroke_width_close).performClick();
		assertEquals(View.GONE, maker.strokeWidthPanel.getVisibility());

		tool(maker, R.id.button_maker_tool_erase);
		drag(canvas, 20, 300, 200, 350);
		assertEquals(Color.WHITE, ((Paint) field(last(canvas), "paint")).getColor());

		// text: a tap asks for the words, which go where the canvas was tapped; then the hand is back
		tool(maker, R.id.button_maker_tool_text);
		drag(canvas, 150, 200, 152, 201);
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) shadowOf(ask).getView()).setText("你好");
		answer(ask);
		assertEquals("你好", field(last(canvas), "text"));
		assertEquals(152f, (Float) field(last(canvas), "centerX"), 0.01);
		assertEquals(TouchMode.HAND, canvas.mTouchMode);
		assertEquals(R.id.button_maker_tool_hand, maker.toolGroup.getCheckedRadioButtonId());
		assertEquals("[StrokeObject, StrokeObject, StrokeObject, TextObject]", objects(canvas).toString());

		// clear, once confirmed
		tool(maker, R.id.button_maker_tool_clear);
		answer(ShadowDialog.getLatestDialog());
		assertEquals("[]", objects(canvas).toString());
	}

	@Test
	public void saveUploadAndExitToMyWorks() throws Exception {
		MakerActivity maker = openMaker();
		drag(maker.canvasView, 20, 300, 200, 350);
		maker.findViewById(R.id.maker_save).performClick();
		Intent toSave = shadowOf(maker).getNextStartedActivity();
		MakerSaveActivity save = Robolectric.buildActivity(MakerSaveActivity.class, toSave).setup().get();
		((EditText) save.findViewById(R.id.et_save_title)).setText("存本地");
		click(save.getWindow().getDecorView(), "保存到本地");
		assertTrue(save.isFinishing());
		File[] local = new File(DirectoryUtil.getWorkSaveDire()).listFiles((d, n) -> n.endsWith("-存本地.jpg"));
		assertEquals(1, local.length);
		assertTrue(local[0].length() > 0);

		// upload asks for a login first
		save = Robolectric.buildActivity(MakerSaveActivity.class, toSave).setup().get();
		((EditText) save.findViewById(R.id.et_save_title)).setText("上传");
		click(save.getWindow().getDecorView(), "上传并保存");
		assertEquals(LoginActivity.class.getName(), shadowOf(save).getNextStartedActivity().getComponent().getClassName());
		int uid = TestSupport.login("test", "test123").getUid();
		click(save.getWindow().getDecorView(), "上传并保存");
		TestSupport.waitFor(() -> !maker.progressDialog.isShowing());
		Submission work = row("-上传");
		assertTrue(work.getId() > 0);
		Store store = StandInServer.store();
		synchronized (store) {
			Store.Article a = store.articles.get((int) work.getId());
			assertEquals(295, a.groupId);
			assertEquals(uid, a.userId);
			assertEquals("上传", a.content);
		}

		// back: the exit dialog; leaving answers 2, and My works then reads the work back
		maker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		answer(ShadowDialog.getLatestDialog());
		assertTrue(maker.isFinishing());
		assertEquals(2, shadowOf(maker).getResultCode());
		shadowOf(works).receiveResult(toMaker, 2, null);
		TestSupport.waitFor(() -> works.items.size() > 0);
		assertEquals((int) work.getId(), ((Article) works.items.get(0)).getId());
	}

	@Test
	public void servicesUploadWorksLeftBehindAndFetchStickersOnWifi() throws Exception {
		MakerActivity maker = openMaker();
		drag(maker.canvasView, 20, 300, 200, 350);
		// "分享" while logged out: saved and offered to share, the upload fails and waits
		maker.findViewById(R.id.maker_share).performClick();
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) shadowOf(ask).getView()).setText("留着");
		answer(ask);
		Intent send = shadowOf(maker).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpeg", send.getType());
		TestSupport.waitFor(() -> !maker.progressDialog.isShowing());
		assertTrue(row("留着").getId() < 0);

		// logged in and on Wi-Fi, the next maker starts both services
		TestSupport.login("xiaoming", "xiaoming123");
		ConnectivityManager cm = (ConnectivityManager) ApplicationContext.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
		MakerActivity next = openMaker();
		TestSupport.waitFor(() -> ((GridView) next.findViewById(R.id.face_category_grid)).getAdapter().getCount() == 5);
		Map<String, Intent> started = new HashMap<String, Intent>();
		Intent service;
		while ((service = shadowOf(next).getNextStartedService()) != null) {
			started.put(service.getComponent().getShortClassName(), service);
		}
		assertEquals("[.UploadService, .WifiDownFaceService]", new TreeSet<String>(started.keySet()).toString());

		Robolectric.buildService(UploadService.class, started.get(".UploadService")).create().startCommand(0, 1);
		// the works table is read once the upload thread has ended, as each read closes the database
		// the thread writes through
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof UploadWorkThread) {
				thread.join(30000);
			}
		}
		long uploaded = row("留着").getId();
		assertTrue(uploaded > 0);
		Store store = StandInServer.store();
		synchronized (store) {
			assertEquals("留着", store.articles.get((int) uploaded).content);
		}

		SharedPreferences data = ApplicationContext.mContext.getSharedPreferences("data", 0);
		ServiceController<WifiDownFaceService> faces = Robolectric.buildService(WifiDownFaceService.class,
				started.get(".WifiDownFaceService")).create();
		faces.startCommand(0, 1);
		File last = new File(DirectoryUtil.getFacePath("动物", "23"));
		TestSupport.waitFor(() -> data.getBoolean("download_over", false));
		assertTrue(new File(DirectoryUtil.getFacePath("表情", "00")).length() > 0 && last.length() > 0);
		// done once: a second start fetches nothing, until new stickers are announced
		last.delete();
		faces.startCommand(0, 2);
		Thread.sleep(300);
		assertTrue(!last.exists());
		data.edit().putBoolean("download_over", false).commit();
		faces.startCommand(0, 3);
		TestSupport.waitFor(() -> last.exists() && data.getBoolean("download_over", false));
	}

	private static ArrayList<FaceCategory> loadCategories() {
		List<ArrayList<FaceCategory>> got = new ArrayList<ArrayList<FaceCategory>>();
		new CategoryLoadTask(list -> got.add(list)).execute(new String[] { MakerActivity.CATEGORY_URL });
		TestSupport.waitFor(() -> got.size() == 1);
		return got.get(0);
	}

	@Test
	public void stickerListFollowsItsVersionOnceADay() {
		ConnectivityManager cm = (ConnectivityManager) ApplicationContext.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		SharedPreferences face = ApplicationContext.mContext.getSharedPreferences("face", 0);
		SharedPreferences data = ApplicationContext.mContext.getSharedPreferences("data", 0);
		// first run offline: the list shipped with the app
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, false, NetworkInfo.State.DISCONNECTED));
		}
		ArrayList<FaceCategory> list = loadCategories();
		assertEquals("正常", list.get(0).getName());
		assertEquals("00", ((FaceImage) list.get(0).getImages().get(0)).getName());
		// online, same version on the server: the stored list stays (its pictures last name first)
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, true));
		list = loadCategories();
		assertEquals("正常", list.get(0).getName());
		assertEquals("03", ((FaceImage) list.get(0).getImages().get(0)).getName());
		assertTrue(face.getLong("lastTime", -1) > 0);
		// a newer version is looked for once a day only
		Store store = StandInServer.store();
		synchronized (store) {
			store.faceVersion = 2;
		}
		data.edit().putBoolean("download_over", true).commit();
		assertEquals("正常", loadCategories().get(0).getName());
		face.edit().putLong("lastTime", System.currentTimeMillis() - 86400001L).commit();
		list = loadCategories();
		assertEquals("[表情, 金馆长, 动物]", list.stream().map(FaceCategory::getName).collect(Collectors.toList()).toString());
		assertEquals(2, face.getInt("category_version", 0));
		// the stickers fetched on Wi-Fi are out of date now
		assertEquals(false, data.getBoolean("download_over", true));
		assertEquals("http://img.comics.example/faces/3/4.png", ((FaceImage) new MakerDao().getCategorys().get(2).getImages().get(0)).getUrl());
	}
}
