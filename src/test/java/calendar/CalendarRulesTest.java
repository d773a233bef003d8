/*
 * Checks the static calendar arithmetic of CalendarConverter and CalendarUtils: conversions
 * between Julian day numbers and Gregorian, Ethiopian and both Hijri types, leap-year and
 * month-length rules, the reordering and padding of date text, parsing into the shared
 * CalendarConverter.state, clamping of typed numbers, and weekday names. The round-trip test walks
 * day by day and turns each text form back into a day number through dayOf, so any conversion that
 * drifts fails on the first wrong day.
 */
package calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.text.SpannableStringBuilder;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Robolectric runner supplies Android classes such as SpannableStringBuilder, which
 * clampedNumberText is given.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarRulesTest {

    /**
     * Reads dd/mm/yyyy text by fixed positions, so day and month must have two digits and the year
     * runs from index 6 to the end. 21 picks the Ethiopian conversion, and any other value is
     * passed on as the Hijri type: "07/07/1448" with 0 goes to islamicToJulianDay(1448, 7, 7, 0).
     */
    private static long dayOf(String dayFirst, int calendar) {
        int day = Integer.parseInt(dayFirst.substring(0, 2));
        int month = Integer.parseInt(dayFirst.substring(3, 5));
        int year = Integer.parseInt(dayFirst.substring(6));
        return calendar == 21 ? CalendarUtils.ethiopicToJulianDay(year, month, day) : CalendarConverter.islamicToJulianDay(year, month, day, calendar);
    }

    /**
     * Gregorian days and weekdays against java.time, and every day back and forth through the
     * Ethiopian and both Hijri types, from 1583 to 2400.
     */
    @Test
    public void everyDayConvertsBothWays() {
        // The date and the day number advance together, one day per pass, so the check needs only
        // one starting conversion.
        LocalDate date = LocalDate.of(1583, 1, 1);
        long julianDay = CalendarConverter.toJulianDay(1583, 1, 1);
        for (; date.getYear() <= 2400; date = date.plusDays(1), julianDay++) {
            assertEquals(julianDay, CalendarConverter.toJulianDay(date.getYear(), date.getMonthValue(), date.getDayOfMonth()));
            assertEquals(String.format("%02d/%02d/%d", date.getDayOfMonth(), date.getMonthValue(), date.getYear()), CalendarConverter.julianDayToText(julianDay));
            // java.time numbers Monday 1 to Sunday 7; value % 7 + 1 shifts this to Sunday 1 to
            // Saturday 7, so Wednesday, 3, gives 4 and Sunday, 7, gives 1.
            assertEquals(date.getDayOfWeek().getValue() % 7 + 1, CalendarConverter.weekdayOf(julianDay));
            // Each conversion gives dd/mm/yyyy text, which dayOf must map back to the very day
            // number it came from.
            assertEquals(julianDay, dayOf(CalendarUtils.julianDayToEthiopic(julianDay), 21));
            assertEquals(julianDay, dayOf(CalendarConverter.julianToIslamicText(0, julianDay), 0));
            assertEquals(julianDay, dayOf(CalendarConverter.julianToIslamicText(1, julianDay), 1));
        }
    }

    @Test
    public void leapYearsAndMonthLengths() {
        // isLeapYear gives 1 or 0 rather than a boolean; 1900 is a century year not divisible by
        // 400, while 2000 is divisible by 400.
        assertEquals("0 1 1 0", CalendarConverter.isLeapYear(1900) + " " + CalendarConverter.isLeapYear(2000) + " "
                + CalendarConverter.isLeapYear(2024) + " " + CalendarConverter.isLeapYear(2026));
        // A month outside 1 to 12, such as 13, gives a length of 0 instead of throwing.
        assertEquals("29 28 30 0", CalendarUtils.gregorianMonthLength(2024, 2) + " " + CalendarUtils.gregorianMonthLength(2100, 2) + " "
                + CalendarUtils.gregorianMonthLength(2026, 11) + " " + CalendarUtils.gregorianMonthLength(2026, 13));
        // Month 13 has 6 days in Ethiopian 2019 and 5 in 2018, and the ordinary months have 30.
        assertEquals("6 5 30", CalendarUtils.ethiopicMonthLength(2019, 13) + " " + CalendarUtils.ethiopicMonthLength(2018, 13) + " " + CalendarUtils.ethiopicMonthLength(2018, 12));
        int leapYears = 0;
        // Across these thirty Hijri years, each year's twelve month lengths must add up to 354
        // plus its leap flag, and 11 of the 30 years must be leap.
        for (int year = 1441; year <= 1470; year++) {
            int days = 0;
            for (int month = 1; month <= 12; month++) {
                days += CalendarUtils.islamicMonthLength(year, month);
            }
            assertEquals(354 + CalendarConverter.isLeapYearIslamic(year), days);
            leapYears += CalendarConverter.isLeapYearIslamic(year);
        }
        assertEquals(11, leapYears);
    }

    @Test
    public void dateTextOrders() {
        // fixDateOrder turns year-first text into day-first; reorderArabicDate does the reverse,
        // leaves year-first text as it is and keeps any time after the date.
        assertEquals("16/12/2026", CalendarConverter.fixDateOrder("2026/12/16"));
        assertEquals("2026/12/16", CalendarConverter.reorderArabicDate("16/12/2026"));
        assertEquals("2026/12/16", CalendarConverter.reorderArabicDate("2026/12/16"));
        assertEquals("1234/05/06 10:00:00", CalendarConverter.reorderArabicDate("06/05/1234 10:00:00"));
        assertEquals("2026/12/16 16/12/2026", CalendarConverter.convertLocaleDate("16/12/2026", "ar") + " " + CalendarConverter.convertLocaleDate("2026/12/16", "en"));
        // padYear pads to four digits after any minus sign and leaves a longer year whole;
        // padTwoDigits pads to two.
        assertEquals("-0005 0042 12345 07", CalendarUtils.padYear(-5) + " " + CalendarUtils.padYear(42) + " " + CalendarUtils.padYear(12345) + " " + CalendarUtils.padTwoDigits(7));
    }

    @Test
    public void parsedDatesFillTheSelection() {
        // parseDateInto returns nothing and writes into the shared static state, so its fields are
        // read back afterwards; hour and second come out as doubles.
        CalendarSelection state = CalendarConverter.state;
        CalendarConverter.parseDateInto("-0005/03/04 10:30:15");
        assertEquals("-5 3 4 10.0 30 15.0", state.year + " " + state.month + " " + state.day + " " + state.hour + " " + state.minute + " " + state.second);
        // A bare number is taken as a count of days from 30/12/1899, so 0.5 is noon on that day.
        CalendarConverter.parseDateInto("0.5");
        assertEquals("1899 12 30 12.0", state.year + " " + state.month + " " + state.day + " " + state.hour);
        // A hair below a whole minute, and below midnight, carries into the minute and the day.
        assertEquals("30/12/1899 00:01:00", CalendarConverter.epochToDateTime(0.000694444444, false));
        assertEquals("31/12/1899 00:00:00", CalendarConverter.epochToDateTime(0.99999999999, false));
        // Dots are not accepted as date separators; such text ends in a failed number parse.
        assertThrows(NumberFormatException.class, () -> CalendarConverter.parseDateInto("16.12.2026"));
    }

    @Test
    public void typedNumbersAreClampedAndPadded() {
        // Blank text gives the minimum and a value above the maximum is cut to it; the last
        // argument pads to four digits instead of two.
        assertEquals("01", CalendarConverter.clampedNumberText(new SpannableStringBuilder(" "), 1, 30, false));
        assertEquals("30", CalendarConverter.clampedNumberText(new SpannableStringBuilder("45"), 1, 30, false));
        // -3 is raised to the minimum, 1, and a null text gives the minimum, here 5.
        assertEquals("0001", CalendarConverter.clampedNumberText(new SpannableStringBuilder("-3"), 1, 9999, true));
        assertEquals("0005", CalendarConverter.clampedNumberText(null, 5, 9999, true));
        // Text that is not a whole number throws instead of being clamped.
        assertThrows(NumberFormatException.class, () -> CalendarConverter.clampedNumberText(new SpannableStringBuilder("1a"), 1, 30, false));
    }

    @Test
    public void weekdayNamesWrapAround() {
        // Weekday numbers wrap modulo 7 with 1 as Sunday, so 8 names Sunday and -1 names Friday;
        // true picks the short form.
        assertEquals("Sunday Fri الأحد أحد", CalendarConverter.weekdayName(8, "en", false) + " " + CalendarConverter.weekdayName(-1, "en", true)
                + " " + CalendarConverter.weekdayName(1, "ar", false) + " " + CalendarConverter.weekdayName(1, "ar", true));
    }
}
