/*
 * Closes NaocanSaveActivity by finishing it when the attached view is clicked.
 */
package com.telrivo.naocanduihua;

import android.view.View;

final class SaveCloseClickListener implements View.OnClickListener {
	
	final NaocanSaveActivity activity;
	
	SaveCloseClickListener(NaocanSaveActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
	
}
