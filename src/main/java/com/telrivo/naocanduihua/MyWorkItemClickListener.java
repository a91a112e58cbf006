/*
 * Routes taps in the works list. Position 0 opens MakerActivity to make a new work, and any other
 * position opens WorkDetailActivity for that work. Both start for a result with MAKER_REQUEST_CODE
 * and log an analytics event.
 */
package com.telrivo.naocanduihua;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import app.network.AnalyticsUtils;

final class MyWorkItemClickListener implements AdapterView.OnItemClickListener {
	
	final MyWorkActivity activity;
	
	MyWorkItemClickListener(MyWorkActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		if (position == 0) {
			activity.startActivityForResult(new Intent(activity, MakerActivity.class), MyWorkActivity.MAKER_REQUEST_CODE);
			AnalyticsUtils.GATrack("MyWorkActivity", "点击事件", "马上制作");
		} else {
			Intent intent = new Intent(activity, WorkDetailActivity.class);
			// Row 0 is the "make" entry, so work rows are offset by one; for example, position 3
			// opens items.get(2).
			intent.putExtra("work", (Parcelable) activity.items.get(position - 1));
			activity.startActivityForResult(intent, MyWorkActivity.MAKER_REQUEST_CODE);
			AnalyticsUtils.GATrack("MyWorkActivity", "点击事件", "进入我的作品详细页");
		}
	}
	
}
