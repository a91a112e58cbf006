/*
 * Opens the people-center page for the tapped fan, passing the item's id and isMyCenter set to
 * false.
 */
package com.telrivo.naocanduihua;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sky.manhua.entity.Fun;

final class FunsItemClickListener implements AdapterView.OnItemClickListener {
	final FunsActivity activity;
	
	FunsItemClickListener(FunsActivity funsActivity) {
		this.activity=funsActivity;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Items whose id is 0 are skipped, so tapping them does nothing.
		if (((Fun) activity.items.get(position)).getId() != 0){
			Intent intent = new Intent(activity,
					PeopleCenterActivity.class);
			intent.putExtra("id", ((Fun) activity.items.get(position)).getId()); // 取得当前点击的段友
			intent.putExtra("isMyCenter", false);
			activity.startActivity(intent);
		}
	}
}
