package com.sky.manhua.picview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView showing one bitmap that can be zoomed and panned. The bitmap is first fitted into the
 * view (base matrix); zoom and pan are kept apart in a second matrix, whose scale is getScale()
 * (1.0 = fitted).
 */
public class ImageViewTouch extends ImageView {

	/** Step of zoomIn / zoomOut. */
	static final float SCALE_RATE = 1.25F;

	/** The bitmap shown, or null. */
	public Bitmap mBitmapDisplayed;

	/** Largest scale zoomIn and zoomTo allow. */
	public float mMaxZoom = 1.0F;

	private final Matrix mBaseMatrix = new Matrix();
	private final Matrix mSuppMatrix = new Matrix();
	private final Matrix mDisplayMatrix = new Matrix();
	private final float[] mMatrixValues = new float[9];

	/** Set when a bitmap arrives before the view has a size; run by onLayout. */
	private Runnable mOnLayoutRunnable;

	public ImageViewTouch(Context context) {
		super(context);
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		Runnable r = mOnLayoutRunnable;
		if (r != null) {
			mOnLayoutRunnable = null;
			r.run();
		}
		if (mBitmapDisplayed != null) {
			fitBaseMatrix(mBitmapDisplayed, mBaseMatrix);
			setImageMatrix(getImageViewMatrix());
		}
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		mBitmapDisplayed = bitmap;
	}

	/**
	 * Shows the bitmap fitted into the view. With resetSupp the zoom and pan are cleared too.
	 */
	public void setImageBitmapResetBase(final Bitmap bitmap, final boolean resetSupp) {
		if (getWidth() <= 0) {
			// No size yet: done again once laid out.
			mOnLayoutRunnable = new Runnable() {
				public void run() {
					setImageBitmapResetBase(bitmap, resetSupp);
				}
			};
			setImageBitmap(bitmap);
			return;
		}
		if (bitmap != null) {
			fitBaseMatrix(bitmap, mBaseMatrix);
		} else {
			mBaseMatrix.reset();
		}
		setImageBitmap(bitmap);
		if (resetSupp) {
			mSuppMatrix.reset();
		}
		setImageMatrix(getImageViewMatrix());
		mMaxZoom = maxZoom();
	}

	/** Drops the bitmap and every zoom and pan. */
	public void clear() {
		mOnLayoutRunnable = null;
		setImageBitmapResetBase(null, true);
	}

	public float getScale() {
		mSuppMatrix.getValues(mMatrixValues);
		return mMatrixValues[Matrix.MSCALE_X];
	}

	public void zoomTo(float scale) {
		zoomTo(scale, getWidth() / 2F, getHeight() / 2F);
	}

	/**
	 * Zooms to the scale (kept between 1 and mMaxZoom) around the point (centerX, centerY) of the
	 * view, then keeps the picture on screen.
	 */
	public void zoomTo(float scale, float centerX, float centerY) {
		if (mBitmapDisplayed == null) {
			return;
		}
		if (scale > mMaxZoom) {
			scale = mMaxZoom;
		}
		if (scale < 1.0F) {
			scale = 1.0F;
		}
		float delta = scale / getScale();
		mSuppMatrix.postScale(delta, delta, centerX, centerY);
		setImageMatrix(getImageViewMatrix());
		center(true, true);
	}

	/**
	 * Brings the point (pointX, pointY) of the view to its middle and zooms there.
	 */
	public void zoomToPoint(float scale, float pointX, float pointY) {
		float cx = getWidth() / 2F;
		float cy = getHeight() / 2F;
		panBy(cx - pointX, cy - pointY);
		zoomTo(scale, cx, cy);
	}

	public void zoomIn() {
		if (mBitmapDisplayed == null || getScale() >= mMaxZoom) {
			return;
		}
		zoomTo(getScale() * SCALE_RATE);
	}

	public void zoomOut() {
		if (mBitmapDisplayed == null) {
			return;
		}
		zoomTo(getScale() / SCALE_RATE);
	}

	public void panBy(float dx, float dy) {
		mSuppMatrix.postTranslate(dx, dy);
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * Moves the picture back so it leaves no gap: centred along an axis where it is smaller than the
	 * view, edge to edge where it is larger.
	 */
	public void center(boolean horizontal, boolean vertical) {
		if (mBitmapDisplayed == null) {
			return;
		}
		RectF rect = new RectF(0, 0, mBitmapDisplayed.getWidth(), mBitmapDisplayed.getHeight());
		getImageViewMatrix().mapRect(rect);
		float deltaX = 0, deltaY = 0;
		if (vertical) {
			int viewHeight = getHeight();
			if (rect.height() < viewHeight) {
				deltaY = (viewHeight - rect.height()) / 2 - rect.top;
			} else if (rect.top > 0) {
				deltaY = -rect.top;
			} else if (rect.bottom < viewHeight) {
				deltaY = viewHeight - rect.bottom;
			}
		}
		if (horizontal) {
			int viewWidth = getWidth();
			if (rect.width() < viewWidth) {
				deltaX = (viewWidth - rect.width()) / 2 - rect.left;
			} else if (rect.left > 0) {
				deltaX = -rect.left;
			} else if (rect.right < viewWidth) {
				deltaX = viewWidth - rect.right;
			}
		}
		if (deltaX != 0 || deltaY != 0) {
			panBy(deltaX, deltaY);
		}
	}

	private Matrix getImageViewMatrix() {
		mDisplayMatrix.set(mBaseMatrix);
		mDisplayMatrix.postConcat(mSuppMatrix);
		return mDisplayMatrix;
	}

	/** Scales the bitmap to fit the view, keeping its shape, and centres it. */
	private void fitBaseMatrix(Bitmap bitmap, Matrix matrix) {
		float viewWidth = getWidth();
		float viewHeight = getHeight();
		float w = bitmap.getWidth();
		float h = bitmap.getHeight();
		matrix.reset();
		if (viewWidth <= 0 || viewHeight <= 0 || w <= 0 || h <= 0) {
			return;
		}
		float scale = Math.min(viewWidth / w, viewHeight / h);
		matrix.postScale(scale, scale);
		matrix.postTranslate((viewWidth - w * scale) / 2F, (viewHeight - h * scale) / 2F);
	}

	/** Four times the zoom that shows the bitmap pixel for pixel, at least 4. */
	private float maxZoom() {
		if (mBitmapDisplayed == null || getWidth() <= 0 || getHeight() <= 0) {
			return 1.0F;
		}
		float fw = (float) mBitmapDisplayed.getWidth() / getWidth();
		float fh = (float) mBitmapDisplayed.getHeight() / getHeight();
		return Math.max(Math.max(fw, fh) * 4F, 4F);
	}
}
