/*
 * Checks Main2Activity, the main screen. A first launch shows today in English and stores one row
 * of default settings. A given Gregorian day appears in the Ethiopian, Hijri and Gregorian
 * calendars with its weekday and the lengths of its month and year. Tapping a calendar moves the
 * highlight, and the day, week, month and year steps move all three dates, stop at the bounds, and
 * handle Pagume and the Hijri adjustment. Tapping a date fills the shared selection state and
 * starts the date picker. Days are set through showDay, which writes CalendarUtil.selectedDate and
 * then pauses and resumes the screen.
 */
package com.renbelix.ethiopiancal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import calendar.CalendarConverter;
import calendar.CalendarSelection;
import calendar.CalendarSettings;
import calendar.CalendarUtil;

import databinding.Main2Binding;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppScreens {

    private static String shown(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void firstLaunchShowsTodayInEnglishAndStoresTheDefaults() {
        Main2Activity main = startMain().get();
        Main2Binding binding = main.binding;
        assertEquals("Ethiopian Calendar", main.getTitle());
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), shown(binding.gregorianDateText));
        assertEquals("Hijri Lunar", shown(binding.hijriNameText));
        assertEquals("Now", shown(binding.nowButton));
        // Reads back the settings that the first launch stored; exactly one row must exist, with
        // these four values.
        List<CalendarSettings> rows = CalendarUtil.getDbHelper().readDefaults();
        assertEquals(1, rows.size());
        CalendarSettings row = rows.get(0);
        assertEquals("1 0 3 1", row.language + " " + row.hijriType + " " + row.hijriAdjustment + " " + row.firstDayOfWeek);
    }

    @Test
    public void showsOneDayInTheThreeCalendars() {
        Main2Binding binding = showDay(startMain(), 2026, 12, 16).binding;
        assertEquals("07/04/2019", shown(binding.ethiopianDateText));
        assertEquals("07/07/1448", shown(binding.hijriDateText));
        assertEquals("16/12/2026", shown(binding.gregorianDateText));
        assertEquals("Wednesday", shown(binding.weekdayText));
        assertEquals("Tahsas 30 days, leap year 366 days", shown(binding.ethiopianInfoText));
        assertEquals("Ra-jab 30 days, simple year 354 days", shown(binding.hijriInfoText));
        assertEquals("December 31 days, simple year 365 days", shown(binding.gregorianInfoText));
        assertEquals("", shown(binding.hijriSettingText));
    }

    @Test
    public void tappingACalendarMovesTheHighlight() {
        Main2Binding binding = startMain().get().binding;
        // Tapping any Hijri view, here its info text, highlights that calendar's date text and
        // sets the others to 0xff000000.
        binding.hijriInfoText.performClick();
        assertEquals(0xffffffff, binding.hijriDateText.getCurrentTextColor());
        assertEquals(0xff000000, binding.ethiopianDateText.getCurrentTextColor());
        binding.gregorianButton.performClick();
        assertEquals(0xffffffff, binding.gregorianNameText.getCurrentTextColor());
        assertEquals(0xff000000, binding.hijriNameText.getCurrentTextColor());
        // The Gregorian button sets the active calendar to 2, replacing the 21 that newProcess
        // set.
        assertEquals(2, CalendarUtil.activeCalendar);
    }

    @Test
    public void dayAndWeekStepsMoveAllThreeDates() {
        Main2Binding binding = showDay(startMain(), 2026, 12, 16).binding;
        // A single day step changes all three dates and the weekday together.
        binding.dayForwardButton.performClick();
        assertEquals("17/12/2026 08/04/2019 08/07/1448 Thursday", shown(binding.gregorianDateText) + " "
                + shown(binding.ethiopianDateText) + " " + shown(binding.hijriDateText) + " " + shown(binding.weekdayText));
        // A week back from the 17th gives the 10th, and previous then goes back one more day, to
        // the 9th.
        binding.weekBackButton.performClick();
        binding.previousButton.performClick();
        assertEquals("09/12/2026 Wednesday", shown(binding.gregorianDateText) + " " + shown(binding.weekdayText));
    }

    @Test
    public void ethiopianMonthStepsReachPagumeAndKeepTheWantedDay() {
        // 30 Nehasa 2018; Pagume of a common year has 5 days.
        Main2Binding binding = showDay(startMain(), 2026, 9, 5).binding;
        assertEquals("30/12/2018", shown(binding.ethiopianDateText));
        // The Ethiopian calendar is active by default. A month forward from 30 Nehasa lands in
        // Pagume, which has 5 days in 2018, so the day is cut to 5; the next step to Meskerem
        // brings back the wanted 30 instead of keeping 5.
        binding.monthForwardButton.performClick();
        assertEquals("05/13/2018", shown(binding.ethiopianDateText));
        binding.monthForwardButton.performClick();
        assertEquals("30/01/2019", shown(binding.ethiopianDateText));
        binding.yearBackButton.performClick();
        assertEquals("30/01/2018", shown(binding.ethiopianDateText));
    }

    @Test
    public void hijriMonthStepCountsTheAdjustmentOnce() {
        Main2Activity main = showDay(startMain(), 2026, 12, 16);
        // The offset is set after the screen is drawn, so updateDisplay redraws with it: 7 Ra-jab
        // plus 2 gives 9.
        CalendarUtil.hijriOffset = 2;
        main.updateDisplay();
        main.binding.hijriButton.performClick();
        assertEquals("09/07/1448", shown(main.binding.hijriDateText));
        // The month step keeps the day at 9, so the offset of 2 is applied once and not added
        // again to the stepped date.
        main.binding.monthBackButton.performClick();
        assertEquals("09/06/1448", shown(main.binding.hijriDateText));
        // hijriOffset is static and newProcess does not reset it, so it is put back to 0 here for
        // the tests that follow.
        CalendarUtil.hijriOffset = 0;
    }

    @Test
    public void stepsStopAtTheBounds() {
        // 31/12/9999 is the upper bound; the day, month and year forward steps all leave it
        // unchanged.
        Main2Binding binding = showDay(startMain(), 9999, 12, 31).binding;
        binding.dayForwardButton.performClick();
        binding.gregorianButton.performClick();
        binding.monthForwardButton.performClick();
        binding.yearForwardButton.performClick();
        assertEquals("31/12/9999", shown(binding.gregorianDateText));
    }

    @Test
    public void nowGoesBackToToday() {
        Main2Binding binding = showDay(startMain(), 2000, 1, 1).binding;
        binding.nowButton.performClick();
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), shown(binding.gregorianDateText));
    }

    @Test
    public void tappingADateOpensThePickerOnIt() {
        Main2Binding binding = showDay(startMain(), 2026, 12, 16).binding;
        // The tap stores the tapped text's name as the source, Hijri type 6 and the date
        // year-first, and makes 6 the active calendar before it starts the picker.
        binding.hijriDateText.performClick();
        CalendarSelection state = CalendarConverter.state;
        assertEquals("txtCal2Date 6 1448/07/07", state.source + " " + state.calendarType + " " + state.dateText);
        assertEquals(6, CalendarUtil.activeCalendar);
        DatePickerActivity picker = open(DatePickerActivity.class).get();
        assertEquals("Wed, Ra-jab  7", picker.getBinding().selectedDateText.getText().toString());
        // The tap starts only one activity; once open has taken it, the queue is empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
