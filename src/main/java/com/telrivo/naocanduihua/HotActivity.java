/*
 * Hosts three tabs in a TabHost, each running its own activity, and switches between them with
 * three radio buttons that share one checked-change listener. In add order, the tab tags geng, gan
 * and nen map to JokeActivity, PopularActivity (with isPopu set true) and PendingFragmentActivity.
 * The gan tab is shown first. A receiver for the to.popular action is registered from onCreate to
 * onDestroy, and analytics tracking runs between onStart and onStop.
 */
package com.telrivo.naocanduihua;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.comment.AppUtils;

public class HotActivity extends TabActivity {

	/**
	 * These radio fields belong to each instance and refer to that instance's views.
	 */
	private RadioButton gengRadio;
	private RadioButton nenRadio;
	RadioButton ganRadio;
	TabHost tabHost;
	
	public static final String TAB_GENG ="geng";
	public static final String TAB_GAN ="gan";
	public static final String TAB_NEN ="nen";
	
	public static final String TO_POPULAR="to.popular";

    /**
     * Both handlers get this activity when they are built, before onCreate runs.
     */
    protected BroadcastReceiver toPopularReceiver = new HotReceiver(this); 
    private CompoundButton.OnCheckedChangeListener checkedListener= new HotTabCheckListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hot);
		tabHost = getTabHost();
		
		// The tag and the indicator label use the same string, and every tab shares one icon.
		TabHost.TabSpec  genSpec = tabHost.newTabSpec(TAB_GENG).setIndicator(TAB_GENG,getResources().getDrawable(R.drawable.gzbl)).setContent(new Intent(this,JokeActivity.class));
		TabHost.TabSpec  ganSpec = tabHost.newTabSpec(TAB_GAN).setIndicator(TAB_GAN,getResources().getDrawable(R.drawable.gzbl)).setContent(new Intent(this,PopularActivity.class).putExtra("isPopu", true));
		TabHost.TabSpec  nenSpec = tabHost.newTabSpec(TAB_NEN).setIndicator(TAB_NEN,getResources().getDrawable(R.drawable.gzbl)).setContent(new Intent(this,PendingFragmentActivity.class));
		
		tabHost.addTab(genSpec);
		tabHost.addTab(ganSpec);
		tabHost.addTab(nenSpec);
		
		gengRadio = (RadioButton) this.findViewById(R.id.geng);
		gengRadio.setOnCheckedChangeListener(checkedListener);
		
		ganRadio =  (RadioButton) this.findViewById(R.id.gan);
		ganRadio.setOnCheckedChangeListener(checkedListener);
		
		nenRadio = (RadioButton) this.findViewById(R.id.nen);
		nenRadio.setOnCheckedChangeListener(checkedListener);
		// Tabs are indexed in add order (geng 0, gan 1, nen 2), so index 1 opens PopularActivity.
		// This call must come after the three addTab calls.
		tabHost.setCurrentTab(1);
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(TO_POPULAR);
		// Registered here and unregistered in onDestroy. The two calls must stay paired, because
		// unregistering a receiver that was never registered throws.
		this.registerReceiver(toPopularReceiver, intentFilter);
	}
	
	@Override 
	protected void onDestroy(){ 
		this.unregisterReceiver(toPopularReceiver);
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only at creation.
		AppUtils.setLight(getWindow());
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
