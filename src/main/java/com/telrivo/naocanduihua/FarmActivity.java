/*
 * Hosts two tabs, each running its own activity through an Intent whose isPopu extra is true. Two
 * radio buttons switch between the tabs through one shared FarmTabCheckListener. The first tab
 * added starts selected, and the close button gets a FarmCloseListener.
 */
package com.telrivo.naocanduihua;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.google.analytics.tracking.android.EasyTracker;

public class FarmActivity extends TabActivity {

	public static final String TAB_GANHUO = "ganhuo";
	public static final String TAB_NENCAO = "nencao";
	/**
	 * These belong to each instance and refer to the views of that
	 * instance.
	 */
	private RadioButton ganhuoButton, nencaoButton;
	TabHost tabHost;
	private CompoundButton.OnCheckedChangeListener checkListener = new FarmTabCheckListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.farm_activity);

		tabHost = getTabHost();
		TabHost.TabSpec spec;
		Intent intent;

		// Create an Intent to launch an Activity for the tab
		spec = tabHost.newTabSpec(TAB_GANHUO);
		// The tag doubles as the indicator label, and both tabs use the same tab_indicator
		// drawable.
		spec.setIndicator(TAB_GANHUO,
				getResources().getDrawable(R.drawable.tab_indicator));
		intent = new Intent(this, PopularActivity.class);
		intent.putExtra("isPopu", true);
		spec.setContent(intent);

		TabHost.TabSpec spec2;
		spec2 = tabHost.newTabSpec(TAB_NENCAO);
		spec2.setIndicator(TAB_NENCAO,
				getResources().getDrawable(R.drawable.tab_indicator));
		intent = new Intent(this, NencaoActivity.class);
		intent.putExtra("isPopu", true);
		spec2.setContent(intent);

		// Tabs are added in this order, so index 0 in setCurrentTab below is the ganhuo tab.
		tabHost.addTab(spec);
		tabHost.addTab(spec2);

		// The radio buttons come from the activity layout, not from the TabHost indicators set
		// above.
		ganhuoButton = (RadioButton) findViewById(R.id.ganhuo);
		ganhuoButton.setOnCheckedChangeListener(checkListener);

		nencaoButton = (RadioButton) findViewById(R.id.nencao);
		nencaoButton.setOnCheckedChangeListener(checkListener);

		tabHost.setCurrentTab(0);
		findViewById(R.id.action_btn_close).setOnClickListener(new FarmCloseListener(this));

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
