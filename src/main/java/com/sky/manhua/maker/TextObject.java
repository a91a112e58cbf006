package com.sky.manhua.maker;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Text typed on the canvas, one or more lines, in the colour chosen when it was placed.
 */
final class TextObject extends CanvasObject {
	final String text;
	private final String[] lines;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	TextObject(String text, int color, float textSize) {
		this.text = text;
		lines = text.split("\n");
		paint.setColor(color);
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	private float lineHeight() {
		return paint.getFontSpacing();
	}

	@Override
	float getWidth() {
		float width = 0;
		for (String line : lines) {
			width = Math.max(width, paint.measureText(line));
		}
		return width;
	}

	@Override
	float getHeight() {
		return lineHeight() * lines.length;
	}

	@Override
	void drawContent(Canvas canvas) {
		// baseline of the first line: top of the block minus the font's ascent
		float y = -getHeight() / 2 - paint.ascent();
		for (String line : lines) {
			canvas.drawText(line, 0, y, paint);
			y += lineHeight();
		}
	}
}
