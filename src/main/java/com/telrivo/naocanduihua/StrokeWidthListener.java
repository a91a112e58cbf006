/*
 * Sets the maker's pen stroke width from the checked radio button, using six fixed sizes from 40
 * down to 3.
 */
package com.telrivo.naocanduihua;

import android.widget.RadioGroup;

final class StrokeWidthListener implements RadioGroup.OnCheckedChangeListener {
	final MakerActivity activity;

	StrokeWidthListener(MakerActivity activity) {
		this.activity = activity;
	}

	public final void onCheckedChanged(RadioGroup radiogroup, int i) {
		
		// Widths fall as the id suffix grows: Width_3 gives 40 and Width_13 gives 3. Any other id
		// leaves the width as it was.
		if (i == R.id.seek_bar_Maker_Width_3) {
			
			activity.canvasView.setCurrentStrokeWidth(40);
		} else if (i == R.id.seek_bar_Maker_Width_5) {
			
			activity.canvasView.setCurrentStrokeWidth(30);
		} else if (i == R.id.seek_bar_Maker_Width_7) {
			
			activity.canvasView.setCurrentStrokeWidth(20);
		} else if (i == R.id.seek_bar_Maker_Width_9) {
			
			activity.canvasView.setCurrentStrokeWidth(15);
		} else if (i == R.id.seek_bar_Maker_Width_11) {
			
			activity.canvasView.setCurrentStrokeWidth(8);
			
			
		} else if (i == R.id.seek_bar_Maker_Width_13) {
			
			activity.canvasView.setCurrentStrokeWidth(3);

		}

	}
}
