/*
 * Opens NaocanMakerActivity for the tapped template, passing that dataList entry as the Parcelable
 * extra "muban". Taps do nothing while the list is null or empty.
 */
package com.telrivo.naocanduihua;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

final class MubanItemClickListener implements AdapterView.OnItemClickListener {
	
	final MubanActivity activity;
	
	MubanItemClickListener(MubanActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> adapterView, View parent, int position, long id) {
		if (activity.dataList != null && activity.dataList.size() != 0) {
			Intent intent = new Intent(activity, NaocanMakerActivity.class);
			// The grid position is used directly as the dataList index.
			intent.putExtra("muban", (Parcelable) activity.dataList.get(position));
			activity.startActivity(intent);
		}
	}
	
}
