/*
 * Dispatches the main screen's taps by a fixed code. Some codes only switch the active calendar,
 * and some switch it and open the date picker on that calendar's shown date. The rest step the
 * selected date by days, months or years, or reset it to today. Day steps add to
 * CalendarUtils.selectedDate directly, while month and year steps reparse the active calendar's
 * shown text and rebuild a Julian day in that calendar. Both kinds of step keep the date within
 * CalendarUtils.minDate and maxDate. A code with no case does nothing.
 */
package calendar;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renbelix.ethiopiancal.DatePickerActivity;
import com.renbelix.ethiopiancal.Main2Activity;

import databinding.Main2Binding;

/**
 * The main screen's buttons and texts, each named by the code Main2Activity.onCreate gives it.
 */
public final class ButtonClickListener3 implements View.OnClickListener {

	private final Main2Activity activity;
	private final int code;

	public ButtonClickListener3(Main2Activity activity, int code) {
		this.activity = activity;
		this.code = code;
	}

	@Override
	public void onClick(View view) {
		Main2Binding binding = activity.binding;
		switch (code) {
			case 0:
			case 8:
			case 9:
				activity.selectEthiopianCalendar();
				break;
			case 2:
			case 12:
			case 13:
				activity.selectHijriCalendar();
				break;
			case 6:
			case 11:
			case 15:
				activity.selectGregorianCalendar();
				break;
			case 7:
				activity.selectEthiopianCalendar();
				// Each opening pairs a calendar type with that calendar's own date text: 21 with
				// Ethiopian, 6 with Hijri and 2 with Gregorian.
				openDatePicker("txtCal1Date", 21, binding.ethiopianDateText);
				break;
			case 10:
				activity.selectHijriCalendar();
				openDatePicker("txtCal2Date", 6, binding.hijriDateText);
				break;
			case 14:
				activity.selectGregorianCalendar();
				openDatePicker("txtCal3Date", 2, binding.gregorianDateText);
				break;
			case 16:
			case 4:
				stepDays(-1);
				break;
			case 17:
			case 5:
				stepDays(1);
				break;
			case 18:
				stepDays(-7);
				break;
			case 19:
				stepDays(7);
				break;
			case 20:
				stepMonths(-1, 0);
				break;
			case 21:
				stepMonths(1, 0);
				break;
			case 22:
				stepMonths(0, -1);
				break;
			case 1:
				stepMonths(0, 1);
				break;
			case 3:
				activity.setToday();
				break;
		}
	}

	/**
	 * The picker reads the state when it is created.
	 */
	private void openDatePicker(String source, int calendarType, TextView dateText) {
		// The state is a single shared object, so these fields must be set before startActivity
		// for the picker to find its date.
		CalendarSelection state = CalendarConverter.state;
		state.source = source;
		state.calendarType = calendarType;
		state.dateText = CalendarConverter.reorderArabicDate(dateText.getText().toString());
		activity.startActivity(new Intent(activity, DatePickerActivity.class));
	}

	private void stepDays(int days) {
		// For example, code 19 from Julian day J tries J + 7. A result out of range keeps the old
		// date, but the display is refreshed either way.
		long date = CalendarUtils.selectedDate + days;
		if (CalendarUtils.isInRange(date, CalendarUtils.minDate, CalendarUtils.maxDate)) {
			CalendarUtils.selectedDate = date;
		}
		activity.updateDisplay();
		// Every day step, whether accepted or not, resets wantedDay to the day now selected, so
		// that later month steps aim at that day.
		CalendarUtils.wantedDay = activity.getSelectedDay();
	}

	/**
	 * Steps the active calendar's shown month and year. The day is wantedDay
	 * cut to the new month's length; wantedDay itself stays.
	 */
	private void stepMonths(int months, int years) {
		Main2Binding binding = activity.binding;
		int calendar = CalendarUtils.activeCalendar;
		TextView dateText = calendar == 2 ? binding.gregorianDateText : calendar == 6 ? binding.hijriDateText : binding.ethiopianDateText;
		CalendarSelection state = CalendarConverter.state;
		CalendarConverter.parseDateInto(CalendarConverter.reorderArabicDate(dateText.getText().toString()));
		int monthsInYear = calendar == 21 ? 13 : 12;
		// The month wraps here. Month 0 becomes the last month of the year before; for example,
		// Gregorian 2024/01 minus one month gives 2023/12. Going past monthsInYear becomes month 1
		// of the next year.
		int year = state.year + years;
		int month = state.month + months;
		if (month < 1) {
			month = monthsInYear;
			year--;
		} else if (month > monthsInYear) {
			month = 1;
			year++;
		}
		// A year outside the activity's range leaves everything unchanged, and the display is not
		// refreshed either.
		if (year < activity.minYear || year > activity.maxYear) {
			return;
		}
		// For example, wantedDay 31 in a 30-day month gives day 30. Because wantedDay stays 31, a
		// later step into a 31-day month gives 31 again.
		int day = Math.min(CalendarUtils.wantedDay, Main2Activity.daysInMonth(year, month));
		long date;
		if (calendar == 2) {
			date = CalendarConverter.toJulianDay(year, month, day);
		} else if (calendar == 6) {
			// The shown Hijri date adds hijriOffset.
			date = CalendarConverter.islamicToJulianDay(year, month, day, CalendarUtils.degreeMode) - CalendarUtils.hijriOffset;
		} else {
			date = CalendarUtils.ethiopicToJulianDay(year, month, day);
		}
		if (CalendarUtils.isInRange(date, CalendarUtils.minDate, CalendarUtils.maxDate)) {
			CalendarUtils.selectedDate = date;
			activity.updateDisplay();
		}
	}
}
