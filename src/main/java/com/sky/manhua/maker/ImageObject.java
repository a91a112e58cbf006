/*
 * Draws a bitmap centred on the object's origin, optionally mirrored, and frees the bitmap when
 * the canvas clears its objects.
 */
package com.sky.manhua.maker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A picture on the canvas: a face image, a local picture or a photo.
 */
final class ImageObject extends CanvasObject {
	/** flip 的位：1 水平翻转，2 垂直翻转 */
	static final int FLIP_HORIZONTAL = 1;
	static final int FLIP_VERTICAL = 2;

	final Bitmap bitmap;
	final int flip;
	final String tag;
	final String categoryName;
	final String imageName;
	/**
	 * Bitmap filtering smooths the picture when the object or the canvas is scaled.
	 */
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

	ImageObject(Bitmap bitmap, int flip, String tag, String categoryName, String imageName) {
		this.bitmap = bitmap;
		this.flip = flip;
		this.tag = tag;
		this.categoryName = categoryName;
		this.imageName = imageName;
	}

	@Override
	float getWidth() {
		return bitmap.getWidth();
	}

	@Override
	float getHeight() {
		return bitmap.getHeight();
	}

	@Override
	void drawContent(Canvas canvas) {
		// Mirroring is a negative scale about the centre, so it neither moves the picture nor
		// changes the width and height used for hit tests; flip 3 mirrors both ways.
		canvas.scale((flip & FLIP_HORIZONTAL) != 0 ? -1.0F : 1.0F,
				(flip & FLIP_VERTICAL) != 0 ? -1.0F : 1.0F);
		canvas.drawBitmap(bitmap, -getWidth() / 2, -getHeight() / 2, paint);
	}

	@Override
	void recycle() {
		// The check keeps a second recycle, or one on a bitmap that is already recycled, from
		// doing anything.
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}
}
