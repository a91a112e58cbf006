/*
 * Opens the profile of a comment's author, passing the uid, the user name and isMyCenter false; a
 * comment whose uid is 0 ignores the tap.
 */
package com.sky.manhua.adapter;

import android.content.Intent;
import android.view.View;

import com.telrivo.naocanduihua.PeopleCenterActivity;
import com.sky.manhua.entity.Comment;

final class CommentAuthorClickListener implements View.OnClickListener {

	final JokeDetailAdapter adapter;
	private final Comment comment;
	
	CommentAuthorClickListener(JokeDetailAdapter adapter, Comment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		if(comment.getUid()!=0){
			Intent intent = new Intent(adapter.activity,PeopleCenterActivity.class);
			intent.putExtra("id",comment.getUid());
			intent.putExtra("isMyCenter",false);
			intent.putExtra("name",comment.getUserName());
			adapter.activity.startActivity(intent);
		}
	}
}
