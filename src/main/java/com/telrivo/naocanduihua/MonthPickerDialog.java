/*
 * Date picker dialog for DownloadFragmentActivity whose title is cut right after the month marker,
 * so the shown title ends at the month.
 */
package com.telrivo.naocanduihua;

import android.app.DatePickerDialog;
import android.content.Context;

public final class MonthPickerDialog extends DatePickerDialog
{
	final DownloadFragmentActivity activity;
	public MonthPickerDialog(DownloadFragmentActivity activity, Context context, DatePickerDialog.OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth)
	{
		super(context, listener, year, monthOfYear, dayOfMonth);
		this.activity = activity;
	}
	
	public final void setTitle(CharSequence title)
	{
		// Keeps the text before the first 月 and appends 月 again, so a year, month and day title
		// becomes year and month. A title without 月 is kept whole with 月 added.
		String[] titleParts = title.toString().split("月");
		super.setTitle(new StringBuilder().append(titleParts[0]).append("月").toString());
	}
}
