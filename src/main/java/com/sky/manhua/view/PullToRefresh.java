/*
 * Drives a pull-down header from raw touch events through four states: normal, pull, release and
 * updating. Interception claims a downward drag once the wrapped list is scrolled to its top. Each
 * move then sets the header's top margin, and releasing past the header height starts the update.
 * The header stays open until endUpdate resets the state. The header is always child 0, and the
 * content checked for "at top" is child 1.
 */
package com.sky.manhua.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telrivo.naocanduihua.R;

/**
 * 下拉刷新容器：布局中包住一个列表。列表在顶部时向下拉出头部（状态文字、上次更新时间、箭头），
 * 拉过头部高度后松手即调用UpdateListener.onUpdate()；刷新完成后由endUpdate(String)收起头部。
 */
public class PullToRefresh extends LinearLayout {
	/**
	 * setState ignores repeats, so the label and arrow animation change only on a real transition.
	 */
	private static final int STATE_NORMAL = 0;
	private static final int STATE_PULL = 1;
	private static final int STATE_RELEASE = 2;
	private static final int STATE_UPDATING = 3;

	private final View header;
	private final ImageView arrowView;
	private final ProgressBar progressBar;
	private final TextView stateText;
	private final TextView dateText;
	private final Animation rotateUp;
	private final Animation rotateDown;
	private final int headerHeight;
	/**
	 * Minimum downward travel before a move counts as a pull rather than a tap.
	 */
	private final int touchSlop;

	private int state = STATE_NORMAL;
	private boolean dragging = false;
	/**
	 * Touch Y where the current pull is measured from; startDrag moves it to the point where
	 * dragging began.
	 */
	private float downY;
	private UpdateListener updateListener;

	public PullToRefresh(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		rotateUp = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
		rotateDown = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
		header = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this, false);
		arrowView = (ImageView) header.findViewById(R.id.pull_to_refresh_arrow);
		progressBar = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);
		stateText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
		dateText = (TextView) header.findViewById(R.id.pull_to_refresh_updated_at);
		// 头部在最上面，用负的上边距藏起来；布局里的列表排在它后面
		header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		// Measured once with no limits; this height is both the hidden offset and the pull
		// distance that arms a refresh.
		headerHeight = header.getMeasuredHeight();
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
		lp.topMargin = -headerHeight;
		addView(header, 0, lp);
		stateText.setText(R.string.pull_to_refresh_pull_label);
	}

	public void setUpdateHandle(UpdateListener listener) {
		updateListener = listener;
	}

	/**
	 * 设置头部显示的上次更新时间
	 */
	public void setUpdateDate(String date) {
		dateText.setText(date);
	}

	/**
	 * 刷新结束：收起头部并显示新的更新时间
	 */
	public void endUpdate(String date) {
		setUpdateDate(date);
		setState(STATE_NORMAL);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Once this returns true, later moves go to onTouchEvent with dragging already set.
			if (startDrag(ev)) {
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			dragging = false;
			// Claiming the down event is needed, or the following moves never reach this view.
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && !startDrag(ev)) {
				break;
			}
			// 拉动距离的一半作为头部露出的高度
			int pulled = Math.max(0, (int) ((ev.getY() - downY) / 2));
			setHeaderTopMargin(pulled - headerHeight);
			setState(pulled >= headerHeight ? STATE_RELEASE : STATE_PULL);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				dragging = false;
				// Only a release from the armed state starts an update; a shorter pull just
				// springs back.
				if (state == STATE_RELEASE) {
					setState(STATE_UPDATING);
					if (updateListener != null) {
						updateListener.onUpdate();
					}
				} else {
					setState(STATE_NORMAL);
				}
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 向下拉过触摸阈值且列表已在顶部时开始拉动头部
	 */
	private boolean startDrag(MotionEvent ev) {
		// No new pull can start while updating, so onUpdate fires once per refresh.
		if (state != STATE_UPDATING && ev.getY() - downY > touchSlop && isContentAtTop()) {
			dragging = true;
			// Resetting the origin here makes the header start moving from zero instead of jumping
			// by the slop distance.
			downY = ev.getY();
			return true;
		}
		return false;
	}

	private boolean isContentAtTop() {
		if (getChildCount() < 2) {
			return true;
		}
		View content = getChildAt(1);
		if (content instanceof AbsListView) {
			AbsListView list = (AbsListView) content;
			// At top means the first row is shown and not scrolled above the top padding; an empty
			// list counts as at top.
			return list.getChildCount() == 0
					|| (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
		}
		// A content view that is not a list is at top when it cannot scroll further up.
		return !content.canScrollVertically(-1);
	}

	private void setHeaderTopMargin(int margin) {
		LayoutParams lp = (LayoutParams) header.getLayoutParams();
		// Skips a relayout when the margin is unchanged, which happens on many move events.
		if (lp.topMargin != margin) {
			lp.topMargin = margin;
			header.setLayoutParams(lp);
		}
	}

	private void setState(int newState) {
		if (newState == state) {
			return;
		}
		int oldState = state;
		state = newState;
		switch (newState) {
		case STATE_PULL:
			stateText.setText(R.string.pull_to_refresh_pull_label);
			// The arrow turns back down only when coming out of the armed state.
			if (oldState == STATE_RELEASE) {
				arrowView.startAnimation(rotateDown);
			}
			break;
		case STATE_RELEASE:
			stateText.setText(R.string.pull_to_refresh_release_label);
			arrowView.startAnimation(rotateUp);
			break;
		case STATE_UPDATING:
			stateText.setText(R.string.pull_to_refresh_refreshing_label);
			arrowView.clearAnimation();
			arrowView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			// A zero margin keeps the whole header visible while the update runs.
			setHeaderTopMargin(0);
			break;
		default:
			stateText.setText(R.string.pull_to_refresh_pull_label);
			arrowView.clearAnimation();
			arrowView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			setHeaderTopMargin(-headerHeight);
			break;
		}
	}
}
