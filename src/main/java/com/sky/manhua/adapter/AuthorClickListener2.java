/*
 * Opens the article author's profile in PeopleCenterActivity as someone else's center, passing the
 * uid as "id" and isMyCenter false; an author uid of 0 makes the tap do nothing.
 */
package com.sky.manhua.adapter;

import android.content.Intent;
import android.view.View;

import com.telrivo.naocanduihua.PeopleCenterActivity;

final class AuthorClickListener2 implements android.view.View.OnClickListener {

	final JokeDetailAdapter adapter;
	
	AuthorClickListener2(JokeDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if(adapter.article.getUid()!=0){
			Intent intent = new Intent(adapter.activity,PeopleCenterActivity.class);
			intent.putExtra("id",adapter.article.getUid());
			intent.putExtra("isMyCenter",false);
			adapter.activity.startActivity(intent);
		}
	}
}
