/*
 * Runs the free-form comic maker: pictures, faces, local images and photos are placed on a
 * CanvasView and edited with the chosen tool, then the whole canvas is saved as a JPEG, shared or
 * uploaded. onCreate wires every view to small listener classes that call back into the
 * package-level methods here (hidePanels, showFaceImages, updateCategoryGrid, doSave and the
 * dialogs). Face categories start from the list held in ApplicationContext, and CategoryLoadTask
 * then fetches the category list from CATEGORY_URL. Pictures from the gallery or camera come back
 * through onActivityResult, are scaled down by decodeImage and added with a fresh number from
 * objectTag. The "runcount" setting, raised in onDestroy, decides whether the guide pages show.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.w.song.widget.scroll.SlidePageView;

import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.log.LogUtil;
import com.sky.manhua.maker.CanvasView;
import com.sky.manhua.maker.ColorPickerDialog;
import com.sky.manhua.maker.OnColorChangedListener;
import com.sky.manhua.maker.TouchMode;
import com.sky.manhua.maker.adapter.CategoryImageAdapter;
import com.sky.manhua.maker.bean.FaceCategory;
import com.sky.manhua.maker.upload.AsyncUploadTask;
import com.sky.manhua.maker.upload.CategoryLoadTask;
import com.sky.manhua.maker.upload.FaceImageLoader;
import com.sky.manhua.maker.util.DirectoryUtil;
import app.network.AnalyticsUtils;
import app.ui.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 自由制作器：画布上放表情、本地图片和照片，用手型、文字、铅笔、直线、橡皮擦编辑，保存和上传作品。
 */
