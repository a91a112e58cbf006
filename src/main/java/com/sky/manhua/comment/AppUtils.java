/*
 * Static helpers for toasts, logging, dates, window brightness, files, bitmaps and dialogs. Many
 * of them only forward to CommonUtils, app.network.FileUtils or UIUtil. Settings come from the
 * shared preferences held by ApplicationContext.
 */
package com.sky.manhua.comment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.network.CommonUtils;

import com.telrivo.naocanduihua.ApplicationContext;
import com.telrivo.naocanduihua.R;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 常用工具方法。没有Context参数的方法使用ApplicationContext.mContext。
 */
public final class AppUtils {

	/**
	 * 显示toast，可在任意线程调用：不在主线程时转到主线程显示。
	 * 
	 * @param duration Toast.LENGTH_SHORT（0）或Toast.LENGTH_LONG
	 */
	public static void showToast(Context context, CharSequence text, int duration) {
		// UIUtil is set up with the application context before the toast is built. Any duration
		// other than short becomes a long toast.
		UIUtil.initUIUtil(context.getApplicationContext());
		ToastRunnable toast = new ToastRunnable(text, duration != Toast.LENGTH_SHORT);
		// On the main thread the toast shows at once. From any other thread it is posted to a
		// main-looper Handler, so it appears after the caller returns.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			toast.run();
		} else {
			new Handler(Looper.getMainLooper()).post(toast);
		}
	}

	public static void showToast(Context context, int resId, int duration) {
		showToast(context, context.getResources().getText(resId), duration);
	}

	public static void showShortToast(String text) {
		showToast(ApplicationContext.mContext, text, Toast.LENGTH_SHORT);
	}

	public static void showShortToast(int resId) {
		showToast(ApplicationContext.mContext, resId, Toast.LENGTH_SHORT);
	}

	/**
	 * 顶/踩后的提示：up为true时是顶的图标，否则是踩的图标。
	 */
	public static void showDingToast(Activity activity, String text, int duration, boolean up) {
		// Inflated with a null parent, so the root layout params in ding_cai_toast are not
		// applied.
		View view = LayoutInflater.from(activity).inflate(R.layout.ding_cai_toast, null);
		((ImageView) view.findViewById(R.id.ding_cai_icon)).setImageResource(up ? R.drawable.ding_toast : R.drawable.cai_toast);
		((TextView) view.findViewById(R.id.ding_cai_text)).setText(text);
		Toast toast = new Toast(activity);
		toast.setView(view);
		toast.setDuration(duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public static void log(String key, String value) {
		CommonUtils.log(key, value);
	}

	public static void log(String key, int value) {
		CommonUtils.log(key, value);
	}

	/**
	 * 按正则替换，用于把url变成缓存文件名。src为null时返回null。
	 */
	public static String stringReplace(String src, String regex, String replacement) {
		if (src == null) {
			return null;
		}
		// replaceAll reads regex as a regular expression and treats $ and \ in replacement as
		// group references. For example, ("a/b:c", "[/:]", "_") gives "a_b_c".
		return src.replaceAll(regex, replacement);
	}

	public static boolean isNetworkAvailable(Context context) {
		return CommonUtils.isNetworkAvailable(context);
	}

	/**
	 * 按设置调整窗口亮度：跟随系统（light_follow_sys，默认true）时不改变系统亮度，否则用保存的亮度ligth（0-1）。
	 */
	public static void setLight(Window window) {
		WindowManager.LayoutParams lp = window.getAttributes();
		if (ApplicationContext.sharepre.getBoolean("light_follow_sys", true)) {
			// BRIGHTNESS_OVERRIDE_NONE lets the window follow the system setting. The other branch
			// overrides brightness for this window only and falls back to 0.5.
			lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
		} else {
			lp.screenBrightness = ApplicationContext.sharepre.getFloat("ligth", 0.5f);
		}
		window.setAttributes(lp);
	}

	/**
	 * "更新于：MM月dd日   HH:mm"
	 */
	public static String getUpdateTime() {
		return CommonUtils.getUpdateTime();
	}

	/**
	 * 服务器时间（如2026-12-01T10:20:30+08:00）转为本地时间"yyyy-MM-dd HH:mm"。无法解析时原样返回。
	 */
	public static String formatTime(String createdAt) {
		if (createdAt == null) {
			return "";
		}
		try {
			// The XXX pattern parses an offset such as +08:00, and the result is formatted in the
			// device's default time zone. So 10:20 at +08:00 shows as 02:20 on a device set to
			// UTC.
			Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").parse(createdAt);
			return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
		} catch (ParseException e) {
			return createdAt;
		}
	}

	/**
	 * 删除文件或整个目录。
	 */
	public static void deleteDir(String path) {
		app.network.FileUtils.DeleteFolder(path);
	}

	/**
	 * Skips null and already recycled bitmaps, so calling it twice on the same bitmap does nothing
	 * the second time.
	 */
	public static void recyclyBm(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * 升级提示
	 */
	public static void showUpdateDialogSelf(Activity activity, String url, String msg) {
		CommonUtils.showUpdateDialog(activity, url, msg);
	}

	/**
	 * 返回未显示的加载对话框，textResId是它的标题文字（R.id.loadingDialog_title）。
	 */
	public static Dialog getDialog(Context context, int textResId) {
		// The dialog style and dialog_layout come from resources; callers show and dismiss the
		// dialog themselves.
		Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(R.layout.dialog_layout);
		((TextView) dialog.findViewById(R.id.loadingDialog_title)).setText(textResId);
		return dialog;
	}

	public static String getCurrentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	public static boolean isExistSDCard() {
		return app.network.FileUtils.checkSDCard();
	}

	public static String getMonthDay() {
		return new SimpleDateFormat("MM-dd").format(new Date());
	}

	/**
	 * 外部存储根目录，以分隔符结尾
	 */
	public static String getSdCardRoot() {
		return app.network.FileUtils.getSdCardRoot();
	}

	/**
	 * 目录大小，如"12.3 M"
	 */
	public static String getDirectSize(String dir) {
		// For example, 12,900,000 bytes / 1048576 = 12.30, shown as "12.3 M"; a missing folder
		// gives "0.0 M".
		return new DecimalFormat("0.0").format(getDirSize(new File(dir)) / 1048576.0) + " M";
	}

	/**
	 * 文件或目录（含子目录）的字节数
	 */
	public static long getDirSize(File file) {
		// Recurses depth first. A folder that listFiles can't read counts as 0 instead of failing.
		if (file == null || !file.exists()) {
			return 0L;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0L;
		File[] files = file.listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				size += getDirSize(files[i]);
			}
		}
		return size;
	}

	public static int dip2px(Context context, int dp) {
		UIUtil.initUIUtil(context.getApplicationContext());
		return UIUtil.dip2px(dp);
	}

	/**
	 * 在图片右下角加上应用名水印，返回新图片；出错（如内存不足）返回null。
	 */
	public static Bitmap waterBitmap(Bitmap src, Activity activity) {
		if (src == null) {
			return null;
		}
		try {
			// The watermark is drawn on a mutable ARGB_8888 copy, so src itself is not drawn on.
			Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
			if (result == null) {
				return null;
			}
			String mark = activity.getString(R.string.app_name);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(0xB0FFFFFF);
			// Text size is one 24th of the width, with a minimum of 12 px. A 480 px wide image
			// gets 20 px text and a 10 px margin, so the baseline sits 10 px above the bottom and
			// the text ends 10 px from the right edge.
			paint.setTextSize(Math.max(12, result.getWidth() / 24));
			paint.setShadowLayer(1f, 1f, 1f, 0xB0000000);
			float margin = paint.getTextSize() / 2;
			Canvas canvas = new Canvas(result);
			canvas.drawText(mark, result.getWidth() - paint.measureText(mark) - margin, result.getHeight() - margin, paint);
			return result;
		} catch (OutOfMemoryError e) {
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 读取assets中的文本文件，出错返回""
	 */
	public static String getFromAssets(String name) {
		try {
			// The asset's bytes are decoded as UTF-8.
			return new String(app.network.FileUtils.readStream(ApplicationContext.mContext.getAssets().open(name)), "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String getCacheDir() {
		return ApplicationContext.mContext.getCacheDir().getAbsolutePath();
	}

	/**
	 * 按宽度缩小解码图片：解码后的宽度不小于reqWidth。
	 */
	public static Bitmap getSmallBitmap(String path, int reqWidth) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass only fills outWidth and outHeight; it allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		if (reqWidth > 0) {
			// Doubles the power-of-two sample size while the halved width still reaches reqWidth.
			// Width 1000 with reqWidth 300 tries 500 (kept, size 2), then 250 (too small), so the
			// image decodes at 500 px. A reqWidth of 0 or less keeps the full size.
			while (options.outWidth / (sampleSize * 2) >= reqWidth) {
				sampleSize *= 2;
			}
		}
		options.inSampleSize = sampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}
}
