package com.telrivo.naocanduihua;

import android.app.DatePickerDialog;
import android.content.Context;

public final class MonthPickerDialog extends DatePickerDialog
{
	final DownloadFragmentActivity activity;
	public MonthPickerDialog(DownloadFragmentActivity dowloadFragmentActivtiy, Context paramContext, DatePickerDialog.OnDateSetListener paramOnDateSetListener, int paramInt1, int paramInt2, int paramInt3)
	{
		super(paramContext, paramOnDateSetListener, paramInt1, paramInt2, paramInt3);
		this.activity = dowloadFragmentActivtiy;
	}
	
	/**
	 * Keeps the title only up to its first 月, so "…年5月12日" becomes "…年5月". A title with no 月 gets
	 * one appended.
	 */
	public final void setTitle(CharSequence paramCharSequence)
	{
		String[] titleParts = paramCharSequence.toString().split("月");
		super.setTitle(new StringBuilder().append(titleParts[0]).append("月").toString());
	}
}
