// Stand-in for the cn.w.song widget library's PressNavigationBarListener: told of every touch
// event (press, move, release) on a child of a PressNavigationBar.
package cn.w.song.widget.navigation;

import android.view.MotionEvent;
import android.view.View;

public interface PressNavigationBarListener {
	void onNavigationBarClick(int position, View v, MotionEvent m);
}
