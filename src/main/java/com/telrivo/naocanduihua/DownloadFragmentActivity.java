/*
 * Lets the user step through months shown in a year年month月 header, and hosts a FaceGridFragment in
 * the grid_frame container. The year, month and day fields hold the selected date and start at
 * today in onCreate. Both the step buttons and the month picker dialog read and change these
 * fields. Stepping forward is capped at the current month. Opening the picker shows a
 * MonthPickerDialog, then walks its view tree with findDatePicker to hide one spinner, choosing
 * the path by the SDK level read at creation.
 */
package com.telrivo.naocanduihua;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

public class DownloadFragmentActivity extends FragmentActivity implements
		View.OnClickListener {

	TextView dateText;
	int year, month;
	private int day;
	private SharedPreferences prefs;
	private DatePickerDialog datePickerDialog;
	/**
	 * Searches depth-first in pre-order, descending into a child group before trying its later
	 * siblings. Returns the first DatePicker it meets, or null for a null group or when none
	 * exists.
	 */
	private DatePicker findDatePicker(ViewGroup group) {
		if (group != null) {
			for (int i = 0, j = group.getChildCount(); i < j; i++) {
				View child = group.getChildAt(i);
				if (child instanceof DatePicker) {
					return (DatePicker) child;
				} else if (child instanceof ViewGroup) {
					DatePicker result = findDatePicker((ViewGroup) child);
					if (result != null)
						return result;
				}
			}
		}
		return null;
	}

	private int sdkVersion;

	public static int getSDKVersionNumber() {
		int sdkVersion;
		try {
			// Build.VERSION.SDK is a string, so a non-numeric value is caught and reported as 0,
			// which later falls into the below-11 branch of onClick.
			sdkVersion = Integer.valueOf(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
			sdkVersion = 0;
		}
		return sdkVersion;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_month:
			// Advances only while the shown month differs from the current month or year, so
			// stepping stops at today's month; from month 11 it wraps to 0 of the next year.
			if (month != Calendar.getInstance().get(Calendar.MONTH)
					|| year != Calendar.getInstance().get(Calendar.YEAR)) {
				if (month == 11) {
					month = 0;
					year += 1;
				} else {
					month += 1;
				}
				dateText.setText(year + "年" + (month + 1) + "月");
			}
			break;
		case R.id.forward:
			// Going back has no lower bound; from month 0 it wraps to 11 of the previous year.
			if (month == 0) {
				month = 11;
				year -= 1;
			} else {
				month -= 1;
			}
			dateText.setText(year + "年" + (month + 1) + "月");
			break;
		case R.id.datebutton:
			// The dialog is seeded from the fields; day keeps its onCreate value because no branch
			// here changes it.
			datePickerDialog = new MonthPickerDialog(this,
					this, new DatePickListener(this), year, month, day);
			datePickerDialog.show();

			DatePicker dp = findDatePicker((ViewGroup) datePickerDialog
					.getWindow().getDecorView());
			if (dp != null) {
				// The index paths depend on the platform's DatePicker view layout. Below 11, the
				// child at index 2 of the first child is hidden; above 14, the child at index 2
				// one level deeper is hidden; levels 11 to 14 hide nothing.
				if (sdkVersion < 11) {
					((ViewGroup) dp.getChildAt(0)).getChildAt(2).setVisibility(
							View.GONE);
				} else if (sdkVersion > 14) {

					((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2)
							.setVisibility(View.GONE);
				}
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_download_view);
		prefs = getSharedPreferences("data", MODE_PRIVATE);
		sdkVersion = getSDKVersionNumber();

		Button back = (Button) findViewById(R.id.next_month);
		Button forward = (Button) findViewById(R.id.forward);
		Button datebutton = (Button) findViewById(R.id.datebutton);
		dateText = (TextView) findViewById(R.id.date);
		back.setOnClickListener(this);
		forward.setOnClickListener(this);
		datebutton.setOnClickListener(this);

		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);

		dateText.setText(year + "年" + (month + 1) + "月");
		FaceGridFragment fragment = new FaceGridFragment(this);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(R.id.grid_frame, fragment);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		transaction.commit();

	}

}
