package com.sky.manhua.maker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * One thing drawn on the canvas. Image and text objects sit with their centre at (centerX,
 * centerY) in canvas coordinates, scaled by scale and turned by rotation degrees about the centre.
 */
abstract class CanvasObject {
	float centerX;
	float centerY;
	float scale = 1.0F;
	float rotation;

	/** Unscaled width of the content. */
	abstract float getWidth();

	/** Unscaled height of the content. */
	abstract float getHeight();

	/** Draws the content unscaled, centred on (0, 0). */
	abstract void drawContent(Canvas canvas);

	void draw(Canvas canvas) {
		canvas.save();
		canvas.translate(centerX, centerY);
		canvas.rotate(rotation);
		canvas.scale(scale, scale);
		drawContent(canvas);
		canvas.restore();
	}

	/** True when the canvas point (x, y) lies on the object; strokes are never picked up. */
	boolean contains(float x, float y) {
		double angle = Math.toRadians(-rotation);
		float dx = x - centerX;
		float dy = y - centerY;
		float localX = (float) (dx * Math.cos(angle) - dy * Math.sin(angle)) / scale;
		float localY = (float) (dx * Math.sin(angle) + dy * Math.cos(angle)) / scale;
		return Math.abs(localX) <= getWidth() / 2 && Math.abs(localY) <= getHeight() / 2;
	}

	/** The area the object covers in canvas coordinates. */
	RectF getBounds() {
		RectF bounds = new RectF(-getWidth() / 2, -getHeight() / 2, getWidth() / 2,
				getHeight() / 2);
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		matrix.postRotate(rotation);
		matrix.postTranslate(centerX, centerY);
		matrix.mapRect(bounds);
		return bounds;
	}

	void recycle() {
	}
}
