/*
 * Handles taps on the header footer, opening either the joke owner's profile or its topic page,
 * depending on the joke type.
 */
package com.sky.manhua.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telrivo.naocanduihua.PeopleCenterActivity;
import com.telrivo.naocanduihua.TopicActivity;

final class JokePointClickListener implements android.view.View.OnClickListener {

	final JokeDetailAdapter adapter;
	
	JokePointClickListener(JokeDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Type 0 opens a people center for the joke id and does nothing for id 0; any other type
		// opens TopicActivity.
		if(adapter.joke.getType() == 0){
			if(adapter.joke.getId()!=0){
				Intent intent = new Intent(adapter.activity,PeopleCenterActivity.class);
				intent.putExtra("id",adapter.joke.getId());
				intent.putExtra("isMyCenter",false);
				adapter.activity.startActivity(intent);
			}
		}else{
		Bundle bundle = new Bundle();
		// The whole joke is sent as a Parcelable under TOPIC_KEY, and its type and id also go as
		// separate plain extras.
		bundle.putParcelable(JokeDetailAdapter.TOPIC_KEY, adapter.joke);
		Intent intent = new Intent(adapter.activity,TopicActivity.class);
		intent.putExtras(bundle);
		intent.putExtra("type", adapter.joke.getType());
		intent.putExtra("id", adapter.joke.getId());
		adapter.activity.startActivity(intent);
		}
	}
}
