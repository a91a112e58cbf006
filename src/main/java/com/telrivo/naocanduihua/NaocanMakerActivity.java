/*
 * Lets the user type text into the fields of a template laid over a base image, then renders,
 * rescales, watermarks and saves the result as a JPEG, with optional sharing or upload.
 * canvasLayout holds one EditText per template item at child index i + 1, in the same order as
 * items, and the toolbar moves or resizes whichever field has focus. Saving runs in two steps:
 * composeBitmap draws the screen-sized preview into the static yulanBitmap, NaocanSaveActivity
 * shows it, and that screen calls doSave through the static instance. The template is loaded on a
 * separate thread, and baseBitmap is recycled in onDestroy.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.entity.Muban;
import com.sky.manhua.entity.MubanItem;
import com.sky.manhua.log.LogUtil;
import com.sky.manhua.maker.upload.AsyncUploadTask;
import com.sky.manhua.maker.util.DirectoryUtil;
import app.ui.LoadingDialog;
import app.network.AnalyticsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class NaocanMakerActivity extends Activity implements
		android.view.View.OnClickListener {

	public static final String GACategory = "NaocanMakerActivity";
	public static final String GAAction = "脑残制作器";
	/**
	 * Set in onCreate and cleared in onDestroy; NaocanSaveActivity reaches doSave through it.
	 */
	public static NaocanMakerActivity instance = null;
	/**
	 * The composed preview at screen size; NaocanSaveActivity displays it and doSave rescales and
	 * writes it.
	 */
	public static Bitmap yulanBitmap = null;
	static Bitmap baseBitmap = null;
	FrameLayout canvasLayout;
	int screenWidth;
	Muban template;
	/**
	 * One size shared by all fields; each zoom tap changes it by 2 and applies it only to the
	 * focused field.
	 */
	int textSize = 26;
	MubanItem currentItem;
	ArrayList items;
	Activity hostActivity;
	LoadingDialog progressDialog;
	/**
	 * Overwritten by scaleToScreen (screen over template) and by doSave (template over screen).
	 */
	float scale;
	int templateWidth;
	ImageView previewImage;
	private int inset;
	private Button enlargeButton;
	private Button shrinkButton;
	private Button moveUpButton;
	private Button moveDownButton;
	LinearLayout editToolbar;
	private AsyncUploadTask uploadTask;
	private SharedPreferences prefs = null;
	final Handler handler = new NaocanEditHandler(this);

	// Scales a template-sized bitmap to the screen width
	Bitmap scaleToScreen(Bitmap bitmap) {
		// The cast is needed to avoid integer division; for example a template 440 wide on a
		// 720-wide screen gives about 1.636.
		scale = (float) screenWidth / templateWidth;
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}

	/**
	 * Returns a copy of baseBitmap with every non-empty field drawn at its on-screen position, or
	 * null if any step throws.
	 */
	private Bitmap composeBitmap(Bitmap baseBitmap) {
		Bitmap newb = null;
		try {
			newb = Bitmap.createBitmap(baseBitmap.getWidth(),
					baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas cv = new Canvas(newb);
			cv.drawBitmap(baseBitmap, 0, 0, null);
			for (int i = 0; i < items.size(); i++) {
				currentItem = (MubanItem) items.get(i);
				Paint textPaint = new Paint();
				textPaint.setColor(Color.parseColor(currentItem.getFontColor()));
				// Child 0 is skipped; field i sits at index i + 1.
				EditText et = (EditText) canvasLayout.getChildAt(i + 1);
				FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) et
						.getLayoutParams();
				textPaint.setTextSize(et.getTextSize());
				TextPaint tp  = et.getPaint();
				float width = tp.measureText(et.getText().toString());
				if (et.getText() == null || et.getText().equals("")) {
					continue;
				}else {
					// Text wider than the screen is wrapped with the field's own paint into a
					// centred StaticLayout, shifted down by the field's top margin.
					if(width>screenWidth){
						StaticLayout layout = new StaticLayout(et.getText().toString(), tp, screenWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0, true);
						cv.save();
						cv.translate(0, lp.topMargin);
						layout.draw(cv);
						cv.restore();
					}else{
						// Shorter text is centred by hand: width 300 on a 720 screen starts at x =
						// 210, with the baseline at inset plus the top margin.
						cv.drawText(et.getText().toString(), (screenWidth - width) / 2,
								inset + lp.topMargin, textPaint);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			newb = null;
		}
		return newb;
	}

	public void doSave(String fname, boolean doShare, boolean upload) {
		LogUtil.i("pull",
				"doSave(String fname, boolean doShare, boolean upload)");
		if (progressDialog == null) {
			progressDialog = new LoadingDialog(this);
		}
		progressDialog.show();
		String filename;
		HashMap map;
		try {
			// Each of these characters in the title becomes '_' so the name can be used as a file
			// name.
			char c[] = "|\\?*<\":>+[]/'".toCharArray();
			for (char t : c) {
				fname = fname.replace(t, '_');
			}
			Bitmap fin = yulanBitmap;
			// Undoes the screen scaling; for example 440 / 720 ≈ 0.611 brings a 720-wide preview
			// back to 440.
			scale = (float) templateWidth / (float) screenWidth;
			Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);
			fin = Bitmap.createBitmap(fin, 0, 0, fin.getWidth(),
					fin.getHeight(), matrix, true);
			fin = AppUtils.waterBitmap(fin, this);
			// A null result from the watermark step ends the save with an error toast and closes
			// the dialog.
			if(fin == null){
				Toast.makeText(NaocanMakerActivity.this, "出错了！", Toast.LENGTH_LONG).show();
				progressDialog.dismiss();
				return;
			}
			filename = new StringBuilder(String.valueOf(DirectoryUtil
					.getWorkSaveDire())).append(File.separator).append(fname)
					.append(".jpg").toString();
			File output_dir = getFilesDir();
			String state = Environment.getExternalStorageState();
			boolean external_writable = false;
			boolean external_available = false;
			if (state.equals("mounted")) {
				external_available = true;
				external_writable = true;
			} else if (state.equals("mounted_ro")) {
				external_available = true;
				external_writable = false;
			} else {
				external_writable = false;
				external_available = false;
			}
			// The work directory is used only when external storage is mounted read-write; it is
			// created if missing, and the app's private files directory is used if it still cannot
			// be written.
			if ((external_available) && (external_writable)) {
				try {
					output_dir = new File(DirectoryUtil.getWorkSaveDire());
					if (!output_dir.exists()) {
						output_dir.mkdir();
					}
					if ((!output_dir.exists()) || (!output_dir.canWrite()))
						output_dir = getFilesDir();
				} catch (Exception e) {
				}
			}
			map = new HashMap();
			map.put("filename", filename);
			FileOutputStream out;
			// When the fallback directory was chosen, the file is written privately under the bare
			// name fname.jpg.
			if (output_dir == getFilesDir()) {
				out = openFileOutput(new StringBuilder(String.valueOf(fname))
						.append(".jpg").toString(), Context.MODE_PRIVATE);
			} else {
				File os = new File(filename);
				out = new FileOutputStream(os);
			}
			// Quality 95 out of 100.
			fin.compress(Bitmap.CompressFormat.JPEG, 95, out);
			out.close();
			AppUtils.recyclyBm(fin);
			String[] FILENAME = new String[1];
			FILENAME[0] = filename;
			if (doShare) {
				Intent share = new Intent("android.intent.action.SEND");
				if (".jpg".equals(".png")) {
					share.setType("image/png");
				} else
					share.setType("image/jpeg");
				share.putExtra(
						"android.intent.extra.STREAM",
						Uri.parse("file://"
								+ filename.replace(" ", "%20")));
				share.putExtra(
						"android.intent.extra.TITLE",
						fname);
				startActivity(Intent.createChooser(share, getResources()
						.getString(R.string.share)));
			}
		} catch (Exception e) {
			map = new HashMap();
			map.put("text", e.toString());
			e.printStackTrace();
			progressDialog.dismiss();
			Toast.makeText(NaocanMakerActivity.this, "出错了！", Toast.LENGTH_LONG).show();
			return;
		} catch (Error e1) {

			map = new HashMap();
			map.put("text", e1.toString());
			e1.printStackTrace();
			progressDialog.dismiss();
			Toast.makeText(NaocanMakerActivity.this, "出错了！", Toast.LENGTH_LONG).show();
			return;
		}
		if (upload) {
			final String filename1 = new StringBuilder(String.valueOf(fname))
					.append(".jpg").toString();
			// A running upload is cancelled before a new one starts, so only one runs at a time.
			if ((uploadTask != null) && (!uploadTask.isCancelled()))
				uploadTask.cancel(true);
			// The "isupload" preference defaults to true, so uploads happen unless it was turned
			// off.
			if (prefs.getBoolean("isupload", true)) {
				uploadTask = new AsyncUploadTask(new NaocanUploadListener(this,
						filename1), 1);
				uploadTask.execute(new String[] {
						filename1,
						DirectoryUtil.getWorkSavePath(filename1)});
			}
		} else {
			AppUtils.showShortToast("保存成功");
			progressDialog.dismiss();
			AnalyticsUtils.GATrack(GACategory, GAAction, "保存本地");
			// The preview is recycled only after a local save.
			AppUtils.recyclyBm(yulanBitmap);
		}
	}

	@Override
	public void onClick(View view) {
		int i = 0;
		EditText et;
		switch (view.getId()) {
		case R.id.tool_save:

			// If composing fails, the save screen is not opened.
			yulanBitmap = composeBitmap(baseBitmap);
			if (yulanBitmap == null) {
				Toast.makeText(NaocanMakerActivity.this, "出错了！", Toast.LENGTH_LONG).show();
				break;
			}
			Intent intent = new Intent(this, NaocanSaveActivity.class);
			startActivity(intent);
			break;
		case R.id.tool_exit:
			finish();
			break;
		case R.id.move_up:
			for (i = 0; i < items.size(); i++) {
				currentItem = (MubanItem) items.get(i);
				et = (EditText) canvasLayout.getChildAt(i + 1);
				if (et.hasFocus()) {
					FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) et
							.getLayoutParams();
					// Each tap moves the focused field up by 5 px; only the top margin changes
					// between taps.
					params.setMargins(0, params.topMargin - 5,
							screenWidth, 0);
					et.setLayoutParams(params);
				}
			}
			break;
		case R.id.move_down:
			for (i = 0; i < items.size(); i++) {
				currentItem = (MubanItem) items.get(i);
				et = (EditText) canvasLayout.getChildAt(i + 1);
				if (et.hasFocus()) {
					FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) et
							.getLayoutParams();
					params.setMargins(0, params.topMargin + 5,
							screenWidth, 0);
					et.setLayoutParams(params);
				}
			}
			break;
		case R.id.font_zoomin:
			// The size is changed even when no field has focus; 26 becomes 28 after one tap.
			textSize += 2;
			for (i = 0; i < items.size(); i++) {
				et = (EditText) canvasLayout.getChildAt(i + 1);
				if (et.hasFocus()) {
					et.setTextSize(textSize);
				}

			}
			break;
		case R.id.font_zoomout:
			textSize -= 2;
			for (i = 0; i < items.size(); i++) {
				et = (EditText) canvasLayout.getChildAt(i + 1);
				if (et.hasFocus()) {
					et.setTextSize(textSize);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.naocan_activity_maker);
		// These preferences hold the "isupload" flag read in doSave and the run counter updated in
		// onDestroy.
		this.prefs = getSharedPreferences("RageComicMaker",
				Context.MODE_PRIVATE);
		instance = this;
		template = (Muban) getIntent().getParcelableExtra("muban");
		// The template must arrive as the "muban" extra; its list decides how many text fields are
		// expected on the canvas.
		items = template.getList();

		new Thread(new NaocanLoadRunnable(this)).start();

		hostActivity = this;
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		screenWidth = wm.getDefaultDisplay().getWidth();
		previewImage = (ImageView) findViewById(R.id.yulan);
		canvasLayout = (FrameLayout) findViewById(R.id.canvas);
		editToolbar = (LinearLayout) findViewById(R.id.toolbar1);
		canvasLayout.setOnTouchListener(new NaocanTouchListener(this));
		float density = getResources().getDisplayMetrics().density;
		// For example, density 2 gives 50 px; composeBitmap adds it to each short line's baseline.
		inset = (int) Math.ceil(density * 25);
		enlargeButton = (Button) findViewById(R.id.font_zoomin);
		shrinkButton = (Button) findViewById(R.id.font_zoomout);
		moveUpButton = (Button) findViewById(R.id.move_up);
		moveDownButton = (Button) findViewById(R.id.move_down);
		enlargeButton.setOnClickListener(this);
		shrinkButton.setOnClickListener(this);
		moveUpButton.setOnClickListener(this);
		moveDownButton.setOnClickListener(this);
		findViewById(R.id.tool_exit).setOnClickListener(this);
		findViewById(R.id.tool_save).setOnClickListener(this);
	}

	@Override
	public void onDestroy() {
		instance = null;
		SharedPreferences.Editor editor = prefs.edit();
		// Counts finished maker sessions, starting from 0 when the key is absent.
		int runCount = 1 + prefs.getInt("runcount", 0);
		editor.putInt("runcount", runCount);
		editor.commit();
		AppUtils.recyclyBm(baseBitmap);
		super.onDestroy();
	}

}
