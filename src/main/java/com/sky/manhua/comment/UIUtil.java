/*
 * Static helpers for dialogs, toasts, dp and pixel conversion, screen brightness, soft keyboards,
 * focus and bitmaps. initUIUtil must run once before any helper that uses the stored application
 * context: the toasts, unit conversions, zoomBitmap without a bitmap, the context-less alert and
 * the two instance keyboard methods. appContext is assigned only by the constructor that
 * initUIUtil calls. Every toast path checks enable_toast_visible, and toast(Activity, ...) moves
 * to the UI thread through ToastRunnable. The instance methods are reached through getInstance,
 * which returns null until initUIUtil has run.
 */
package com.sky.manhua.comment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 界面相关的辅助类
 */
public final class UIUtil {
	
	/**
	 * Created once by initUIUtil; its constructor is the only place appContext is assigned.
	 */
	private static UIUtil instance = null;
	private static Context appContext = null;
	
	public static final int PREF_WIDTH = 1280;
	public static final int PREF_HEIGHT = 800;
	
	/**
	 * Global switch: when false, no toast overload shows anything, and those returning Toast
	 * return null.
	 */
	public static boolean enable_toast_visible = true;

	private UIUtil(Context context) {
		appContext = context;
	}
	
	/**
	 * Only the first call has an effect; a later call with another context leaves the stored
	 * context unchanged.
	 */
	public static void initUIUtil(Context context) {
		if (instance == null) {
			instance = new UIUtil(context);
		}
	}
	
	/**
	 * A title is set only for ids above 0, while each button is added unless its id is -1; one
	 * listener serves every button. Any exception from create or show yields null instead of a
	 * dialog.
	 */
	public static AlertDialog alert(Context context,
			DialogInterface.OnClickListener listener,
			int titleResourceId, int positiveResourceId, int neutralResourceId, int negativeResourceId,
			CharSequence message) {
		AlertDialog dialog = null;
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		if (titleResourceId > 0) {
			builder.setTitle(titleResourceId);
		}
		if (positiveResourceId != -1) {
			builder.setPositiveButton(positiveResourceId, listener);
		}
		if (neutralResourceId != -1) {
			builder.setNeutralButton(neutralResourceId, listener);
		}
		if (negativeResourceId != -1) {
			builder.setNegativeButton(negativeResourceId, listener);
		}
		builder.setMessage(message);
		try {
			dialog = builder.create();
			dialog.show();
		} catch (Exception exp) {
			dialog = null;
		}
		return dialog;
	}
	
	/**
	 * Same title and button rules as the overload above. It builds on the stored application
	 * context with a message resource, and lets a touch outside the dialog cancel it.
	 */
	public static AlertDialog alert(
			DialogInterface.OnClickListener listener,
			int titleResourceId, int positiveResourceId, int neutralResourceId, int negativeResourceId, 
			int messageResourceId) {
		AlertDialog dialog = null;
		AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
		if (titleResourceId > 0) {
			builder.setTitle(titleResourceId);
		}
		if (positiveResourceId != -1) {
			builder.setPositiveButton(positiveResourceId, listener);
		}
		if (neutralResourceId != -1) {
			builder.setNeutralButton(neutralResourceId, listener);
		}
		if (negativeResourceId != -1) {
			builder.setNegativeButton(negativeResourceId, listener);
		}
		builder.setMessage(messageResourceId);
		try {
			dialog = builder.show();
			dialog.setCanceledOnTouchOutside(true);
		} catch (Exception exp) {
			dialog = null;
		}
		return dialog;
	}

	/**
	 * Unlike alert, a button is added only for ids above 0, so both 0 and -1 omit it. The given
	 * view becomes the dialog body and outside touches cancel it. Failures are printed and return
	 * null.
	 */
	public static AlertDialog showDialog(Context context,
			DialogInterface.OnClickListener listener,
			int titleResourceId, int positiveResourceId, int neturalResourceId, int negativeResourceId,
			View view) {
		AlertDialog dialog = null;
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		if (titleResourceId > 0) {
			builder.setTitle(titleResourceId);
		}
		if (positiveResourceId > 0) {
			builder.setPositiveButton(positiveResourceId, listener);
		}
		if (neturalResourceId > 0) {
			builder.setNeutralButton(neturalResourceId, listener);
		}
		if (negativeResourceId > 0) {
			builder.setNegativeButton(negativeResourceId, listener);
		}
		builder.setView(view);
		try {
			dialog = builder.show();
			dialog.setCanceledOnTouchOutside(true);
		} catch (Exception exp) {
			exp.printStackTrace();
			dialog = null;
		}
		return dialog;
	}
	
