package com.telrivo.naocanduihua;

import android.widget.CompoundButton;

/**
 * Maps the checked radio button to a tab: RadioRaw to tab 0, RadioPublish to tab 1.
 */
final class FarmTabCheckListener implements CompoundButton.OnCheckedChangeListener {
	final FarmActivity activity;
	
	FarmTabCheckListener(FarmActivity farmActivity) {
		this.activity=farmActivity;
	}
	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Unchecking also fires this, so only the newly checked button switches tabs.
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.RadioRaw:
				activity.tabHost.setCurrentTab(0);
				break;
			case R.id.RadioPublish:
				activity.tabHost.setCurrentTab(1);
				break;			
			default:
				break;
			}
		}
	}
}
