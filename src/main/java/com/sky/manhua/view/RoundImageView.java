/*
 * ImageView that draws itself into an offscreen bitmap, erases the four corner areas that lie
 * outside quarter-ellipse arcs, then copies the bitmap onto the real canvas to give rounded
 * corners. initAttributes takes the radii from the RoundAngleImageView attributes, or from an 8 dp
 * default converted to pixels when there are no attributes, and builds the two paints that draw
 * uses.
 */
package com.sky.manhua.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.telrivo.naocanduihua.R;

public class RoundImageView extends ImageView
{
	private Paint cornerPaint, bitmapPaint;
	private int radiusX = 8, radiusY = 8;

	public RoundImageView(Context context)
	{
		super(context);
		initAttributes(context, null);
	}

	public RoundImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
	}

	private void initAttributes(Context context, AttributeSet attr)
	{
		if (attr != null)
		{
			TypedArray ta = context.obtainStyledAttributes(attr,
					R.styleable.RoundAngleImageView);
			// getDimensionPixelSize already returns pixels, so this branch does no density
			// scaling; an unset attribute keeps the value 8.
			radiusX = ta.getDimensionPixelSize(
					0, radiusX);
			radiusY = ta.getDimensionPixelSize(
					1, radiusY);
			// The TypedArray must be recycled after use so the system can reuse it.
			ta.recycle();
		} else
		{
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			// Example: at density 2.0 the default 8 becomes 16 px; at 1.5 it becomes 12, with the
			// int cast truncating any fraction.
			radiusX = (int) (radiusX * dm.density);
			radiusY = (int) (radiusY * dm.density);
		}

		cornerPaint = new Paint();
		cornerPaint.setColor(Color.WHITE);
		cornerPaint.setAntiAlias(true);
		// DST_OUT keeps the destination only where the source is transparent, so filling a path
		// with this paint erases those pixels; the white color only supplies full alpha.
		cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

		bitmapPaint = new Paint();
		bitmapPaint.setXfermode(null);
	}

	@Override
	public void draw(Canvas canvas)
	{
		// A fresh ARGB_8888 bitmap carries an alpha channel so the erased corners become
		// transparent; it is allocated on every draw and recycled at the end.
		Bitmap mSourceBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas bitmapCanvas = new Canvas(mSourceBitmap);
		super.draw(bitmapCanvas);

		// TOP_LEFT
		Path mPath = new Path();
		// Each corner path runs from one edge to the corner, along the other edge, then back along
		// the arc, enclosing only the area outside the curve. Example with radii 8: the oval spans
		// 0..16 on both axes and the arc sweeps -90 degrees from its top point (8,0) to its left
		// point (0,8).
		mPath.moveTo(0, radiusY);
		mPath.lineTo(0, 0);
		mPath.lineTo(radiusX, 0);
		mPath.arcTo(new RectF(0, 0, radiusX * 2, radiusY * 2), -90, -90);
		mPath.close();
		bitmapCanvas.drawPath(mPath, cornerPaint);

		// TOP_RIGHT
		mPath = new Path();
		mPath.moveTo(getWidth(), radiusY);
		mPath.lineTo(getWidth(), 0);
		mPath.lineTo(getWidth() - radiusX, 0);
		mPath.arcTo(new RectF(getWidth() - radiusX * 2, 0, getWidth(), radiusY
				* 2), -90, 90);
		mPath.close();
		bitmapCanvas.drawPath(mPath, cornerPaint);

		// BOTTOM_LEFT
		mPath = new Path();
		mPath.moveTo(0, getHeight() - radiusY);
		mPath.lineTo(0, getHeight());
		mPath.lineTo(radiusX, getHeight());
		mPath.arcTo(new RectF(0, getHeight() - radiusY * 2, radiusX * 2,
				getHeight()), 90, 90);
		mPath.close();
		bitmapCanvas.drawPath(mPath, cornerPaint);

		// BOTTOM_RIGHT
		mPath = new Path();
		mPath.moveTo(getWidth() - radiusX, getHeight());
		mPath.lineTo(getWidth(), getHeight());
		mPath.lineTo(getWidth(), getHeight() - radiusY);
		mPath.arcTo(new RectF(getWidth() - radiusX * 2, getHeight() - radiusY
				* 2, getWidth(), getHeight()), 0, 90);
		mPath.close();
		bitmapCanvas.drawPath(mPath, cornerPaint);
		
		// bitmapPaint has no transfer mode, so the bitmap is drawn normally over whatever the
		// canvas already holds.
		canvas.drawBitmap(mSourceBitmap, 0, 0, bitmapPaint);
		mSourceBitmap.recycle();
	}
}
