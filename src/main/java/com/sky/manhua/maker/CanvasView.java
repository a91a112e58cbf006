package com.sky.manhua.maker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.telrivo.naocanduihua.R;

import java.util.ArrayList;

/**
 * 自由制作器的画布。Holds image, text and stroke objects in drawing order. Under HAND a finger on an
 * object drags it and two fingers scale and turn it; on the empty canvas one finger moves the
 * canvas (the offset) and two fingers zoom it. PENCIL, LINE and ERASER draw strokes of the current
 * width (the eraser in the background colour); TEXT asks for a text and puts it where the canvas
 * was tapped. A point on screen is (canvas point + offset) * zoom.
 */
public class CanvasView extends View {

	public static final int BACKGROUND_COLOR = Color.WHITE;

	public TouchMode mTouchMode = TouchMode.HAND;

	private final ArrayList<CanvasObject> objects = new ArrayList<CanvasObject>();

	private final PointF mCanvasOffset = new PointF();

	private float mCanvasScale = 1.0F;

	private int currentColor = Color.BLACK;

	private int currentStrokeWidth = 8;

	private float textSize;

	private CanvasEventListener eventListener;

	private OnZoomChangedListener zoomListener;

	/** the object under the finger while HAND moves it */
	private CanvasObject touchedObject;

	private StrokeObject currentStroke;

	private float lastX;
	private float lastY;
	private float downX;
	private float downY;
	private float startDistance;
	private float startAngle;
	private float startScale;
	private float startRotation;

	public CanvasView(Context context) {
		this(context, null);
	}

	public CanvasView(Context context, AttributeSet attrs) {
		super(context, attrs);
		textSize = 24 * context.getResources().getDisplayMetrics().scaledDensity;
	}

	public void setCanvasEventListener(CanvasEventListener listener) {
		eventListener = listener;
	}

	public void setOnZoomChangedListener(OnZoomChangedListener listener) {
		zoomListener = listener;
	}

	public void setmTouchMode(TouchMode mode) {
		mTouchMode = mode;
	}

	public PointF getmCanvasOffset() {
		return mCanvasOffset;
	}

	public void setCurrentStrokeWidth(int width) {
		currentStrokeWidth = width;
	}

	public int getCurrentColor() {
		return currentColor;
	}

	public void setCurrentColor(int color) {
		currentColor = color;
	}

	/**
	 * Adds a picture whose top left corner lies at canvas point (x, y) before it is turned by
	 * rotation degrees and scaled by scale about its centre. flip: ImageObject.FLIP_* bits.
	 */
	public void addImageObject(Bitmap bitmap, float x, float y, float rotation, float scale,
			int flip, String tag, String categoryName, String imageName) {
		ImageObject object = new ImageObject(bitmap, flip, tag, categoryName, imageName);
		object.centerX = x + bitmap.getWidth() / 2.0F;
		object.centerY = y + bitmap.getHeight() / 2.0F;
		object.rotation = rotation;
		object.scale = scale;
		objects.add(object);
		invalidate();
	}

	/** Adds a text centred on canvas point (x, y) in the current colour. */
	void addTextObject(String text, float x, float y) {
		TextObject object = new TextObject(text, currentColor, textSize);
		object.centerX = x;
		object.centerY = y;
		objects.add(object);
		invalidate();
	}

	/** Called when the text dialog was confirmed. */
	void afterTextInput(String text, float x, float y) {
		if (text.trim().length() > 0) {
			addTextObject(text, x, y);
		}
		if (eventListener != null) {
			eventListener.afterTextMode();
		}
	}

	/** 清空画布上的所有对象 */
	public void resetObjects() {
		for (CanvasObject object : objects) {
			object.recycle();
		}
		objects.clear();
		touchedObject = null;
		currentStroke = null;
	}

