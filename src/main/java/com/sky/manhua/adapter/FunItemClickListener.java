/*
 * Opens the profile of the rewarder tapped in the grid. The grid position indexes rewards
 * directly, which matches because FunGridAdapter shows rewards in order from index 0.
 */
package com.sky.manhua.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telrivo.naocanduihua.PeopleCenterActivity;
import com.sky.manhua.entity.Fun;

final class FunItemClickListener implements AdapterView.OnItemClickListener {

	final JokeDetailAdapter adapter;
	
	FunItemClickListener(JokeDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(adapter.activity,PeopleCenterActivity.class);
		intent.putExtra("id", ((Fun)adapter.rewards.get(position)).getId());
		intent.putExtra("isMyCenter",false);
		adapter.activity.startActivity(intent);
	}

}
