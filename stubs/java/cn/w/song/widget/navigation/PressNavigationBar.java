// Stand-in for the cn.w.song widget library's PressNavigationBar: a horizontal bar of equal
// children, one per item map given to addChild (keys "text", "textSize" in sp, "textColor",
// "image" and "imageSelected" as drawable resource ids). A child shows "imageSelected" as its
// background while it is pressed and "image" otherwise; the PressNavigationBarListener is told
// of every touch event on a child.
package cn.w.song.widget.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public class PressNavigationBar extends LinearLayout {

	private PressNavigationBarListener pressNavigationBarListener;

	public PressNavigationBar(Context context) {
		this(context, null);
	}

	public PressNavigationBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void addChild(List<Map<String, Object>> data) {
		for (Map<String, Object> info : data) {
			TextView child = new TextView(getContext());
			child.setGravity(Gravity.CENTER);
			if (info.get("text") != null) {
				child.setText(info.get("text").toString());
			}
			if (info.get("textSize") != null) {
				child.setTextSize(((Number) info.get("textSize")).floatValue());
			}
			if (info.get("textColor") != null) {
				child.setTextColor(((Number) info.get("textColor")).intValue());
			}
			if (info.get("image") != null) {
				child.setBackgroundResource(((Number) info.get("image")).intValue());
			}
			child.setTag(info);
			child.setOnTouchListener(childTouchListener);
			addView(child, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		}
	}

	public void setPressNavigationBarListener(PressNavigationBarListener listener) {
		pressNavigationBarListener = listener;
	}

	private final OnTouchListener childTouchListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			@SuppressWarnings("unchecked")
			Map<String, Object> info = (Map<String, Object>) v.getTag();
			int action = event.getAction() & MotionEvent.ACTION_MASK;
			Object image = null;
			if (action == MotionEvent.ACTION_DOWN) {
				image = info.get("imageSelected");
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				image = info.get("image");
			}
			if (image != null) {
				v.setBackgroundResource(((Number) image).intValue());
			}
			if (pressNavigationBarListener != null) {
				pressNavigationBarListener.onNavigationBarClick(indexOfChild(v), v, event);
			}
			return true;
		}
	};
}
