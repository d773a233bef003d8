/*
 * Turns a choice in the picker's year dropdown into the shown year and commits it. Positions count
 * from firstYear, so position p means year firstYear + p. Only a year that differs from the shown
 * one leads to a redraw. The month and wantedDay holders pass through unchanged.
 */
package calendar;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.renbelix.ethiopiancal.DatePickerActivity;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The date picker's year dropdown: a year chosen that is not the shown one is shown and
 * committed.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

	private final long minDay;
	private final long maxDay;
	private final View rootView;
	private final Spinner spinner;
	private final DatePickerActivity activity;
	private final IntRef baseYear;
	private final IntRef year;
	private final IntRef month;
	private final IntRef baseMonth;
	private final IntRef day;
	private final IntRef baseDay;
	private final IntRef weekday;
	private final IntRef wantedDay;
	private final IntRef spinnerPos;
	private final IntRef firstYear;
	private final IntRef textColor;
	private final ObjectRef selectedView;

	public SpinnerSelectionListener(long minDay, long maxDay, View rootView, Spinner spinner, DatePickerActivity activity, IntRef baseYear, IntRef year, IntRef month, IntRef baseMonth, IntRef day, IntRef baseDay, IntRef weekday, IntRef wantedDay, IntRef spinnerPos, IntRef firstYear, IntRef textColor, ObjectRef selectedView) {
		this.minDay = minDay;
		this.maxDay = maxDay;
		this.rootView = rootView;
		this.spinner = spinner;
		this.activity = activity;
		this.baseYear = baseYear;
		this.year = year;
		this.month = month;
		this.baseMonth = baseMonth;
		this.day = day;
		this.baseDay = baseDay;
		this.weekday = weekday;
		this.wantedDay = wantedDay;
		this.spinnerPos = spinnerPos;
		this.firstYear = firstYear;
		this.textColor = textColor;
		this.selectedView = selectedView;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// For example, firstYear 2000 and position 16 give the year 2016.
		int chosenYear = firstYear.element + position;
		// onItemSelected also fires for selections made in code. Comparing against the shown year
		// makes such a call for the current year do nothing.
		if (chosenYear != year.element) {
			year.element = chosenYear;
			// Committing moves the dropdown to the new base year, the one chosen.
			DatePickerActivity.updateCalendar(year, month, day, wantedDay, selectedView, spinnerPos, baseYear, firstYear, spinner, activity, rootView, minDay, maxDay, textColor, baseMonth, baseDay, weekday, true);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
