/*
 * Writes the committed date into the shared CalendarConverter.state, marked with source
 * "DatePicker", then finishes the picker so that the main screen can read the date from there.
 */
package calendar;

import android.view.View;

import com.renbelix.ethiopiancal.DatePickerActivity;

import kotlin.jvm.internal.Ref.IntRef;

/**
 * The date picker's OK: hands the committed date back to the main screen.
 */
public final class ReturnDateClickListener implements View.OnClickListener {

	private final IntRef baseYear;
	private final IntRef baseMonth;
	private final IntRef baseDay;
	private final DatePickerActivity activity;

	public ReturnDateClickListener(IntRef baseYear, IntRef baseMonth, IntRef baseDay, DatePickerActivity activity) {
		this.baseYear = baseYear;
		this.baseMonth = baseMonth;
		this.baseDay = baseDay;
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		CalendarSelection state = CalendarConverter.state;
		state.source = "DatePicker";
		state.year = baseYear.element;
		state.month = baseMonth.element;
		state.day = baseDay.element;
		// The text is built from the base holders, the committed date, rather than from the year
		// and month being browsed.
		state.dateText = CalendarUtils.padYear(baseYear.element) + "/" + CalendarUtils.padTwoDigits(baseMonth.element) + "/" + CalendarUtils.padTwoDigits(baseDay.element);
		activity.finish();
	}
}
