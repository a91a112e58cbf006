/*
 * Receives touches from the press navigation bar for a position and reads the motion event's
 * action code, such as down or up.
 */
package cn.sw.ui;

import android.view.MotionEvent;
import android.view.View;

import cn.w.song.widget.navigation.PressNavigationBarListener;

final class NavigationTouchListener implements PressNavigationBarListener {
	final NavigationBarTest activity;

	NavigationTouchListener(NavigationBarTest activity) {
        this.activity = activity;
    }

    @Override
    public final void onNavigationBarClick(int position, View v, MotionEvent m) {

        int state = m.getAction();
    }
}