	/**
	 * The title is skipped when null or empty, since TextUtils.isEmpty checks both. Otherwise this
	 * matches the resource-title overload, but failures return null without printing.
	 */
	public static AlertDialog showDialog(Context context,
			DialogInterface.OnClickListener listener,
			CharSequence title, int positiveResourceId, int neutralResourceId, int negativeResourceId,
			View view) {
		AlertDialog dialog = null;
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		if (!TextUtils.isEmpty(title)) {
			builder.setTitle(title);
		}
		if (positiveResourceId > 0) {
			builder.setPositiveButton(positiveResourceId, listener);
		}
		if (neutralResourceId > 0) {
			builder.setNeutralButton(neutralResourceId, listener);
		}
		if (negativeResourceId > 0) {
			builder.setNegativeButton(negativeResourceId, listener);
		}
		builder.setView(view);
		try {
			dialog = builder.show();
			dialog.setCanceledOnTouchOutside(true);
		} catch (Exception exp) {
			dialog = null;
		}
		return dialog;
	}
	
	/**
	 * The title view is always set as a custom title; buttons, the body view and failure handling
	 * follow the other showDialog overloads.
	 */
	public static AlertDialog showDialog(Context context,
			DialogInterface.OnClickListener listener,
			View titleView, int positiveResourceId, int neutralResourceId, int negativeResourceId,
			View view) {
		AlertDialog dialog = null;
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setCustomTitle(titleView);
		if (positiveResourceId > 0) {
			builder.setPositiveButton(positiveResourceId, listener);
		}
		if (neutralResourceId > 0) {
			builder.setNeutralButton(neutralResourceId, listener);
		}
		if (negativeResourceId > 0) {
			builder.setNegativeButton(negativeResourceId, listener);
		}
		builder.setView(view);
		try {
			dialog = builder.show();
			dialog.setCanceledOnTouchOutside(true);
		} catch (Exception exp) {
			dialog = null;
		}
		return dialog;
	}

	/**
	 * 显示toast
	 * 
	 * @param stringId
	 * @return
	 */
	public static Toast toast(int stringId) {
		return toast(stringId, true);
	}

	/**
	 * 显示toast
	 * 
	 * @param stringId
	 * @param longTime
	 * @return
	 */
	public static Toast toast(int stringId, boolean longTime) {
		// Checked before the resource lookup, so a disabled toast never touches appContext.
		if (!enable_toast_visible) {
			return null;
		}
		return toast(appContext.getResources().getText(stringId), longTime);
	}

	/**
	 * 显示toast
	 * 
	 * @param text
	 * @return
	 */
	public static Toast toast(CharSequence text) {
		return toast(text, true);
	}

