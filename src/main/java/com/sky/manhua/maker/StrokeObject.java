package com.sky.manhua.maker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * A pencil, line or eraser stroke in canvas coordinates. The eraser paints in the canvas
 * background colour over what lies below it.
 */
final class StrokeObject extends CanvasObject {
	private final Path path = new Path();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final boolean straight;
	private float startX;
	private float startY;
	private float lastX;
	private float lastY;

	StrokeObject(int color, int width, boolean straight, float x, float y) {
		this.straight = straight;
		paint.setColor(color);
		paint.setStrokeWidth(width);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		startX = lastX = x;
		startY = lastY = y;
		path.moveTo(x, y);
		// a tap without moving still leaves a dot
		path.lineTo(x + 0.1F, y);
	}

	/** Pencil and eraser follow the finger; a line goes straight from its start to (x, y). */
	void moveTo(float x, float y) {
		if (straight) {
			path.reset();
			path.moveTo(startX, startY);
			path.lineTo(x, y);
		} else {
			path.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2);
		}
		lastX = x;
		lastY = y;
	}

	@Override
	float getWidth() {
		return 0;
	}

	@Override
	float getHeight() {
		return 0;
	}

	@Override
	void drawContent(Canvas canvas) {
	}

	@Override
	void draw(Canvas canvas) {
		canvas.drawPath(path, paint);
	}

	@Override
	boolean contains(float x, float y) {
		return false;
	}

	@Override
	RectF getBounds() {
		RectF bounds = new RectF();
		path.computeBounds(bounds, true);
		float half = paint.getStrokeWidth() / 2;
		bounds.inset(-half, -half);
		return bounds;
	}
}