public class MakerActivity extends Activity implements View.OnClickListener,
		OnColorChangedListener {

	public static final String GACategory = "MakerActivity";
	public static final String GAAction = "作品相关";
	/** 表情分类列表地址（格式同 assets/category.txt） */
	public static final String CATEGORY_URL = "http://api.comics.example/app/xml/category.txt";
	/**
	 * Request codes that let onActivityResult tell a gallery pick from a camera shot; any other
	 * code is ignored there.
	 */
	static final int REQUEST_LOCAL_IMAGE = 3;
	static final int REQUEST_CAMERA = 4;

	/**
	 * Set in onCreate and cleared in onDestroy, so it is non-null only while a maker screen
	 * exists.
	 */
	public static MakerActivity instance = null;
	/** Set by MakerSaveActivity when it closes. */
	public boolean backFromSaveActivity = false;

	CanvasView canvasView;
	FaceImageLoader imageLoader;
	ArrayList faceCategories;
	/** Number of the last picture put on the canvas, the tag of canvas pictures. */
	AtomicInteger objectTag = new AtomicInteger();
	ImageView toolIcon;
	RadioGroup toolGroup;
	View strokeWidthPanel;
	/** 0: a touch on the canvas closes the face panels. */
	int panelState = 0;
	int pageChangeCount = 0;
	int lastPage = 0;
	View guideView;
	LoadingDialog progressDialog;
	private GridView categoryGrid;
	private ListView faceListView;
	private View colorSwatch;
	private SharedPreferences prefs = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maker_layout);
		instance = this;
		// The same preferences file holds "runcount" (guide display) and "isupload" (whether
		// doSave may upload).
		prefs = getSharedPreferences("RageComicMaker", Context.MODE_PRIVATE);
		imageLoader = new FaceImageLoader(this);

		canvasView = (CanvasView) findViewById(R.id.canvas_view);
		canvasView.setCanvasEventListener(new MakerEventListener(this));
		canvasView.setOnZoomChangedListener(new MakerZoomListener(this));
		toolIcon = (ImageView) findViewById(R.id.tool_icon);
		toolIcon.setOnClickListener(this);
		toolGroup = (RadioGroup) findViewById(R.id.tool_group);
		toolGroup.setOnCheckedChangeListener(new ToolModeListener(this));
		strokeWidthPanel = findViewById(R.id.stroke_width_panel);
		((RadioGroup) strokeWidthPanel).setOnCheckedChangeListener(new StrokeWidthListener(this));
		findViewById(R.id.stroke_width_close).setOnClickListener(new HideViewClickListener2(this));
		colorSwatch = findViewById(R.id.color_swatch);
		colorSwatch.setBackgroundColor(canvasView.getCurrentColor());
		findViewById(R.id.maker_color).setOnClickListener(this);
		findViewById(R.id.maker_face).setOnClickListener(this);
		findViewById(R.id.maker_share).setOnClickListener(this);
		findViewById(R.id.maker_save).setOnClickListener(this);
		findViewById(R.id.maker_back).setOnClickListener(this);
		categoryGrid = (GridView) findViewById(R.id.face_category_grid);
		categoryGrid.setOnItemClickListener(new FaceCategoryClickListener(this));
		faceListView = (ListView) findViewById(R.id.face_image_list);

		guideView = findViewById(R.id.maker_guide);
		((SlidePageView) guideView).setPageViewListener(new PageChangeListener(this));
		// 引导页只在第一次制作时显示
		if (prefs.getInt("runcount", 0) > 0) {
			guideView.setVisibility(View.GONE);
		}

		// The local picture and camera cells are there before any category has loaded.
		faceCategories = ApplicationContext.faceCategorys != null ? ApplicationContext.faceCategorys
				: new ArrayList();
		// Fills ApplicationContext.faceCategoryNames from the list; updateCategoryGrid reads that
		// list, so this call must come first.
		ApplicationContext.initFaceCategoryNames(faceCategories);
		updateCategoryGrid();
		// The grid is drawn once from what is already known, and the background load can refresh
		// it afterwards.
		new CategoryLoadTask(new FaceCategoryLoadListener(this))
				.execute(new String[] { CATEGORY_URL });

		// 上传之前没有上传成功的作品
		if (ApplicationContext.user != null && AppUtils.isNetworkAvailable(this)) {
			startService(new Intent(this, UploadService.class));
		}
	}

	/** Redraws the category grid from ApplicationContext.faceCategoryNames. */
	void updateCategoryGrid() {
		categoryGrid.setAdapter(new ArrayAdapter<String>(this, R.layout.face_category_item,
				ApplicationContext.faceCategoryNames));
		// With the categories stored, all their faces are fetched in the background on Wi-Fi.
		if (!faceCategories.isEmpty() && isWifiConnected()) {
			startService(new Intent(this, WifiDownFaceService.class));
		}
	}

	private boolean isWifiConnected() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// getNetworkInfo returns null on a device with no Wi-Fi network, which counts as not
		// connected.
		return info != null && info.isConnected();
	}

	/** Shows the faces of the category in the face list. */
	void showFaceImages(FaceCategory category) {
		// Each call builds a new adapter and a new click listener bound to this category, so the
		// list never keeps the previous category's items.
		CategoryImageAdapter adapter = new CategoryImageAdapter(category, faceListView);
		faceListView.setAdapter(adapter);
		faceListView.setOnItemClickListener(new FaceItemClickListener(this, adapter, category));
		faceListView.setVisibility(View.VISIBLE);
	}

	/** Closes the category grid and the face list. */
	void hidePanels() {
		categoryGrid.setVisibility(View.GONE);
		faceListView.setVisibility(View.GONE);
	}

	/** Closes the tool chooser. */
	void hideToolPanel() {
		toolGroup.setVisibility(View.GONE);
	}

	/** 选择本地图片 */
	void pickLocalImage() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		try {
			// With no app that can pick an image, starting the intent throws; the user gets an
			// error toast and no picture is added.
			startActivityForResult(intent, REQUEST_LOCAL_IMAGE);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, R.string.e_image_error, Toast.LENGTH_SHORT).show();
		}
	}

	private File getCameraFile() {
		// One fixed file is reused for every photo, so each new shot overwrites the last.
		return new File(DirectoryUtil.getDownLoadFileDire(), "maker_camera.jpg");
	}

	/** 拍照 */
	void takePhoto() {
		File file = getCameraFile();
		file.getParentFile().mkdirs();
		// Deleting the old photo first means onActivityResult finds the file only if this camera
		// run wrote it.
		file.delete();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		try {
			startActivityForResult(intent, REQUEST_CAMERA);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, R.string.e_image_error, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or shot adds nothing.
		if (resultCode != RESULT_OK) {
			return;
		}
		Bitmap bitmap = null;
		// A gallery result without a data URI falls through to the error toast below.
		if (requestCode == REQUEST_LOCAL_IMAGE && data != null && data.getData() != null) {
			bitmap = decodeImage(data.getData());
		} else if (requestCode == REQUEST_CAMERA) {
			// When the file is missing, the picture may still come back as a small thumbnail in
			// the result extras.
			if (getCameraFile().exists()) {
				bitmap = decodeImage(Uri.fromFile(getCameraFile()));
			} else if (data != null && data.getExtras() != null) {
				// a camera that ignores EXTRA_OUTPUT returns a small picture in "data"
				bitmap = (Bitmap) data.getExtras().get("data");
			}
		} else {
			return;
		}
		if (bitmap == null) {
			Toast.makeText(getApplicationContext(), R.string.e_image_error, Toast.LENGTH_LONG)
					.show();
			return;
		}
		// The tag is the next number from objectTag, so the first added picture is tagged "1", the
		// second "2".
		canvasView.addImageObject(bitmap, -canvasView.getmCanvasOffset().x,
				-canvasView.getmCanvasOffset().y, 0.0F, 1.0F, 0,
				String.valueOf(objectTag.incrementAndGet()), "", "");
		// The tool icon, the canvas touch mode and the checked radio button are all switched to
		// hand so the three stay in agreement.
		toolIcon.setImageResource(R.drawable.hand);
		canvasView.setmTouchMode(TouchMode.HAND);
		toolGroup.check(R.id.button_maker_tool_hand);
	}

	/** Decodes a picture no wider than the canvas; null when it cannot be read. */
	private Bitmap decodeImage(Uri uri) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			InputStream in = getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			// With no canvas width yet (0), a floor of 100 pixels stops the picture from being
			// shrunk away to nothing.
			int maxWidth = Math.max(canvasView.getWidth(), 100);
			options.inSampleSize = 1;
			// inSampleSize doubles until the decoded width fits: a 2000-pixel-wide picture on a
			// 720-pixel canvas gives 2000, then 1000, then 500, so the sample size is 4. If the
			// bounds cannot be read, outWidth stays negative, the loop never runs and the real
			// decode returns null.
			while (options.outWidth / options.inSampleSize > maxWidth) {
				options.inSampleSize *= 2;
			}
			options.inJustDecodeBounds = false;
			in = getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	void showClearDialog() {
		new AlertDialog.Builder(this).setTitle(R.string.clear)
				.setMessage(R.string.clear_question)
				.setPositiveButton(R.string.ok, new ResetCanvasClickListener(this))
				.setNegativeButton(R.string.cancel, new EmptyDialogListener(this)).show();
	}

	private void showExitDialog() {
		new AlertDialog.Builder(this).setTitle(R.string.closedialog_title)
				.setMessage(R.string.confirm_exit)
				.setPositiveButton(R.string.closedialog_yes, new ExitDialogListener(this))
				.setNegativeButton(R.string.closedialog_no, new IgnoreDialogListener(this)).show();
	}

	private void showShareDialog() {
		EditText nameInput = new EditText(this);
		nameInput.setHint(R.string.select_name);
		// A millisecond timestamp, so each default work name differs from the last.
		nameInput.setText(String.valueOf(System.currentTimeMillis()));
		new AlertDialog.Builder(this).setTitle(R.string.share_dialog_title).setView(nameInput)
				.setPositiveButton(R.string.share, new SaveDialogListener(this, nameInput))
				.setNegativeButton(R.string.cancel, new CloseDialogListener(this)).show();
	}

	@Override
	public void colorChanged(String tag, int color) {
		canvasView.setCurrentColor(color);
		// The swatch beside the colour button always shows the canvas's current pen colour.
		colorSwatch.setBackgroundColor(color);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tool_icon:
			toolGroup.setVisibility(toolGroup.getVisibility() == View.VISIBLE ? View.GONE
					: View.VISIBLE);
			break;
		case R.id.maker_color:
			new ColorPickerDialog(this, this, "pen_color", canvasView.getCurrentColor(),
					canvasView.getCurrentColor()).show();
			break;
		case R.id.maker_face:
			// The grid's state is read before hidePanels closes both panels, so a tap on an open
			// grid closes grid and face list, and a tap on a closed grid opens only the grid.
			boolean open = categoryGrid.getVisibility() == View.VISIBLE;
			hidePanels();
			categoryGrid.setVisibility(open ? View.GONE : View.VISIBLE);
			break;
		case R.id.maker_share:
			showShareDialog();
			break;
		case R.id.maker_save:
			startActivity(new Intent(this, MakerSaveActivity.class));
			break;
		case R.id.maker_back:
			showExitDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * Saves the whole canvas as fname.jpg in the works folder, shares it when doShare, and when
	 * upload (and the "isupload" setting allows) uploads it; UploadResultListener then records it.
	 */
	public void doSave(String fname, boolean doShare, boolean upload) {
		LogUtil.i("pull", "doSave(String fname, boolean doShare, boolean upload)");
		if (progressDialog == null) {
			progressDialog = new LoadingDialog(this);
		}
		progressDialog.show();
		// Each of these characters becomes '_' before the name is used as a file name, so "a/b:c"
		// is saved as "a_b_c.jpg".
		char c[] = "|\\?*<\":>+[]/'".toCharArray();
		for (char t : c) {
			fname = fname.replace(t, '_');
		}
		String fileName = fname + ".jpg";
		String filePath = DirectoryUtil.getWorkSavePath(fileName);
		try {
			// A null watermarked bitmap is treated like an exception: the dialog closes, an error
			// toast shows, and nothing is uploaded.
			Bitmap fin = AppUtils.waterBitmap(canvasView.getWholeBitmap(), this);
			if (fin == null) {
				progressDialog.dismiss();
				Toast.makeText(this, "出错了！", Toast.LENGTH_LONG).show();
				return;
			}
			new File(DirectoryUtil.getWorkSaveDire()).mkdirs();
			FileOutputStream out = new FileOutputStream(filePath);
			// JPEG at quality 95; the bitmap is recycled only after the stream is closed.
			fin.compress(Bitmap.CompressFormat.JPEG, 95, out);
			out.close();
			AppUtils.recyclyBm(fin);
			if (doShare) {
				Intent share = new Intent("android.intent.action.SEND");
				share.setType("image/jpeg");
				share.putExtra("android.intent.extra.STREAM",
						Uri.parse("file://" + filePath.replace(" ", "%20")));
				share.putExtra("android.intent.extra.TITLE", fname);
				startActivity(Intent.createChooser(share, getResources().getString(R.string.share)));
			}
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
			Toast.makeText(this, "出错了！", Toast.LENGTH_LONG).show();
			return;
		}
		// "isupload" defaults to true, so uploads happen unless the setting was turned off. On the
		// upload path the loading dialog is not dismissed here.
		if (upload && prefs.getBoolean("isupload", true)) {
			new AsyncUploadTask(new UploadResultListener(this, fileName), 1)
					.execute(new String[] { fileName, filePath });
		} else {
			AppUtils.showShortToast("保存成功");
			progressDialog.dismiss();
			AnalyticsUtils.GATrack(GACategory, GAAction, "保存本地");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			// Back never closes the maker directly; it always goes through the exit dialog.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (backFromSaveActivity) {
			// The flag is cleared before hiding the panels, so the panels are closed once per
			// return from the save screen.
			backFromSaveActivity = false;
			hidePanels();
		}
	}

	@Override
	public void onDestroy() {
		instance = null;
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("runcount", 1 + prefs.getInt("runcount", 0));
		// commit writes synchronously, so the raised count is stored before the activity is gone.
		editor.commit();
		super.onDestroy();
	}
}
