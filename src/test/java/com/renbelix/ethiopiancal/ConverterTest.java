/*
 * Drives the converter screen, Main1Activity, the way a user would: it is opened from the main
 * screen's menu, a date is typed into one calendar's day, month and year fields, and focus moves
 * on to another field. The tests then read back the other calendars' fields, the weekday and the
 * details texts. They cover conversion from each calendar, the cutting of a day past its month's
 * end, an empty day counting as one, where a tap puts the cursor, and the menu item that brings
 * back today. Each test starts from the fresh-process state that AppScreens sets.
 */
package com.renbelix.ethiopiancal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import databinding.MainBinding;

import java.time.LocalDate;

import org.junit.Test;

public class ConverterTest extends AppScreens {

    /**
     * The converter as the main screen's menu opens it.
     */
    private static Main1Activity openConverter() {
        // startMain has already cleared the queue of started activities, so the one left is the
        // one this menu click asks for, and open checks that it is the converter.
        shadowOf(startMain().get()).clickMenuItem(R.id.mnuMain1);
        return open(Main1Activity.class).get();
    }

    /**
     * Types a date into one calendar's fields, then leaves them for another field.
     */
    private static void enter(EditText day, EditText month, EditText year, String dayText, String monthText, String yearText, EditText next) {
        // Focus stays in the year field while all three texts are set and then moves to next, so
        // the calendar's fields are left only once, with the whole date in place.
        year.requestFocus();
        day.setText(dayText);
        month.setText(monthText);
        year.setText(yearText);
        next.requestFocus();
    }

    private static String date(EditText day, EditText month, EditText year) {
        // Joins the fields as day/month/year so that a single assertion checks all three.
        return day.getText() + "/" + month.getText() + "/" + year.getText();
    }

    @Test
    public void ethiopianDateConvertsToTheOtherTwo() {
        MainBinding binding = openConverter().getBinding();
        enter(binding.ethiopianDay, binding.ethiopianMonth, binding.ethiopianYear, "1", "1", "2017", binding.hijriDay);
        assertEquals("11/09/2024", date(binding.gregorianDay, binding.gregorianMonth, binding.gregorianYear));
        assertEquals("08/03/1446", date(binding.hijriDay, binding.hijriMonth, binding.hijriYear));
        assertEquals("01/01/2017", date(binding.ethiopianDay, binding.ethiopianMonth, binding.ethiopianYear));
        assertEquals("Wednesday", binding.weekday.getText().toString());
        // Each details text gives the month's name and length and says whether the year is simple
        // or leap, with its day count; Gregorian 2024 is leap, 366 days.
        assertEquals("Meskerem 30 days, simple year 365 days", binding.ethiopianDetails.getText().toString());
        assertEquals("Rabeul-Awwal 30 days, simple year 354 days", binding.hijriDetails.getText().toString());
        assertEquals("September 30 days, leap year 366 days", binding.gregorianDetails.getText().toString());
    }

    @Test
    public void hijriDateConvertsToTheOtherTwo() {
        MainBinding binding = openConverter().getBinding();
        // In the converter's rule Hijri 1447 is a leap year of 355 days.
        enter(binding.hijriDay, binding.hijriMonth, binding.hijriYear, "1", "9", "1447", binding.gregorianDay);
        assertEquals("17/02/2026", date(binding.gregorianDay, binding.gregorianMonth, binding.gregorianYear));
        assertEquals("10/06/2018", date(binding.ethiopianDay, binding.ethiopianMonth, binding.ethiopianYear));
        assertEquals("Tuesday", binding.weekday.getText().toString());
        assertEquals("Ramadhan 30 days, leap year 355 days", binding.hijriDetails.getText().toString());
    }

    @Test
    public void gregorianDateConvertsToTheOtherTwo() {
        MainBinding binding = openConverter().getBinding();
        enter(binding.gregorianDay, binding.gregorianMonth, binding.gregorianYear, "28", "4", "2025", binding.ethiopianDay);
        assertEquals("20/08/2017", date(binding.ethiopianDay, binding.ethiopianMonth, binding.ethiopianYear));
        assertEquals("01/11/1446", date(binding.hijriDay, binding.hijriMonth, binding.hijriYear));
        assertEquals("Monday", binding.weekday.getText().toString());
    }

    @Test
    public void daysPastTheMonthAreCutAndAnEmptyFieldCountsAsOne() {
        MainBinding binding = openConverter().getBinding();
        // April has 30 days, so the typed 31 is cut to 30 in the field itself.
        enter(binding.gregorianDay, binding.gregorianMonth, binding.gregorianYear, "31", "4", "2025", binding.ethiopianDay);
        assertEquals("30/04/2025", date(binding.gregorianDay, binding.gregorianMonth, binding.gregorianYear));
        // Pagume of Ethiopian 2017 has 5 days, so the typed 6 becomes 5, which is 10 September
        // 2025.
        enter(binding.ethiopianDay, binding.ethiopianMonth, binding.ethiopianYear, "6", "13", "2017", binding.hijriDay);
        assertEquals("05/13/2017 10/09/2025", date(binding.ethiopianDay, binding.ethiopianMonth, binding.ethiopianYear)
                + " " + date(binding.gregorianDay, binding.gregorianMonth, binding.gregorianYear));
        // An empty day field is read as 1 and written back padded as 01.
        enter(binding.hijriDay, binding.hijriMonth, binding.hijriYear, "", "9", "1447", binding.ethiopianDay);
        assertEquals("01/09/1447", date(binding.hijriDay, binding.hijriMonth, binding.hijriYear));
    }

    @Test
    public void tappingAFieldPutsTheCursorAtItsEndAndTodayComesBack() {
        Main1Activity converter = openConverter();
        MainBinding binding = converter.getBinding();
        enter(binding.gregorianDay, binding.gregorianMonth, binding.gregorianYear, "1", "1", "2000", binding.hijriYear);
        // The cursor is put at the start first, so only the click can move it to the end, index 4,
        // after the four digits of the year.
        binding.hijriYear.setSelection(0);
        binding.hijriYear.performClick();
        assertEquals(4, binding.hijriYear.getSelectionStart());
        shadowOf(converter).clickMenuItem(2131296552);
        LocalDate today = LocalDate.now();
        assertEquals(String.valueOf(today.getYear()), binding.gregorianYear.getText().toString());
        // The day is compared as a number because the field pads it to two digits.
        assertEquals(today.getDayOfMonth(), Integer.parseInt(binding.gregorianDay.getText().toString()));
    }
}
