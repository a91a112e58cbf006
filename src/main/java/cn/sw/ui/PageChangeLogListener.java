/*
 * Logs each page change of the slide page view at verbose level, with the new position, under the
 * owning activity's tag.
 */
package cn.sw.ui;

import android.util.Log;
import android.view.View;

import cn.w.song.widget.scroll.PageViewListener;

final class PageChangeLogListener implements PageViewListener {
	final SlidePageViewTest	activity;

	PageChangeLogListener(SlidePageViewTest activity) {
		this.activity = activity;
	}

	@Override
	public final void OnPageViewChanged(int currPagePosition, View convertView) {

		Log.v(this.activity.tag, "currPagePosition=" + currPagePosition);
		return;
	}
}