	/**
	 * 显示toast
	 * 
	 * @param text
	 * @param longTime
	 * @return
	 */
	public static Toast toast(CharSequence text, boolean longTime) {
		if (!enable_toast_visible) {
			return null;
		}
		// Needs appContext, so initUIUtil must have run; longTime picks LENGTH_LONG, otherwise
		// LENGTH_SHORT. Call it from a thread with a Looper, normally the UI thread; background
		// callers use the Activity overload.
		Toast t = Toast.makeText(appContext, text,
				longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		t.show();
		return t;
	}

	public static void toast(Activity act, int stringId, boolean longTime) {
		if (!enable_toast_visible) {
			return;
		}
		// The text is resolved from the activity's resources on the calling thread. ToastRunnable
		// then shows it on the UI thread, where toast(text, longTime) checks the switch again.
		CharSequence text = act.getResources().getText(stringId);
		act.runOnUiThread(new ToastRunnable(text, longTime));
	}

	static AlertDialog dialog = null;
	private static LayoutInflater inflater = null;

	public static synchronized UIUtil getInstance() {
		return instance;
	}

	/**
	 * 将dp类型的大小转换为像素值
	 * 
	 * @param size
	 *            屏幕上的大小
	 * @return 像素值
	 * 
	 */
	public static int dip2px(float size) {
		// Rounds to nearest by adding 0.5 before truncating: 10dp at density 2.0 gives 20.5, which
		// becomes 20, and 11dp at density 1.5 gives 17.
		final float scale = appContext.getResources().getDisplayMetrics().density;
		return (int) (size * scale + 0.5f);
	}

	/**
	 * 将像素值类型的大小转换为dp
	 * 
	 * @param size
	 *            像素值大小
	 * @return dp值
	 */
	public static int px2dip(float size) {
		final float scale = appContext.getResources().getDisplayMetrics().density;
		// Inverse of dip2px with the same rounding: 45px at density 1.5 gives 30.5, which becomes
		// 30.
		return (int) (size / scale + 0.5f);
	}

	/**
	 * 将sp类型的单位转换成像素值类型
	 * 
	 * @param size
	 *            sp类型的大小
	 * @return 像素值大小
	 */
	public static float px2sp(float size) {
		// Sizes of 0 or less fall back to 15. The result is size × (density − 0.1): 10 at density
		// 2.0 gives 19.0, and 0 gives 15 × 1.9 = 28.5.
		if (size <= 0) {
			size = 15;
		}
		final float scale = appContext.getResources().getDisplayMetrics().density;
		return (float) (size * (scale - 0.1));
	}

	/**
	 * 将像素值类型的单位换成sp
	 * 
	 * @param size
	 *            像素单位的大小
	 * @return sp类型的单位
	 */
	public static float sp2px(float size) {
		// Divides by (density − 0.1) instead, undoing px2sp: 19 at density 2.0 gives 10. Input of
		// 0 or less again becomes 15.
		if (size <= 0) {
			size = 15;
		}
		final float scale = appContext.getResources().getDisplayMetrics().density;
		return (float) (size / (scale - 0.1));
	}

	/**
	 * 获取dp类型的字的大小
	 * 
	 * @param size
	 * @return
	 */
	public static float getTextSize(float size) {
		// Computes exactly what px2sp does: 15 replaces sizes of 0 or less, and the result is size
		// × (density − 0.1).
		if (size <= 0) {
			size = 15;
		}
		final float scale = appContext.getResources().getDisplayMetrics().density;
		return (float) (size * (scale - 0.1));
	}

	public static View createView(Context context, int layoutId) {
		// The inflater comes from the context passed in on each call.
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null root the view comes back unattached, and the root's layout_ attributes have
		// no parent to apply to; the caller adds it to a container.
		View view = inflater.inflate(layoutId, null);
		return view;
	}

	/**
	 * 启动自动调节亮度
	 */
	public static void startAutoBrightness(Context context) {
		// Writes the device-wide setting through the ContentResolver, so the brightness mode
		// changes for the whole device, not only this app's window. The app must be allowed to
		// write system settings.
		Settings.System.putInt(context.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
	}

	/**
	 * 停止自动调节亮度
	 */
	public static void stopAutoBrightness(Context context) {
		// Same device-wide write as startAutoBrightness, selecting manual mode.
		Settings.System.putInt(context.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
	}

	/**
	 * 是否处于自动亮度调节中
	 */
	public static boolean isAutoBrightness(Context context) {
		boolean automicBrightness = false;
		ContentResolver aContentResolver = context.getContentResolver();
		try {
			// A missing setting is printed and reported as false.
			automicBrightness = Settings.System.getInt(aContentResolver,
					Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		return automicBrightness;
	}

	/**
	 * 获取屏幕的亮度
	 */
	public static int getScreenBrightness(Context context) {
		ContentResolver resolver = context.getContentResolver();
		int nowBrightnessValue = 0;
		try {
			// Any failure is printed and leaves the result at 0.
			nowBrightnessValue = Settings.System.getInt(resolver,
					Settings.System.SCREEN_BRIGHTNESS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return nowBrightnessValue;
	}

	/**
	 * 设置亮度
	 * 
	 * @param act
	 *            需要设置的activity
	 * @param brightness
	 *            亮度值
	 */
	public static void setScreenBrightness(Activity act, float brightness) {
		WindowManager.LayoutParams lp = act.getWindow().getAttributes();
		// Maps a 0–255 value to the window's 0–1 range, so 128 gives about 0.502. Only this window
		// changes, not the system setting. A negative input gives a negative value, which the
		// window treats as no override.
		lp.screenBrightness = brightness / 255.0f;
		act.getWindow().setAttributes(lp);
	}

	/**
	 * 强制使父布局获取焦点
	 * 
	 * @param v
	 *            需要获取焦点的布局
	 */
	public static void enableView(View v) {
		// Any failure, including the lookups of hidden methods, is swallowed; clearFocus and the
		// remaining steps still run.
		try {
			v.setFocusableInTouchMode(true);
			// In touch mode, the hidden getViewRootImpl and ensureTouchMode methods are called
			// reflectively to take the window out of touch mode. A null view root skips that call.
			if (v.isInTouchMode()) {

				Method m = View.class.getDeclaredMethod("getViewRootImpl");
				m.setAccessible(true);
				Object mtarget = m.invoke(v);
				if (mtarget != null) {
					m = mtarget.getClass().getDeclaredMethod("ensureTouchMode",
							boolean.class);
					m.setAccessible(true);
					m.invoke(mtarget, false);
				}
			}
		} catch (Exception e) {
		}
		v.clearFocus();
		v.setSelected(false);
		v.setPressed(false);
	}

	/**
	 * 根据图片的ID ,及需要显示的大小，生成 图片
	 * 
	 * @param drawableId
	 * @param bmp
	 * @param newWidth
	 * @param newHeight
	 * @return
	 */
	public static Bitmap zoomBitmap(int drawableId, Bitmap bmp, float newWidth,
			float newHeight) {
		// A given bmp wins over drawableId, and the resource is decoded through appContext only
		// when bmp is null. Null is returned when neither yields a bitmap.
		if (drawableId == 0 && bmp == null) {
			return null;
		}
		Bitmap bitmap = bmp;
		if (bmp == null)
			bitmap = BitmapFactory.decodeResource(appContext.getResources(),
					drawableId);
		if (bitmap == null)
			return null;

		// 图片宽高
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// 缩放图片的尺寸
		float scaleWidth = (newWidth / width);
		// Width and height scale separately, so the aspect ratio is not kept: a 100×50 bitmap
		// zoomed to 200×200 gets factors 2 and 4.
		float scaleHeight = (newHeight / height);
		// 产生reSize后的
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		// Filtering is on for smoother scaling. The source bitmap is not recycled here; with both
		// factors at 1 the platform may return the source itself.
		Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);

		return resizeBitmap;
	}

	/**
	 * 生成带倒影的图片
	 * 
	 * @param bit
	 *            view 图片
	 * @param height
	 * @return
	 */
	public static Bitmap createReflectedImage(Bitmap bit, int height) {
		int width = bit.getWidth();
		int h = bit.getHeight();
		int reflectionGap = 1;
		// Clamps the reflection height: if height − 1 exceeds the image height h, the whole image
		// is reflected, otherwise height − 1 rows are. With h = 100 and height = 31, the bottom 30
		// rows are flipped and the result is 130 pixels tall.
		if (h - (height - 1) < 0) {
			height = h;
		} else {
			height = height - 1;
		}

		Matrix matrix = new Matrix();
		// preScale(1, -1) flips vertically, so the bottom rows appear mirrored beneath the image.
		matrix.preScale(1, -1);
		Bitmap reflectionImage = Bitmap.createBitmap(bit, 0, h - height, width,
				height, matrix, false);
		Bitmap bitmapWithReflection = Bitmap.createBitmap(width, (h + height),
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bitmapWithReflection);
		canvas.drawBitmap(bit, 0, 0, null);

		Paint defaultPaint = new Paint();
		// A one-pixel separator row at y = h is drawn with a default Paint before the reflection
		// starts at h + 1.
		canvas.drawRect(0, h, width, h + 1, defaultPaint);

		canvas.drawBitmap(reflectionImage, 0, h + 1, null);

		Paint paint = new Paint();
		// The gradient spans from the original's bottom edge to one pixel past the output's
		// bottom. It is painted over the reflection area with SRC_OVER.
		LinearGradient shader = new LinearGradient(0, bit.getHeight(), 0,
				bitmapWithReflection.getHeight() + reflectionGap, 0xb35c5c5c,
				0x80000000, Shader.TileMode.CLAMP);
		paint.setShader(shader);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

		canvas.drawRect(0, h, width, bitmapWithReflection.getHeight()
				+ reflectionGap, paint);

		// Both the input and the flipped intermediate are recycled after all drawing, so the
		// caller must not use bit afterwards; recycling earlier would break the draws above.
		bit.recycle();
		reflectionImage.recycle();

		return bitmapWithReflection;
	}

	/**
	 * 获取listview view
	 * 
	 * @param lv
	 * @param index
	 *            view 所在视图的位置
	 * @return
	 */
	public static View getViewByPosition(ListView lv, int index) {

		// Only the list's current touchable views are searched, so an index whose row is off
		// screen or has nothing touchable yields null. The match may be a touchable descendant of
		// a row rather than the row itself, because getPositionForView resolves descendants to
		// their row's position.
		final ArrayList<View> mTouchables = lv.getTouchables();
		for (View view : mTouchables) {
			if (lv.getPositionForView(view) == index) {
				return view;
			}
		}

		return null;
	}

	/**
	 * 隐藏输入法
	 */
	public static void hideInputKeyboard(Context context) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard of the activity's window, and only while the input method is active.
		if (imm.isActive() && context instanceof Activity) {
			imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 隐藏输入法
	 */
	public static void hideKeyboard(Context context, IBinder windowToken) {
		InputMethodManager inputManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flags of 0 hide the keyboard for the given window token however it was shown, unlike the
		// HIDE_NOT_ALWAYS calls elsewhere in the class.
		inputManager.hideSoftInputFromWindow(windowToken, 0);
	}

	static public String makeTimeString(int secs) {
		StringBuffer durationformat = new StringBuffer();
		// Formats as mm:ss with zero padding. Minutes are not wrapped into hours, so 125 gives
		// 02:05 and 3725 gives 62:05.
		int minutes = secs / 60;
		durationformat.append((minutes < 10) ? "0" : "").append(minutes)
				.append(":");
		secs %= 60;
		durationformat.append((secs < 10) ? "0" : "").append(secs);
		return durationformat.toString();
	}

	static public String makeTimeString(long milliSecs) {
		// 125000 milliseconds becomes 125 seconds and so 02:05.
		return makeTimeString((int) milliSecs / 1000);
	}

	public static void setLeftDrawable(TextView txtView, Context context,
			int resId) {
		Resources res = context.getResources();
		Drawable drawable = res.getDrawable(resId);
		// setCompoundDrawables uses the drawable's existing bounds, so they are first set to its
		// minimum size. The top, right and bottom drawables are cleared.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		txtView.setCompoundDrawables(drawable, null, null, null);
	}

	/**
	 * Needs a positive intrinsic width and height, since createBitmap rejects the -1 that
	 * size-less drawables report. Non-opaque drawables get ARGB_8888 to keep alpha, while opaque
	 * ones use the smaller RGB_565.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		// 取 drawable 的长宽
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();

		// 取 drawable 的颜色格式
		Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
				: Bitmap.Config.RGB_565;
		// 建立对应 bitmap
		Bitmap bitmap = Bitmap.createBitmap(w, h, config);
		// 建立对应 bitmap 的画布
		Canvas canvas = new Canvas(bitmap);
		// The bounds must match the bitmap; otherwise draw renders at whatever bounds the drawable
		// already had.
		drawable.setBounds(0, 0, w, h);
		// 把 drawable 内容画到画布中
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * Draws a filled rounded rectangle as a mask, then draws the source with SRC_IN so only pixels
	 * inside the mask survive and the corners stay transparent. The output matches the source
	 * size, and the source is not recycled.
	 */
	public static Bitmap roundImage(float radius, Bitmap source) {
		Bitmap output = Bitmap.createBitmap(source.getWidth(),
				source.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, source.getWidth(),
				source.getHeight());
		RectF rectF = new RectF(0.0F, 0.0F, source.getWidth(),
				source.getHeight());
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setDither(true);
		paint.setColor(-12434878);
		canvas.drawRoundRect(rectF, radius, radius,
				paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(source, rect, rect, paint);
		return output;
	}
	
	/**
     * 隐藏输入法键盘
     */
    public final void hideInputKeyboard(View inputView) {
    	// Instance method, reached through getInstance after initUIUtil. HIDE_NOT_ALWAYS leaves a
    	// keyboard that was shown with SHOW_FORCED on screen.
    	InputMethodManager imm = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(inputView.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
    }
    
	public final void showInputKeyboard(View inputView) {
    	InputMethodManager imm = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    	// SHOW_IMPLICIT marks the request as implicit. The input method normally acts only for a
    	// view that currently has focus.
    	imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
	}

}
