/*
 * Shows the details of a single PeopleCenter record passed in by the launching intent. onCreate
 * reads the record, fills five text views from its getters and wires the back button. The
 * lifecycle callbacks report starts, stops, pauses and resumes to the Umeng and Google Analytics
 * trackers.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.entity.PeopleCenter;
import com.umeng.analytics.MobclickAgent;

public class PeopleDetailActivity extends Activity {

	public static final String PEOPLE_DETAIL = "people.detail";
	private PeopleCenter people;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The launching intent must carry a PeopleCenter under PEOPLE_DETAIL, because the getters
		// below dereference it without a null check.
		people = getIntent().getParcelableExtra(PEOPLE_DETAIL);
		setContentView(R.layout.people_detail_list_item_layout);
		findViewById(R.id.btn_back).setOnClickListener(
				new PeopleDetailCloseListener(this));
		((TextView) findViewById(R.id.datetime)).setText("" + people.getDate());
		((TextView) findViewById(R.id.publish)).setText("" + people.getPublish());
		((TextView) findViewById(R.id.pos)).setText("" + people.getPos());
		((TextView) findViewById(R.id.readcount)).setText("" + people.getRead());
		((TextView) findViewById(R.id.pend)).setText("" + people.getPend());
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	/**
	 * 统计每个Activity 作为下面的GA_TARCKER
	 */
	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
		
	}
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}
}
