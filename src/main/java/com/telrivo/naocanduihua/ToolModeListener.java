/*
 * Switches the maker tool from the toolbar radio group. It sets the canvas touch mode and tool
 * icon, hides the tool panel, and shows the stroke-width panel for pencil, line and eraser.
 */
package com.telrivo.naocanduihua;

import android.view.View;
import android.widget.RadioGroup;

import com.sky.manhua.maker.TouchMode;

final class ToolModeListener implements RadioGroup.OnCheckedChangeListener {
	final MakerActivity activity;

	ToolModeListener(MakerActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onCheckedChanged(RadioGroup radiogroup, int i) {

		if (i == R.id.button_maker_tool_hand) {

			activity.strokeWidthPanel.setVisibility(View.GONE);
			activity.toolIcon.setImageResource(R.drawable.hand);
			activity.canvasView.mTouchMode = TouchMode.HAND;
			activity.hideToolPanel();
		} else if (i == R.id.button_maker_tool_text) {

			// Text leaves the stroke-width panel as it was, unlike the other tools.
			activity.toolIcon.setImageResource(R.drawable.text);
			activity.canvasView.mTouchMode = TouchMode.TEXT;
			activity.hideToolPanel();

		} else if (i == R.id.button_maker_tool_pencil) {

			activity.strokeWidthPanel.setVisibility(View.VISIBLE);
			activity.toolIcon.setImageResource(R.drawable.pencil);
			activity.canvasView.mTouchMode = TouchMode.PENCIL;
			activity.hideToolPanel();

		} else if (i == R.id.button_maker_tool_line) {

			activity.strokeWidthPanel.setVisibility(View.VISIBLE);
			activity.toolIcon.setImageResource(R.drawable.line);
			activity.canvasView.mTouchMode = TouchMode.LINE;
			activity.hideToolPanel();

		} else if (i == R.id.button_maker_tool_erase) {

			activity.strokeWidthPanel.setVisibility(View.VISIBLE);
			activity.toolIcon.setImageResource(R.drawable.eraser);
			activity.canvasView.mTouchMode = TouchMode.ERASER;
			activity.hideToolPanel();

		} else if (i == R.id.button_maker_tool_clear) {

			// Clear keeps the current touch mode and icon and only opens the clear dialog.
			activity.strokeWidthPanel.setVisibility(View.GONE);
			activity.showClearDialog();
		}
	}
}
