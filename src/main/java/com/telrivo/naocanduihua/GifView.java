/*
 * Decodes an animated GIF with android.graphics.Movie and draws it in a loop, scaled so its width
 * becomes ApplicationContext.dWidth minus 20. initMovie must run before anything is drawn or the
 * size getters are used.
 */
package com.telrivo.naocanduihua;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class GifView extends View {
	private float centerY;
	private float scale;
	private Movie movie;
	private long startTime;

	private float scaledHeight;

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * The array is not decoded here; initMovie has to be called with it.
	 */
	public GifView(Context mContext,
			byte[] array) {
		super(mContext);
	}

	public int getGifWidth() {
		return movie.width();
	}

	public int getMovieHeight() {
		return (int) scaledHeight;
	}

	/**
	 * 解析数据
	 * 
	 * @param array
	 *            图片内容数组
	 */
	public void initMovie(byte[] array) {
		movie = Movie.decodeByteArray(array, 0, array.length);
		// A 200×100 movie with dWidth 480 gives scaledHeight 100/200×460 = 230, scale 2.3 and
		// centerY 50.
		scaledHeight = (float) movie.height() / movie.width()
				* (ApplicationContext.dWidth - 20);
		scale = scaledHeight / movie.height();
		centerY = movie.height() / 2;
	}

	@Override
	public void onDraw(Canvas canvas) {
		long now = SystemClock.uptimeMillis();

		// 如果第一次播放
		if (startTime == 0) {
			startTime = now;
		}

		if (movie != null) {

			int duration = movie.duration();

			if (duration == 0) {
				duration = 1000; // 循环长度为1000ms

			}

			// Loops by elapsed time: 2500 ms elapsed with a 1000 ms duration plays frame time 500.
			int relTime = (int) ((now - startTime) % duration);

			movie.setTime(relTime);
			// The canvas is scaled first, so the centerY offset is scaled too: 50 lands at 115 on
			// screen.
			canvas.scale(scale, scale);
			movie.draw(canvas, 0, centerY);

			invalidate(); // 立即执行view重绘
		}

	}

}
