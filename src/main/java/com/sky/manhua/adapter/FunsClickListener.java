/*
 * Opens FunsActivity with the REWARDS type to list the article's rewarders; the id sent is the
 * article id, not a user id.
 */
package com.sky.manhua.adapter;

import android.content.Intent;
import android.view.View;

import com.telrivo.naocanduihua.FunsActivity;
import com.sky.manhua.entity.PeopleCenter;

final class FunsClickListener implements View.OnClickListener {

	final JokeDetailAdapter adapter;

	FunsClickListener(JokeDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, FunsActivity.class);
		intent.putExtra("type", PeopleCenter.REWARDS);
		intent.putExtra("id", adapter.article.getId());
		adapter.activity.startActivity(intent);
	}
}
