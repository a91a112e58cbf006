package com.telrivo.naocanduihua;

import android.widget.CompoundButton;

/**
 * Maps the checked radio button to a tab: ganhuo to tab 0, nencao to tab 1.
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
			case R.id.ganhuo:
				activity.tabHost.setCurrentTab(0);
				break;
			case R.id.nencao:
				activity.tabHost.setCurrentTab(1);
				break;			
			default:
				break;
			}
		}
	}
}
