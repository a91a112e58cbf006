package com.telrivo.naocanduihua;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

final class DatePickListener implements DatePickerDialog.OnDateSetListener {

	final DownloadFragmentActivity activity;

	DatePickListener(DownloadFragmentActivity paramAboutUsActivity) {
		this.activity = paramAboutUsActivity;
	}

	/**
	 * Arguments are year, zero-based month and day; day is ignored. A month later than the current
	 * one is clamped to the current year and month.
	 */
	public final void onDateSet(DatePicker paramDatePicker, int paramInt1,
			int paramInt2, int paramInt3) {

		if ((paramInt1 > Calendar.getInstance().get(Calendar.YEAR))
				|| ((paramInt1 == Calendar.getInstance().get(Calendar.YEAR)) && (paramInt2 > Calendar
						.getInstance().get(Calendar.MONTH)))) {
			activity.year = Calendar.getInstance().get(Calendar.YEAR);
			activity.month = Calendar.getInstance().get(Calendar.MONTH);
			// Calendar months are zero-based, so month 0 is shown as 1月.
			activity.dateText.setText(activity.year + "年" + (activity.month + 1)
					+ "月");
		} else {
			activity.year = paramInt1;
			activity.month = paramInt2;
			activity.dateText.setText(activity.year + "年" + (activity.month + 1)
					+ "月");
		}
	}
}
