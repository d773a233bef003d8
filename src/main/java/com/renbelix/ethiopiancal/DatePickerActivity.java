/*
 * Shows a date picker that lays out one month as a grid of day cells for the calendar type held in
 * CalendarConverter.state, with a year dropdown, month and year arrow buttons, a reset button and
 * a close button. onCreate reads the saved date text, builds the year list around the start year,
 * attaches the listeners and then calls updateCalendar once to draw the first month. The mutable
 * picker state lives in Kotlin IntRef and ObjectRef boxes that onCreate creates once and passes to
 * each listener, so a change made through one box is seen by every holder of it. This state covers
 * the shown year and month, the chosen day, the base date, the dropdown position, the highlighted
 * cell and its saved text colour. updateCalendar redraws the grid and calls selectDay for the cell
 * that matches the current day. selectDay moves the highlight and, when fromSpinner is true, also
 * commits the base date, moves the year dropdown and rewrites the date label.
 */
package com.renbelix.ethiopiancal;

import androidx.appcompat.app.ActionBar;

import text.TextJoiner;

import calendar.ButtonClickListener;
import calendar.CloseClickListener;
import calendar.CalendarConverter;
import calendar.CalendarSelection;
import calendar.CalendarUtil;
import calendar.BrowseClickListener;
import calendar.MonthNumberClickListener;
import calendar.ReturnDateClickListener;
import calendar.SpinnerSelectionListener;

import databinding.DatePickerBinding;

import base.BaseActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import androidx.appcompat.app.WindowDecorActionBar;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;

public final class DatePickerActivity extends BaseActivity {
    /**
     * Assigned in onCreate; read it through getBinding, which throws while it is still null.
     */
    public DatePickerBinding binding;
    /**
     * Copied once when the activity is constructed, so later changes to
     * CalendarConverter.state.calendarType do not reach this instance. Only 2, 6 and 21 get real
     * results below; any other value yields an empty month name, weekday 0 and a month length of
     * 0.
     */
    public final int calendarType = CalendarConverter.state.calendarType;

    /**
     * Picks the month-name helper by calendarType and passes each the language code in
     * CalendarUtil.lastInput. Types 2 and 6 also pass a flag (false and true), while type 21
     * passes none. Any other type returns an empty string, which shows as a blank month label.
     */
    public static final String getMonthName(DatePickerActivity activity, int month) {
        switch (activity.calendarType) {
            case 2: return CalendarUtil.gregorianMonthName(month, CalendarUtil.lastInput, false);
            case 6: return CalendarUtil.islamicMonthName(month, CalendarUtil.lastInput, true);
            case 21: return CalendarUtil.ethiopicMonthName(month, CalendarUtil.lastInput);
        }
        return "";
    }

    /**
     * Converts the date to a Julian day with the converter that matches calendarType and returns
     * weekdayOf of it. For type 6, hijriOffset is subtracted after converting with degreeMode.
     * selectDay computes its Julian day the same way, so the two must change together or the
     * weekday label and the range check will disagree. Unknown types return 0.
     */
    public static final int toDayNumber(DatePickerActivity activity, int year, int month, int day) {
        switch (activity.calendarType) {
            case 2: return CalendarConverter.weekdayOf(CalendarConverter.toJulianDay(year, month, day));
            case 6: return CalendarConverter.weekdayOf(CalendarConverter.islamicToJulianDay(year, month, day, CalendarUtil.degreeMode) - CalendarUtil.hijriOffset);
            case 21: return CalendarConverter.weekdayOf(CalendarUtil.ethiopicToJulianDay(year, month, day));
        }
        return 0;
    }

    /**
     * Builds the selectedDateText label from a weekday number, month and day. For "en" the weekday
     * name is cut to three characters with leftChars. For "ar" the day comes before the month with
     * one space between them. Every other language puts the month first, then two spaces and the
     * day.
     */
    public static final String formatDate(DatePickerActivity activity, int dayOfWeek, int month, int day) {
        String monthName = getMonthName(activity, month);
        String dayName = CalendarConverter.weekdayName(dayOfWeek, CalendarUtil.lastInput, false);
        if (CalendarUtil.lastInput.equals("en")) {
            dayName = CalendarUtil.leftChars(3, dayName);
        }
        String comma = ",";
        // For "ar" the plain comma is replaced by a different separator string that starts with a
        // space.
        if (CalendarUtil.lastInput.equals("ar")) {
            comma = " \u060c";
        }
        if (CalendarUtil.lastInput.equals("ar")) {
            return dayName + comma + " " + day + " " + monthName;
        } else {
            return dayName + comma + " " + monthName + "  " + day;
        }
    }

