/*
 * Tabbed message screen: MessagePagerAdapter supplies fragments through the support
 * FragmentManager to the ViewPager, and a TabPageIndicator bound to that pager draws the tabs. The
 * back button finishes the activity, and onStart/onStop report to EasyTracker.
 */
package com.telrivo.naocanduihua;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.adapter.MessagePagerAdapter;
import com.viewpagerindicator.PageIndicator;
import com.viewpagerindicator.TabPageIndicator;

public class MsgActivity extends FragmentActivity implements View.OnClickListener{


	private ViewPager viewPager;
	private PageIndicator tabIndicator;
	private MessagePagerAdapter pagerAdapter;
	private View backButton;
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.msg_back_btn){
			finish();
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_layout);
		
		pagerAdapter = new MessagePagerAdapter(getSupportFragmentManager());
		viewPager=(ViewPager)this.findViewById(R.id.msg_viewpager);
		viewPager.setAdapter(pagerAdapter);
		tabIndicator =(TabPageIndicator)findViewById(R.id.msg_indicator);
		// Bound only after the pager has its adapter, because the indicator builds its tabs from
		// that adapter.
		tabIndicator.setViewPager(viewPager);
		backButton  = this.findViewById(R.id.msg_back_btn);
		backButton.setOnClickListener(this);
		
	}
	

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
