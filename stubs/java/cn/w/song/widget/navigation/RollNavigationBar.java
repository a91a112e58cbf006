// Stand-in for the cn.w.song widget library's RollNavigationBar: a horizontal bar whose
// children (equal widths) come from a NavigationBarAdapter, with a selector drawable drawn
// under the selected child. Clicking a child selects it: the selector rolls over to it, taking
// the "move continue time" (seconds) for each child it passes, and the NavigationBarListener is
// told the position, the child and the touch event that ended the click.
package cn.w.song.widget.navigation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.w.song.widget.navigation.adapter.NavigationBarAdapter;

public class RollNavigationBar extends LinearLayout {

	private NavigationBarListener navigationBarListener;

	private Drawable selecterDrawable;

	/** Seconds the selector takes to move by one child. */
	private float selecterMoveContinueTime = 0.3f;

	private int selectedChildPosition;

	/** Where the selector is drawn, in children from the left (moves while rolling). */
	private float selecterPosition;

	private ValueAnimator selecterAnimator;

	/** The release that ended the latest touch on a child, handed to the listener with the click. */
	private MotionEvent lastUpEvent;

	public RollNavigationBar(Context context) {
		this(context, null);
	}

	public RollNavigationBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setSelecterMoveContinueTime(float time) {
		selecterMoveContinueTime = time;
	}

	public void setSelecterDrawableSource(int resId) {
		selecterDrawable = getContext().getDrawable(resId);
		invalidate();
	}

	public void setSelectedChildPosition(int position) {
		selectedChildPosition = position;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == position);
		}
		if (selecterAnimator != null) {
			selecterAnimator.cancel();
		}
		if (getWidth() == 0 || getChildCount() == 0) {
			selecterPosition = position;
			invalidate();
			return;
		}
		selecterAnimator = ValueAnimator.ofFloat(selecterPosition, position);
		selecterAnimator.setDuration((long) (selecterMoveContinueTime * 1000 * Math.abs(position - selecterPosition)));
		selecterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				selecterPosition = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		selecterAnimator.start();
	}

	public void setAdapter(NavigationBarAdapter adapter) {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			View child = adapter.getView(i, new FrameLayout(getContext()), this);
			child.setOnTouchListener(childTouchListener);
			child.setOnClickListener(childClickListener);
			addView(child, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
			child.setSelected(i == selectedChildPosition);
		}
	}

	public void setNavigationBarListener(NavigationBarListener listener) {
		navigationBarListener = listener;
	}

	private final OnTouchListener childTouchListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				lastUpEvent = null;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				lastUpEvent = MotionEvent.obtain(event);
			}
			// the child's own click handling goes on
			return false;
		}
	};

	private final OnClickListener childClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			int position = indexOfChild(v);
			MotionEvent event = lastUpEvent;
			lastUpEvent = null;
			if (event == null) {
				// a click without a touch (keys, accessibility): a release at the child's centre
				long now = SystemClock.uptimeMillis();
				event = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0);
			}
			setSelectedChildPosition(position);
			if (navigationBarListener != null) {
				navigationBarListener.onNavigationBarClick(position, v, event);
			}
		}
	};

	@Override
	protected void dispatchDraw(Canvas canvas) {
		int count = getChildCount();
		if (selecterDrawable != null && count > 0) {
			float childWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
			int left = (int) (getPaddingLeft() + selecterPosition * childWidth);
			selecterDrawable.setBounds(left, getPaddingTop(), (int) (left + childWidth), getHeight() - getPaddingBottom());
			selecterDrawable.draw(canvas);
		}
		super.dispatchDraw(canvas);
	}
}
