/*
 * Handles a date picked for DownloadFragmentActivity: it stores the year and month on that
 * activity and shows them in its dateText as the year, then the month plus one, each followed by
 * the Chinese year or month marker.
 */
package com.telrivo.naocanduihua;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

final class DatePickListener implements DatePickerDialog.OnDateSetListener {

	final DownloadFragmentActivity activity;

	DatePickListener(DownloadFragmentActivity activity) {
		this.activity = activity;
	}

	public final void onDateSet(DatePicker view, int year,
			int monthOfYear, int dayOfMonth) {

		// A pick later than the current month is clamped to the current year and month. The day is
		// ignored, and month 0 is shown as 1.
		if ((year > Calendar.getInstance().get(Calendar.YEAR))
				|| ((year == Calendar.getInstance().get(Calendar.YEAR)) && (monthOfYear > Calendar
						.getInstance().get(Calendar.MONTH)))) {
			activity.year = Calendar.getInstance().get(Calendar.YEAR);
			activity.month = Calendar.getInstance().get(Calendar.MONTH);
			activity.dateText.setText(activity.year + "年" + (activity.month + 1)
					+ "月");
		} else {
			activity.year = year;
			activity.month = monthOfYear;
			activity.dateText.setText(activity.year + "年" + (activity.month + 1)
					+ "月");
		}
	}
}
