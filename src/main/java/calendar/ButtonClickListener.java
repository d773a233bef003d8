/*
 * Handles two kinds of tap in the date picker: selecting one day cell, or bringing the grid back
 * to the committed date. The committed date lives in baseYear, baseMonth and baseDay, and the
 * shown one lives in year, month and wantedDay. Both kinds of listener hold the picker's own
 * holders, so their writes are seen by every other listener. A day tap hands the tapped TextView
 * to DatePickerActivity.selectDay with true. The other kind copies the base values into the shown
 * ones and redraws.
 */
package calendar;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.renbelix.ethiopiancal.DatePickerActivity;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * A day cell of the date picker, which a tap selects and commits, or the selected-date line,
 * which brings the grid back to the committed date. The holders are the picker's own.
 */
public final class ButtonClickListener implements View.OnClickListener {

	private final DatePickerActivity activity;
	private final IntRef year;
	private final IntRef month;
	private final long minDay;
	private final long maxDay;
	private final ObjectRef selectedView;
	private final IntRef textColor;
	private final View rootView;
	private final IntRef day;
	private final IntRef baseYear;
	private final IntRef baseMonth;
	private final IntRef baseDay;
	private final IntRef wantedDay;
	private final IntRef spinnerPos;
	private final IntRef firstYear;
	private final Spinner spinner;
	private final IntRef weekday;
	/**
	 * This flag is fixed per instance by the public constructor that built it, and onClick uses it
	 * to choose its branch.
	 */
	private final boolean toCommittedDate;

	/**
	 * A day cell; the code names the cell, which is the tapped view.
	 */
	public ButtonClickListener(DatePickerActivity activity, IntRef year, IntRef month, long minDay, long maxDay, ObjectRef selectedView, IntRef textColor, View rootView, IntRef day, IntRef baseYear, IntRef baseMonth, IntRef baseDay, IntRef wantedDay, IntRef spinnerPos, IntRef firstYear, Spinner spinner, IntRef weekday, int code) {
		// Builds the day-cell form, with toCommittedDate false.
		this(activity, year, month, minDay, maxDay, selectedView, textColor, rootView, day, baseYear, baseMonth, baseDay, wantedDay, spinnerPos, firstYear, spinner, weekday, false);
	}

	/**
	 * The selected-date line.
	 */
	public ButtonClickListener(long minDay, long maxDay, View rootView, Spinner spinner, DatePickerActivity activity, IntRef year, IntRef baseYear, IntRef month, IntRef baseMonth, IntRef day, IntRef baseDay, IntRef wantedDay, IntRef spinnerPos, IntRef firstYear, IntRef textColor, IntRef weekday, ObjectRef selectedView) {
		// Builds the selected-date-line form, with toCommittedDate true.
		this(activity, year, month, minDay, maxDay, selectedView, textColor, rootView, day, baseYear, baseMonth, baseDay, wantedDay, spinnerPos, firstYear, spinner, weekday, true);
	}

	private ButtonClickListener(DatePickerActivity activity, IntRef year, IntRef month, long minDay, long maxDay, ObjectRef selectedView, IntRef textColor, View rootView, IntRef day, IntRef baseYear, IntRef baseMonth, IntRef baseDay, IntRef wantedDay, IntRef spinnerPos, IntRef firstYear, Spinner spinner, IntRef weekday, boolean toCommittedDate) {
		this.activity = activity;
		this.year = year;
		this.month = month;
		this.minDay = minDay;
		this.maxDay = maxDay;
		this.selectedView = selectedView;
		this.textColor = textColor;
		this.rootView = rootView;
		this.day = day;
		this.baseYear = baseYear;
		this.baseMonth = baseMonth;
		this.baseDay = baseDay;
		this.wantedDay = wantedDay;
		this.spinnerPos = spinnerPos;
		this.firstYear = firstYear;
		this.spinner = spinner;
		this.weekday = weekday;
		this.toCommittedDate = toCommittedDate;
	}

	@Override
	public void onClick(View view) {
		if (toCommittedDate) {
			// The base values are copied by element, not shared, so later browsing changes year,
			// month and wantedDay while the committed date stays put.
			year.element = baseYear.element;
			month.element = baseMonth.element;
			wantedDay.element = baseDay.element;
			// The last argument is false because the base date is already committed, so the redraw
			// only moves the shown month back to it.
			DatePickerActivity.updateCalendar(year, month, day, wantedDay, selectedView, spinnerPos, baseYear, firstYear, spinner, activity, rootView, minDay, maxDay, textColor, baseMonth, baseDay, weekday, false);
		} else {
			// selectDay leaves blank cells alone.
			DatePickerActivity.selectDay(year, month, activity, minDay, maxDay, selectedView, textColor, rootView, day, baseYear, baseMonth, baseDay, wantedDay, spinnerPos, firstYear, spinner, weekday, (TextView) view, true);
		}
	}
}
