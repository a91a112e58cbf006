/*
 * Handles roll navigation bar clicks by logging the clicked position at verbose level under the
 * owning activity's tag.
 */
package cn.sw.ui;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import cn.w.song.widget.navigation.NavigationBarListener;

final class NavigationLogListener implements NavigationBarListener {
	final NavigationBarTest activity;

	NavigationLogListener(NavigationBarTest activity) {
		this.activity = activity;
	}

	@Override
	public final void onNavigationBarClick(int position, View v, MotionEvent m) {

		Log.v(this.activity.tag, "position=" + position);
	}
}