    /**
     * Highlights textView as the chosen day only when its text is numeric and the Julian day of
     * year.element, month.element and that number lies within minDay..maxDay. Blank cells and
     * out-of-range days change nothing. The cell held in selectedView has its background cleared
     * and its saved colour restored first, so only one cell looks selected. With fromSpinner true
     * it also commits the day as base date and wantedDay, moves the dropdown and rewrites the
     * label.
     */
    public static final void selectDay(IntRef year, IntRef month, DatePickerActivity activity, long minDay, long maxDay, ObjectRef selectedView, IntRef textColor, View bgView, IntRef day, IntRef baseYear, IntRef baseMonth, IntRef baseDay, IntRef wantedDay, IntRef spinnerPos, IntRef firstYear, Spinner spinner, IntRef weekday, TextView textView, boolean fromSpinner) {
        if (CalendarUtil.isNumeric(textView.getText().toString())) {
            long julianDay = 0L;

            int y = year.element;
            int m = month.element;
            int d = Integer.parseInt(textView.getText().toString());
            // Same per-type conversion as toDayNumber, including the hijriOffset subtraction for
            // type 6; julianDay stays 0 for an unknown calendarType.
            switch (activity.calendarType) {
                case 2:
                    julianDay = CalendarConverter.toJulianDay(y, m, d);
                    break;
                case 6:
                    julianDay = CalendarConverter.islamicToJulianDay(y, m, d, CalendarUtil.degreeMode) - CalendarUtil.hijriOffset;
                    break;
                case 21:
                    julianDay = CalendarUtil.ethiopicToJulianDay(y, m, d);
                    break;
            }
            // Both bounds are inclusive; onCreate passes the same Julian-day limits for every
            // calendar type.
            if (julianDay >= minDay && julianDay <= maxDay) {
                // selectedView must already hold a TextView; onCreate seeds it with day42 so the
                // first call has a cell to restore.
                TextView prevDay = (TextView) selectedView.element;
                prevDay.setBackgroundResource(0);
                ((TextView) selectedView.element).setTextColor(textColor.element);
                // The colour must be saved before the next line turns the text white, or the
                // restore above would later paint the old cell white.
                textColor.element = textView.getCurrentTextColor();
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.mipmap.selected_day);
                // The new highlight is stored as the view found under bgView by the tapped cell's
                // id, and the next call restores that view.
                selectedView.element = bgView.findViewById(textView.getId());
                if (fromSpinner) {
                    day.element = Integer.parseInt(textView.getText().toString());
                    baseYear.element = year.element;
                    baseMonth.element = month.element;
                    baseDay.element = day.element;
                    wantedDay.element = day.element;
                    // Clamps the year's dropdown index to 0..count-1. With 301 items starting at
                    // 1870, base year 2020 gives 150, base year 1860 gives 0 and base year 2200
                    // gives 300. A pos above the last index leaves endx at count-1, and a negative
                    // pos becomes 0.
                    int pos = baseYear.element - firstYear.element;
                    int endx = spinner.getCount() - 1;
                    int clamped = 0;
                    if (pos >= 0) {
                        clamped = pos;
                    }
                    if (pos <= endx) {
                        endx = clamped;
                    }
                    spinnerPos.element = endx;
                    spinner.setSelection(endx);
                    // Weekday and label are recomputed from the committed base date so the header
                    // matches the new selection.
                    weekday.element = toDayNumber(activity, baseYear.element, baseMonth.element, baseDay.element);
                    activity.getBinding().selectedDateText.setText(formatDate(activity, weekday.element, baseMonth.element, baseDay.element));
                }
            }
        }
    }

    /**
     * Redraws the grid for year.element and month.element. It sets the month and year labels,
     * fills cells day1 to day37, highlights the current day, and sets the calendar title and
     * weekday headers. For "ar" it also swaps the arrow images. Each call also resets the year
     * dropdown to the base year.
     */
    public static final void updateCalendar(IntRef year, IntRef month, IntRef day, IntRef wantedDay, ObjectRef selectedView, IntRef spinnerPos, IntRef baseYear, IntRef firstYear, Spinner spinner, DatePickerActivity activity, View rootView, long minDay, long maxDay, IntRef textColor, IntRef baseMonth, IntRef baseDay, IntRef weekday, boolean fromSpinner) {
        // The weekday of the 1st decides how many leading cells stay blank.
        int firstWeekday = toDayNumber(activity, year.element, month.element, 1);
        int y = year.element;
        int m = month.element;
        int type = activity.calendarType;
        int monthLength;
        if (type != 2) {
            if (type != 6) {
                if (type != 21) {
                    monthLength = 0;
                } else {
                    monthLength = CalendarUtil.ethiopicMonthLength(y, m);
                }
            } else {
                monthLength = CalendarUtil.islamicMonthLength(y, m);
            }
        } else {
            monthLength = CalendarUtil.gregorianMonthLength(y, m);
        }
        // day restarts from wantedDay on each redraw and is cut to the month length, so wantedDay
        // 31 in a 30-day month gives 30. With fromSpinner false wantedDay keeps 31, and a later
        // 31-day month shows 31 again. With fromSpinner true, selectDay overwrites wantedDay with
        // the cut value.
        day.element = wantedDay.element;
        if (day.element > monthLength) {
            day.element = monthLength;
        }
        ((TextView) selectedView.element).setBackgroundResource(0);
        // Same clamp as in selectDay, but keyed on the base year rather than the shown year, so
        // the dropdown keeps showing the committed year while months are browsed.
        int pos = baseYear.element - firstYear.element;
        int endx = spinner.getCount() - 1;
        int clamped = pos < 0 ? 0 : pos;
        if (pos <= endx) {
            endx = clamped;
        }
        spinnerPos.element = endx;
        spinner.setSelection(endx);
        activity.getBinding().monthText.setText(getMonthName(activity, month.element));
        activity.getBinding().yearText.setText(String.valueOf(year.element));
        // Cells are looked up by the resource name "day" plus the index, so the layout must define
        // ids day1 to day37. day42 lies outside this loop and is never filled here.
        for (int cell = 1; cell < 38; cell++) {
            String text = "";
            // Cells before the first weekday of the month stay empty.
            int offset = firstWeekday - CalendarUtil.firstDayOfWeek;
            // The blank count before day 1 is offset minus floorToInt(offset/7)*7, and dayNumber
            // is the cell index less that count. Example: firstWeekday 3 and firstDayOfWeek 1 give
            // offset 2, and 2/7 rounds down to 0. Cell 1 then gets dayNumber -1, cell 3 gets 1 and
            // cell 32 gets 30.
            int dayNumber = cell - (offset - CalendarUtil.floorToInt((double) offset / 7) * 7);
            TextView cellView = (TextView) rootView.findViewById(activity.getResources()
                    .getIdentifier("day" + cell, "id", activity.getPackageName()));
            // Cells whose dayNumber falls outside 1..monthLength get empty text, and selectDay
            // rejects that text as non-numeric.
            if (1 <= dayNumber && dayNumber <= monthLength) {
                text = String.valueOf(dayNumber);
            }
            cellView.setText(text);
            // If the matched cell is blank or its Julian day is out of range, selectDay changes
            // nothing. selectedView still points at the matched cell afterwards, so the next
            // redraw clears that cell's background.
            if (dayNumber == day.element) {
                selectDay(year, month, activity, minDay, maxDay, selectedView, textColor, rootView, day, baseYear, baseMonth, baseDay, wantedDay, spinnerPos, firstYear, spinner, weekday, cellView, fromSpinner);
                selectedView.element = activity.findViewById(cellView.getId());
            }
        }
        // Index into the title arrays: 1 for type 21, 2 for type 6 and 3 for every other type,
        // including 2. Slot 0 is never chosen.
        int titleIndex;
        if (type != 6) {
            if (type != 21) {
                titleIndex = 3;
            } else {
                titleIndex = 1;
            }
        } else {
            titleIndex = 2;
        }
        String[] arabicTitles = {"", "\u0625\u062b\u064a\u0648\u0628\u064a \u0634\u0645\u0633\u064a",
                "\u0647\u062c\u0631\u064a \u0642\u0645\u0631\u064a",
                "\u0645\u064a\u0644\u0627\u062f\u064a \u062c\u0631\u064a\u062c\u0648\u0631\u064a"};
        String[] englishTitles = {"", "Ethiopian Solar", "Hijri Lunar", "Gregorian"};
        // English titles are used for any language other than "ar".
        String[] titles = !CalendarUtil.lastInput.equals("ar") ? englishTitles : arabicTitles;
        // The degree sign marks the Hijri title while degreeMode is 1.
        String suffix = CalendarUtil.degreeMode == 1 && titleIndex == 2 ? "\u00b0" : "";
        activity.getBinding().calendarTitle.setText(TextJoiner.join(titles[titleIndex], suffix));
        // Headers week1 to week7 are found by resource name like the day cells. They start from
        // CalendarUtil.firstDayOfWeek, the same value the cell offset subtracts, so headers and
        // columns line up.
        for (int i = 1; i < 8; i++) {
            ((TextView) rootView.findViewById(activity.getResources()
                    .getIdentifier("week" + i, "id", activity.getPackageName())))
                    .setText(CalendarConverter.weekdayName(i - 1 + CalendarUtil.firstDayOfWeek, CalendarUtil.lastInput, true));
        }
        if (CalendarUtil.lastInput.equals("ar")) {
            // Swap the arrow drawables for right-to-left layout.
            activity.getBinding().nextYearButton.setBackgroundResource(R.drawable.arrow_left);
            activity.getBinding().prevYearButton.setBackgroundResource(R.drawable.arrow_right);
            activity.getBinding().nextMonthButton.setBackgroundResource(R.drawable.arrow_left);
            activity.getBinding().prevMonthButton.setBackgroundResource(R.drawable.arrow_right);
        }
    }

    /**
     * Builds the picker: inflates the layout through data binding, hides the action bar, sets the
     * allowed date and year ranges, reads the start date and fills the year dropdown. It then
     * creates the shared boxes, attaches the listeners and draws the first month. Every listener
     * gets the same box instances, so the boxes must exist before any listener is built and must
     * not be replaced afterwards.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        View v_;

        super.onCreate(bundle);
        CalendarUtil.fixDisplayScale(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        // binding must be assigned before any getBinding call, because getBinding throws while it
        // is null.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.date_picker, null, false);
        setContentView(getBinding().getRoot());
        v_ = getBinding().getRoot();
        // Hide the action bar.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The cast requires the support action bar to be a WindowDecorActionBar, or a
            // ClassCastException ends onCreate. Setting mHiddenByApp and calling
            // updateVisibility(false) hides the bar, and the check skips this when the bar is
            // already hidden.
            WindowDecorActionBar actionBar = (WindowDecorActionBar) supportActionBar;
            if (!actionBar.mHiddenByApp) {
                actionBar.mHiddenByApp = true;
                actionBar.updateVisibility(false);
            }
        }
        IntRef minYear = new IntRef();
        IntRef maxYear = new IntRef();
        // These Julian-day limits are the same whatever calendarType is shown, and selectDay
        // refuses to highlight any day outside them.
        long minDay = CalendarUtil.ethiopicToJulianDay(1000, 1, 1);
        long maxDay = CalendarConverter.toJulianDay(9999, 12, 31);
        ObjectRef selectedView = new ObjectRef();
        // day42 seeds selectedView and its current colour is saved as the colour to restore, so
        // the first selectDay has a valid previous cell to reset.
        TextView textView = getBinding().day42;
        selectedView.element = textView;
        IntRef textColor = new IntRef();
        textColor.element = textView.getCurrentTextColor();
        ObjectRef dateString = new ObjectRef();
        CalendarSelection state = CalendarConverter.state;
        String str = state.dateText;
        dateString.element = str;
        // Per-type year limits, passed to the year arrow listeners and used to clip the dropdown;
        // an unknown type leaves both at 0.
        switch (this.calendarType) {
            case 2:
                minYear.element = 1591;
                maxYear.element = 9999;
                break;
            case 6:
                minYear.element = 1000;
                maxYear.element = 9666;
                break;
            case 21:
                minYear.element = 1308;
                maxYear.element = 9716;
                break;
        }
        // The start year, month and day are read from state only after parseDateInto has run on
        // the saved date text.
        CalendarConverter.parseDateInto(str);
        IntRef year = new IntRef();
        int startYear = state.year;
        year.element = startYear;
        IntRef month = new IntRef();
        int startMonth = state.month;
        month.element = startMonth;
        IntRef day = new IntRef();
        int startDay = state.day;
        day.element = startDay;
        // The base year, month and day hold the committed date. They start equal to the shown date
        // and drive the dropdown position and the date label. selectDay changes them only when
        // fromSpinner is true.
        IntRef baseyr_ = new IntRef();
        baseyr_.element = startYear;
        IntRef basemth_ = new IntRef();
        basemth_.element = startMonth;
        IntRef baseday_ = new IntRef();
        baseday_.element = startDay;
        // The dropdown spans spinnerRange_ + 1 years centred on the start year: 310 for type 6 and
        // 300 otherwise.
        int spinnerRange_ = this.calendarType == 6 ? 310 : 300;
        IntRef firstYear = new IntRef();
        int half = spinnerRange_ / 2;
        int rangeStart = baseyr_.element - half;
        firstYear.element = rangeStart;
        int rangeEnd = baseyr_.element + half;
        // Shifts the window to stay inside minYear..maxYear. For type 2, start 2020 gives
        // 1870..2170. Start 1600 gives 1450, which is below 1591, so the window becomes
        // 1591..1891. Start 9900 gives an end of 10050, above 9999, so the window becomes
        // 9699..9999.
        if (rangeStart < minYear.element) {
            firstYear.element = minYear.element;
            rangeEnd = minYear.element + spinnerRange_;
        }
        if (rangeEnd > maxYear.element) {
            firstYear.element = maxYear.element - spinnerRange_;
            rangeEnd = maxYear.element;
        }
        ArrayList dropdownItems = new ArrayList();
        dropdownItems.clear();
        int itemYear = firstYear.element;
        // The guard matters because the loop exits only when itemYear equals rangeEnd, so starting
        // past it would never stop. For 1870..2170 the loop adds 301 year strings.
        if (itemYear <= rangeEnd) {
            while (true) {
                dropdownItems.add(String.valueOf(itemYear));
                if (itemYear == rangeEnd) break;
                itemYear++;
            }
        }
        // The spinner is fetched from the root view by the bound view's id, and this same Spinner
        // is handed to the listeners and to updateCalendar.
        Spinner spinner = (Spinner) v_.findViewById(getBinding().yearSpinner.getId());
        spinner.setAdapter(new ArrayAdapter(this, R.layout.year_item, dropdownItems));
        // consts holds the dropdown index, clamped to 0..count-1 as in selectDay.
        IntRef consts = new IntRef();
        int pos = baseyr_.element - firstYear.element;
        int endx = spinner.getCount() - 1;
        int clamped = pos < 0 ? 0 : pos;
        if (pos <= endx) {
            endx = clamped;
        }
        consts.element = endx;
        spinner.setSelection(endx);
        IntRef weekday = new IntRef();
        weekday.element = toDayNumber(this, baseyr_.element, basemth_.element, baseday_.element);
        getBinding().selectedDateText.setText(formatDate(this, weekday.element, basemth_.element, baseday_.element));
        // yrSpinner is the day to aim for on each redraw; updateCalendar receives it as wantedDay.
        IntRef yrSpinner = new IntRef();
        yrSpinner.element = day.element;
        getBinding().monthText.setOnClickListener(new MonthNumberClickListener(this, month));

        // Each of day1 to day37 gets its own ButtonClickListener with the shared boxes plus a
        // trailing integer. The integer varies from cell to cell and repeats for some: 1 for day1
        // and day9, 0 for day8 and day19.
        getBinding().day1.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 1));

        getBinding().day2.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 13));

        getBinding().day3.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 23));

        getBinding().day4.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 26));

        getBinding().day5.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 27));

        getBinding().day6.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 28));

        getBinding().day7.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 29));

        getBinding().day8.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 0));

        getBinding().day9.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 1));

        getBinding().day10.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 10));

        getBinding().day11.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 21));

        getBinding().day12.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 25));

        getBinding().day13.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 2));

        getBinding().day14.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 3));

        getBinding().day15.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 4));

        getBinding().day16.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 5));

        getBinding().day17.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 6));

        getBinding().day18.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 7));

        getBinding().day19.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 0));

        getBinding().day20.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 2));

        getBinding().day21.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 3));

        getBinding().day22.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 4));

        getBinding().day23.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 5));

        getBinding().day24.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 6));

        getBinding().day25.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 7));

        getBinding().day26.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 8));

        getBinding().day27.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 9));

        getBinding().day28.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 11));

        getBinding().day29.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 12));

        getBinding().day30.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 14));

        getBinding().day31.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 15));

        getBinding().day32.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 16));

        getBinding().day33.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 17));

        getBinding().day34.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 18));

        getBinding().day35.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 19));

        getBinding().day36.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 20));

        getBinding().day37.setOnClickListener(new ButtonClickListener(this, year, month, minDay, maxDay, selectedView, textColor, v_, day, baseyr_, basemth_, baseday_, yrSpinner, consts, firstYear, spinner, weekday, 22));

        // day42, which the grid loop never fills, gets a BrowseClickListener built with the
        // dateString box instead of a day listener.
        getBinding().day42.setOnClickListener(new BrowseClickListener(year, month, day, this, dateString, yrSpinner, selectedView, consts, baseyr_, firstYear, spinner, v_, minDay, maxDay, textColor, basemth_, baseday_, weekday));

        // The four arrow buttons share the BrowseClickListener type and are told apart by the last
        // argument, 0 to 3. The previous buttons receive minYear and the next buttons receive
        // maxYear.
        getBinding().prevYearButton.setOnClickListener(new BrowseClickListener(year, minYear, month, day, yrSpinner, selectedView, consts, baseyr_, firstYear, spinner, this, v_, minDay, maxDay, textColor, basemth_, baseday_, weekday, 0));

        getBinding().nextYearButton.setOnClickListener(new BrowseClickListener(year, maxYear, month, day, yrSpinner, selectedView, consts, baseyr_, firstYear, spinner, this, v_, minDay, maxDay, textColor, basemth_, baseday_, weekday, 1));

        getBinding().prevMonthButton.setOnClickListener(new BrowseClickListener(this, month, year, minYear, day, yrSpinner, selectedView, consts, baseyr_, firstYear, spinner, v_, minDay, maxDay, textColor, basemth_, baseday_, weekday, 2));

        getBinding().nextMonthButton.setOnClickListener(new BrowseClickListener(this, month, year, maxYear, day, yrSpinner, selectedView, consts, baseyr_, firstYear, spinner, v_, minDay, maxDay, textColor, basemth_, baseday_, weekday, 3));

        // selectedDateText reuses ButtonClickListener through a different constructor that takes
        // no trailing cell number.
        getBinding().selectedDateText.setOnClickListener(new ButtonClickListener(minDay, maxDay, v_, spinner, this, year, baseyr_, month, basemth_, day, baseday_, yrSpinner, consts, firstYear, textColor, weekday, selectedView));

        // Reset receives only the base date boxes and the activity.
        getBinding().resetButton.setOnClickListener(new ReturnDateClickListener(baseyr_, basemth_, baseday_, this));

        getBinding().closeButton.setOnClickListener(new CloseClickListener(this, 9));

        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(minDay, maxDay, v_, spinner, this, baseyr_, year, month, basemth_, day, baseday_, weekday, yrSpinner, consts, firstYear, textColor, selectedView));

        // The first draw passes fromSpinner true, so if the start day is in range, selectDay
        // commits it as base date and wantedDay and rewrites the label.
        updateCalendar(year, month, day, yrSpinner, selectedView, consts, baseyr_, firstYear, spinner, this, v_, minDay, maxDay, textColor, basemth_, baseday_, weekday, true);
    }

    /**
     * While binding is null, that is before onCreate assigns it, this throws Kotlin's
     * uninitialized-property exception. The throw null after that call is never reached and only
     * ends the branch for the compiler.
     */
    public final DatePickerBinding getBinding() {
        DatePickerBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

}
