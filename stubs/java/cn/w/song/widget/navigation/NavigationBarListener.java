// Stand-in for the cn.w.song widget library's NavigationBarListener: told when a child of a
// RollNavigationBar is clicked, with the touch event that ended the click.
package cn.w.song.widget.navigation;

import android.view.MotionEvent;
import android.view.View;

public interface NavigationBarListener {
	void onNavigationBarClick(int position, View v, MotionEvent m);
}