	/**
	 * The whole drawing on the background colour: everything drawn, with a margin of 10 px, or the
	 * visible area when nothing is drawn yet.
	 */
	public Bitmap getWholeBitmap() {
		RectF area = null;
		for (CanvasObject object : objects) {
			RectF bounds = object.getBounds();
			if (area == null) {
				area = bounds;
			} else {
				area.union(bounds);
			}
		}
		if (area == null) {
			area = new RectF(-mCanvasOffset.x, -mCanvasOffset.y, -mCanvasOffset.x
					+ Math.max(getWidth(), 1) / mCanvasScale, -mCanvasOffset.y
					+ Math.max(getHeight(), 1) / mCanvasScale);
		} else {
			area.inset(-10, -10);
		}
		Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(area.width()),
				(int) Math.ceil(area.height()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(BACKGROUND_COLOR);
		canvas.translate(-area.left, -area.top);
		for (CanvasObject object : objects) {
			object.draw(canvas);
		}
		return bitmap;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(BACKGROUND_COLOR);
		canvas.save();
		canvas.scale(mCanvasScale, mCanvasScale);
		canvas.translate(mCanvasOffset.x, mCanvasOffset.y);
		for (CanvasObject object : objects) {
			object.draw(canvas);
		}
		canvas.restore();
	}

	private float toCanvasX(float screenX) {
		return screenX / mCanvasScale - mCanvasOffset.x;
	}

	private float toCanvasY(float screenY) {
		return screenY / mCanvasScale - mCanvasOffset.y;
	}

	/** The topmost image or text object at the canvas point, or null. */
	private CanvasObject findObjectAt(float x, float y) {
		for (int i = objects.size() - 1; i >= 0; i--) {
			if (objects.get(i).contains(x, y)) {
				return objects.get(i);
			}
		}
		return null;
	}

	private static float distance(MotionEvent event) {
		float dx = event.getX(0) - event.getX(1);
		float dy = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	private static float angle(MotionEvent event) {
		return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0),
				event.getX(1) - event.getX(0)));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = toCanvasX(event.getX());
		float y = toCanvasY(event.getY());
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (eventListener != null) {
				eventListener.onTouch();
			}
			downX = lastX = event.getX();
			downY = lastY = event.getY();
			startDistance = 0;
			if (mTouchMode == TouchMode.HAND) {
				touchedObject = findObjectAt(x, y);
			} else if (mTouchMode == TouchMode.PENCIL || mTouchMode == TouchMode.LINE
					|| mTouchMode == TouchMode.ERASER) {
				currentStroke = new StrokeObject(mTouchMode == TouchMode.ERASER ? BACKGROUND_COLOR
						: currentColor, currentStrokeWidth, mTouchMode == TouchMode.LINE, x, y);
				objects.add(currentStroke);
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			if (mTouchMode == TouchMode.HAND && event.getPointerCount() == 2) {
				startDistance = distance(event);
				startAngle = angle(event);
				if (touchedObject != null) {
					startScale = touchedObject.scale;
					startRotation = touchedObject.rotation;
				} else {
					startScale = mCanvasScale;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mTouchMode == TouchMode.HAND) {
				if (event.getPointerCount() >= 2 && startDistance > 0) {
					float factor = distance(event) / startDistance;
					if (touchedObject != null) {
						touchedObject.scale = Math.max(0.1F, startScale * factor);
						touchedObject.rotation = startRotation + angle(event) - startAngle;
					} else {
						mCanvasScale = Math.max(0.5F, Math.min(3.0F, startScale * factor));
						if (zoomListener != null) {
							zoomListener.ZoomChanged(mCanvasScale);
						}
					}
				} else if (event.getPointerCount() == 1) {
					float dx = (event.getX() - lastX) / mCanvasScale;
					float dy = (event.getY() - lastY) / mCanvasScale;
					if (touchedObject != null) {
						touchedObject.centerX += dx;
						touchedObject.centerY += dy;
					} else {
						mCanvasOffset.offset(dx, dy);
					}
					lastX = event.getX();
					lastY = event.getY();
				}
			} else if (currentStroke != null) {
				currentStroke.moveTo(x, y);
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			startDistance = 0;
			// the finger that stays goes on moving from where it is now
			int stay = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(stay);
			lastY = event.getY(stay);
			break;
		case MotionEvent.ACTION_UP:
			if (mTouchMode == TouchMode.TEXT && Math.abs(event.getX() - downX) < 20
					&& Math.abs(event.getY() - downY) < 20) {
				showTextDialog(x, y);
			}
			if (currentStroke != null) {
				currentStroke.moveTo(x, y);
			}
			touchedObject = null;
			currentStroke = null;
			break;
		case MotionEvent.ACTION_CANCEL:
			touchedObject = null;
			currentStroke = null;
			break;
		}
		invalidate();
		return true;
	}

	private void showTextDialog(float x, float y) {
		EditText editText = new EditText(getContext());
		editText.setTextColor(Color.BLACK);
		new AlertDialog.Builder(getContext()).setTitle(R.string.enter_text).setView(editText)
				.setPositiveButton(R.string.ok, new TextInputListener(this, editText, x, y))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
