/*
 * Moves the date picker's shown year or month one step without passing a bound, or reloads the
 * date the picker opened with, then redraws through DatePickerActivity.updateCalendar. The IntRef
 * and ObjectRef holders belong to the picker and its other listeners, so the year and month
 * changed here are the values the redraw reads. The three public constructors differ only in
 * argument order and in whether they carry a bound or the date string. Each one delegates to the
 * private constructor.
 */
package calendar;

import android.view.View;
import android.widget.Spinner;

import com.renbelix.ethiopiancal.DatePickerActivity;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The date picker's year arrows (codes 0, 1) and month arrows (2, 3), which browse within the
 * bound year, and day42, which goes back to the date the picker opened with.
 */
public final class BrowseClickListener implements View.OnClickListener {

	/**
	 * This is the code of the listener built with the date string. No arrow uses it, so it reaches
	 * the default branch in onClick, and it is the only code that makes updateCalendar commit.
	 */
	private static final int OPENING_DATE = -1;

	private final int code;
	/**
	 * This is the year limit for this listener's arrows: the lowest year for codes 0 and 2, the
	 * highest for codes 1 and 3. It is null for the opening-date listener, which never reads it.
	 */
	private final IntRef bound;
	/**
	 * This holds the opening date text that parseDateInto reads. It is null for the arrow
	 * listeners, which never reach that branch.
	 */
	private final ObjectRef dateString;
	private final DatePickerActivity activity;
	private final IntRef year;
	private final IntRef month;
	private final IntRef day;
	private final IntRef wantedDay;
	private final ObjectRef selectedView;
	private final IntRef spinnerPos;
	private final IntRef baseYear;
	private final IntRef firstYear;
	private final Spinner spinner;
	private final View rootView;
	private final long minDay;
	private final long maxDay;
	private final IntRef textColor;
	private final IntRef baseMonth;
	private final IntRef baseDay;
	private final IntRef weekday;

	/**
	 * This builds the opening-date listener, with no bound and code OPENING_DATE.
	 */
	public BrowseClickListener(IntRef year, IntRef month, IntRef day, DatePickerActivity activity, ObjectRef dateString, IntRef wantedDay, ObjectRef selectedView, IntRef spinnerPos, IntRef baseYear, IntRef firstYear, Spinner spinner, View rootView, long minDay, long maxDay, IntRef textColor, IntRef baseMonth, IntRef baseDay, IntRef weekday) {
		this(OPENING_DATE, null, dateString, activity, year, month, day, wantedDay, selectedView, spinnerPos, baseYear, firstYear, spinner, rootView, minDay, maxDay, textColor, baseMonth, baseDay, weekday);
	}

	/**
	 * This builds an arrow listener, and the code picks which arrow it is.
	 */
	public BrowseClickListener(IntRef year, IntRef bound, IntRef month, IntRef day, IntRef wantedDay, ObjectRef selectedView, IntRef spinnerPos, IntRef baseYear, IntRef firstYear, Spinner spinner, DatePickerActivity activity, View rootView, long minDay, long maxDay, IntRef textColor, IntRef baseMonth, IntRef baseDay, IntRef weekday, int code) {
		this(code, bound, null, activity, year, month, day, wantedDay, selectedView, spinnerPos, baseYear, firstYear, spinner, rootView, minDay, maxDay, textColor, baseMonth, baseDay, weekday);
	}

	/**
	 * This builds the same arrow listener as the constructor above; only the argument order
	 * differs.
	 */
	public BrowseClickListener(DatePickerActivity activity, IntRef month, IntRef year, IntRef bound, IntRef day, IntRef wantedDay, ObjectRef selectedView, IntRef spinnerPos, IntRef baseYear, IntRef firstYear, Spinner spinner, View rootView, long minDay, long maxDay, IntRef textColor, IntRef baseMonth, IntRef baseDay, IntRef weekday, int code) {
		this(code, bound, null, activity, year, month, day, wantedDay, selectedView, spinnerPos, baseYear, firstYear, spinner, rootView, minDay, maxDay, textColor, baseMonth, baseDay, weekday);
	}

	private BrowseClickListener(int code, IntRef bound, ObjectRef dateString, DatePickerActivity activity, IntRef year, IntRef month, IntRef day, IntRef wantedDay, ObjectRef selectedView, IntRef spinnerPos, IntRef baseYear, IntRef firstYear, Spinner spinner, View rootView, long minDay, long maxDay, IntRef textColor, IntRef baseMonth, IntRef baseDay, IntRef weekday) {
		this.code = code;
		this.bound = bound;
		this.dateString = dateString;
		this.activity = activity;
		this.year = year;
		this.month = month;
		this.day = day;
		this.wantedDay = wantedDay;
		this.selectedView = selectedView;
		this.spinnerPos = spinnerPos;
		this.baseYear = baseYear;
		this.firstYear = firstYear;
		this.spinner = spinner;
		this.rootView = rootView;
		this.minDay = minDay;
		this.maxDay = maxDay;
		this.textColor = textColor;
		this.baseMonth = baseMonth;
		this.baseDay = baseDay;
		this.weekday = weekday;
	}

	@Override
	public void onClick(View view) {
		// Calendar type 21 has 13 months and every other type has 12. For example, the
		// previous-month arrow from month 1 lands on month 13 of the year before in type 21, but
		// on month 12 in Gregorian.
		int monthsInYear = activity.calendarType == 21 ? 13 : 12;
		switch (code) {
			case 0:
				// At the bound, the year stays where it is. The month and wantedDay are never
				// touched by a year step.
				if (year.element > bound.element) {
					year.element--;
				}
				break;
			case 1:
				if (year.element < bound.element) {
					year.element++;
				}
				break;
			case 2:
				// Month 1 of year Y wraps to the last month of Y-1, unless Y already equals the
				// bound, in which case nothing changes but the redraw still runs.
				if (month.element > 1) {
					month.element--;
				} else if (year.element > bound.element) {
					year.element--;
					month.element = monthsInYear;
				}
				break;
			case 3:
				// For example, month 12 of 2015 in a 12-month calendar goes to month 1 of 2016,
				// provided 2015 is below the bound.
				if (month.element < monthsInYear) {
					month.element++;
				} else if (year.element < bound.element) {
					year.element++;
					month.element = 1;
				}
				break;
			default:
				// The opening date is parsed into the shared CalendarConverter.state and copied
				// out of it. The day goes into wantedDay, not into day.
				CalendarConverter.parseDateInto(dateString.element);
				CalendarSelection state = CalendarConverter.state;
				year.element = state.year;
				month.element = state.month;
				wantedDay.element = state.day;
		}
		// Only the way back to the opening date commits it; the arrows browse.
		DatePickerActivity.updateCalendar(year, month, day, wantedDay, selectedView, spinnerPos, baseYear, firstYear, spinner, activity, rootView, minDay, maxDay, textColor, baseMonth, baseDay, weekday, code == OPENING_DATE);
	}
}
