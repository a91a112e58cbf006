/*
 * Shows one user's works: the "uid" extra (default -1) and "uname" extra come from the launching
 * intent, the name goes into the header text and the id is passed with this activity to
 * BMLayout.initLayout, while back_Event finishes the activity.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sky.manhua.view.BMLayout;

public class OtherPeopleWorkActivity extends Activity {

	private TextView nameView;
	private BMLayout worksLayout;

	private String userName;
	private int userId;

	public void back_Event(View v) {
		this.finish();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_people_works);

		userId = this.getIntent().getIntExtra("uid", -1);
		userName = this.getIntent().getStringExtra("uname");

		nameView = findViewById(R.id.userNameView);
		worksLayout = findViewById(R.id.bMLayout);

		nameView.setText(userName);
		worksLayout.initLayout(this, userId);
	}
}
