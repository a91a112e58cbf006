/*
 * Listener for the hot page's radio buttons that switches the activity's tab host by the checked
 * button's id; any other id falls to default and changes nothing.
 */
package com.telrivo.naocanduihua;

import android.widget.CompoundButton;

/**
 * Maps geng, gan and nen to tabs 0, 1 and 2. Unchecks are ignored.
 */
final class HotTabCheckListener implements CompoundButton.OnCheckedChangeListener {

	final HotActivity activity;

	HotTabCheckListener(HotActivity hotActivity) {
		this.activity = hotActivity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.geng:
				activity.tabHost.setCurrentTab(0);
				break;
			case R.id.gan:
				activity.tabHost.setCurrentTab(1);
				break;
			case R.id.nen:
				activity.tabHost.setCurrentTab(2);
				break;
			default:
				break;
			}
		}
	}
}
