/*
 * Shows one date three ways, as day, month and year fields for the Ethiopian, Hijri and Gregorian
 * calendars, and keeps the three in step. The Gregorian fields are the hub. Each convert method
 * clamps its own calendar's fields, writes a Gregorian date, then calls updateFromGregorian, which
 * clamps and bounds that date and rewrites the Ethiopian and Hijri fields from it. showDayDetails
 * reads the filled fields back to show the weekday and month and year facts. setToToday seeds the
 * Gregorian fields, and onResume relabels the screen from the shared CalendarUtil.lastInput and
 * CalendarUtil.degreeMode settings.
 */
package com.renbelix.ethiopiancal;

import calendar.CalendarConverter;
import calendar.CalendarUtil;
import calendar.FieldClickListener;
import calendar.FocusChangeListener;

import databinding.MainBinding;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import ui.BaseAppActivity;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

import kotlin.ranges.IntRange;

import text.StringHelper;

import text.TextJoiner;

/**
 * The layout binding is set once in onCreate, and every other method reaches the views through
 * getBinding.
 */
public final class Main1Activity extends BaseAppActivity {

    /**
     * Null until onCreate assigns it, so any access through getBinding before then throws.
     */
    public MainBinding binding;

    public final MainBinding getBinding() {
        MainBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            // The Kotlin runtime call always throws, so the throw after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CalendarUtil.fixDisplayScale(this);
        // Inflates without a parent and without attaching, then hands the root view to
        // setContentView below.
        MainBinding inflatedBinding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.main, null, false);
        Intrinsics.checkNotNullParameter(inflatedBinding, "<set-?>");
        this.binding = inflatedBinding;
        this.setContentView(this.getBinding().getRoot());

        // Each of the nine fields gets a click listener built from the activity and an integer
        // code; the codes are all different.
        getBinding().ethiopianDay.setOnClickListener(new FieldClickListener(this, 8));
        getBinding().ethiopianMonth.setOnClickListener(new FieldClickListener(this, 0));
        getBinding().ethiopianYear.setOnClickListener(new FieldClickListener(this, 1));
        getBinding().hijriDay.setOnClickListener(new FieldClickListener(this, 2));
        getBinding().hijriMonth.setOnClickListener(new FieldClickListener(this, 3));
        getBinding().hijriYear.setOnClickListener(new FieldClickListener(this, 4));
        getBinding().gregorianDay.setOnClickListener(new FieldClickListener(this, 5));
        getBinding().gregorianMonth.setOnClickListener(new FieldClickListener(this, 6));
        getBinding().gregorianYear.setOnClickListener(new FieldClickListener(this, 7));

        // A second set of listeners reacts to focus changes, with its own codes that are not the
        // same as the click codes.
        getBinding().ethiopianDay.setOnFocusChangeListener(new FocusChangeListener(this, 4));
        getBinding().ethiopianMonth.setOnFocusChangeListener(new FocusChangeListener(this, 5));
        getBinding().ethiopianYear.setOnFocusChangeListener(new FocusChangeListener(this, 6));
        getBinding().hijriDay.setOnFocusChangeListener(new FocusChangeListener(this, 7));
        getBinding().hijriMonth.setOnFocusChangeListener(new FocusChangeListener(this, 8));
        getBinding().hijriYear.setOnFocusChangeListener(new FocusChangeListener(this, 0));
        getBinding().gregorianDay.setOnFocusChangeListener(new FocusChangeListener(this, 1));
        getBinding().gregorianMonth.setOnFocusChangeListener(new FocusChangeListener(this, 2));
        getBinding().gregorianYear.setOnFocusChangeListener(new FocusChangeListener(this, 3));

        // Fields are filled with today's date before focus goes to the Ethiopian day field, and
        // the cursor is then put after its last character.
        this.setToToday();
        getBinding().ethiopianDay.requestFocus();
        MainBinding current = getBinding();
        int length = getBinding().ethiopianDay.length();
        current.ethiopianDay.setSelection(length);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The today item resets all fields and details, just as on first launch, and reports the
        // event as handled.
        if (item.getItemId() == R.id.mnuToday) {
            this.setToToday();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.setTitle(
            CalendarUtil.lastInput.equals("ar")
                ? "التقويم الإثيوبي"
                : "Ethiopian Calendar"
        );
        String[] arabicLabels = new String[]{
            "إثيوبي شمسي", "هجري قمري", "الجريجوري", "يوم", "شهر", "سنة"
        };
        String[] englishLabels = new String[]{
            "Ethiopian Solar", "Hijri Lunar", "Gregorian", "dd", "mm", "yyyy"
        };
        // Arabic labels are used only when lastInput equals "ar"; any other value falls back to
        // English.
        String[] labels = CalendarUtil.lastInput.equals("ar") ? arabicLabels : englishLabels;
        // A degree sign is appended to the Hijri title only when degreeMode is 1.
        String degree = CalendarUtil.degreeMode == 1 ? "°" : "";
        getBinding().ethiopianTitle.setText(labels[0]);
        MainBinding current = getBinding();
        String hijriTitle = TextJoiner.join(labels[1], degree);
        current.hijriTitle.setText(hijriTitle);
        getBinding().gregorianTitle.setText(labels[2]);
        getBinding().ethiopianDay.setHint(labels[3]);
        getBinding().hijriDay.setHint(labels[3]);
        getBinding().gregorianDay.setHint(labels[3]);
        getBinding().ethiopianMonth.setHint(labels[4]);
        getBinding().hijriMonth.setHint(labels[4]);
        getBinding().gregorianMonth.setHint(labels[4]);
        getBinding().ethiopianYear.setHint(labels[5]);
        getBinding().hijriYear.setHint(labels[5]);
        getBinding().gregorianYear.setHint(labels[5]);
    }

    /**
     * Clamps the Ethiopian fields, converts them to a Gregorian date, then lets
     * updateFromGregorian refill the Ethiopian and Hijri fields from that date.
     */
    public final void convertFromEthiopianSolar() {
        MainBinding current = getBinding();
        // Each field is clamped and written back before the numbers are read, so the conversion
        // sees the same values the user now sees.
        String yearText = CalendarConverter.clampedNumberText(getBinding().ethiopianYear.getText(), -5877598, 5879364, true);
        current.ethiopianYear.setText(yearText);
        MainBinding monthBinding = getBinding();
        // Months run from 1 to 13 and days are first clamped to 1..30; the check below narrows the
        // day to the real month length.
        String monthText = CalendarConverter.clampedNumberText(getBinding().ethiopianMonth.getText(), 1, 13, false);
        monthBinding.ethiopianMonth.setText(monthText);
        MainBinding dayBinding = getBinding();
        String dayText = CalendarConverter.clampedNumberText(getBinding().ethiopianDay.getText(), 1, 30, false);
        dayBinding.ethiopianDay.setText(dayText);
        int year = TextJoiner.readNumber(getBinding().ethiopianYear);
        int month = TextJoiner.readNumber(getBinding().ethiopianMonth);
        int day = TextJoiner.readNumber(getBinding().ethiopianDay);
        int daysInMonth = CalendarUtil.ethiopicMonthLength(year, month);
        // For example, a day of 30 in a month whose ethiopicMonthLength is 5 becomes 5, both in
        // the field and in the value converted.
        if (day > daysInMonth) {
            getBinding().ethiopianDay.setText(String.valueOf(daysInMonth));
            day = daysInMonth;
        }
        long gregJd = CalendarUtil.ethiopicToJulianDay(year, month, day);
        String dateText = CalendarConverter.julianDayToText(gregJd);
        // The appended space makes sure the search finds a space even when the text has none; the
        // year length is that position minus 7.
        int monthLen = CalendarUtil.indexOf1Based(dateText + " ", " ") - 7;
        // The date text is split by position: characters 0..1 give the day, 3..4 the month, and
        // the year runs from position 7 for the length found above.
        getBinding().gregorianYear.setText(CalendarUtil.midChars(dateText, 7, monthLen));
        getBinding().gregorianMonth.setText(StringHelper.substring(dateText, new IntRange(3, 4)));
        getBinding().gregorianDay.setText(StringHelper.substring(dateText, new IntRange(0, 1)));
        // Refills the Ethiopian fields from the new Gregorian date, so they end up as the
        // round-trip result and not as typed.
        this.updateFromGregorian();
    }

    /**
     * Works like convertFromEthiopianSolar, but for Hijri input, with months limited to 1..12.
     */
    public final void convertFromHijri() {
        MainBinding current = getBinding();
        String dayText = CalendarConverter.clampedNumberText(getBinding().hijriDay.getText(), 1, 30, false);
        current.hijriDay.setText(dayText);
        MainBinding monthBinding = getBinding();
        String monthText = CalendarConverter.clampedNumberText(getBinding().hijriMonth.getText(), 1, 12, false);
        monthBinding.hijriMonth.setText(monthText);
        MainBinding yearBinding = getBinding();
        String yearText = CalendarConverter.clampedNumberText(getBinding().hijriYear.getText(), -6059929, 6059299, true);
        yearBinding.hijriYear.setText(yearText);
        int hijriDay = TextJoiner.readNumber(getBinding().hijriDay);
        int hijriMonth = TextJoiner.readNumber(getBinding().hijriMonth);
        int hijriYear = TextJoiner.readNumber(getBinding().hijriYear);
        int maxDay = CalendarUtil.islamicMonthLength(hijriYear, hijriMonth);
        if (hijriDay > maxDay) {
            getBinding().hijriDay.setText(String.valueOf(maxDay));
            hijriDay = maxDay;
        }
        // The current degreeMode goes into the conversion, so the same Hijri date can give a
        // different Gregorian date in each mode.
        long julianDay = CalendarConverter.islamicToJulianDay(hijriYear, hijriMonth, hijriDay, CalendarUtil.degreeMode);
        String dateText = CalendarConverter.julianDayToText(julianDay);
        int monthLen = CalendarUtil.indexOf1Based(dateText + " ", " ") - 7;
        getBinding().gregorianDay.setText(StringHelper.substring(dateText, new IntRange(0, 1)));
        getBinding().gregorianMonth.setText(StringHelper.substring(dateText, new IntRange(3, 4)));
        getBinding().gregorianYear.setText(CalendarUtil.midChars(dateText, 7, monthLen));
        this.updateFromGregorian();
    }

    /**
     * Clamps the Gregorian fields, keeps the resulting day number between fixed bounds, then
     * writes the Ethiopian and Hijri fields from it.
     */
    public final void updateFromGregorian() {
        MainBinding current = this.getBinding();
        String clamped = CalendarConverter.clampedNumberText(this.getBinding().gregorianYear.getText(), -5878861, 5879492, true);
        current.gregorianYear.setText(clamped);
        current = this.getBinding();
        clamped = CalendarConverter.clampedNumberText(this.getBinding().gregorianMonth.getText(), 1, 12, false);
        current.gregorianMonth.setText(clamped);
        current = this.getBinding();
        clamped = CalendarConverter.clampedNumberText(this.getBinding().gregorianDay.getText(), 1, 31, false);
        current.gregorianDay.setText(clamped);

        int gYear = TextJoiner.readNumber(this.getBinding().gregorianYear);
        int gMonth = TextJoiner.readNumber(this.getBinding().gregorianMonth);
        int gDay = TextJoiner.readNumber(this.getBinding().gregorianDay);

        // A day past the month's end is pulled back; for example, day 31 of month 2 becomes
        // whatever gregorianMonthLength returns for that year and month.
        int monthLen = CalendarUtil.gregorianMonthLength(gYear, gMonth);
        if (gDay > monthLen) {
            this.getBinding().gregorianDay.setText(String.valueOf(monthLen));
            gDay = monthLen;
        }

        long gJd = CalendarConverter.toJulianDay(gYear, gMonth, gDay);
        String copticText;
        long julianDay;
        // Above the upper bound, the fields are rewritten from the bound and read back, so the
        // later conversions use the bounded date.
        if (gJd > 2149161781L) {
            julianDay = 2149161781L;
            copticText = CalendarConverter.julianDayToText(julianDay);
            int copticStart = CalendarUtil.indexOf1Based(copticText + " ", " ");

            this.getBinding().gregorianDay.setText(StringHelper.substring(copticText, new IntRange(0, 1)));
            this.getBinding().gregorianMonth.setText(StringHelper.substring(copticText, new IntRange(3, 4)));
            this.getBinding().gregorianYear.setText(CalendarUtil.midChars(copticText, 7, copticStart - 7));
            gDay = TextJoiner.readNumber(this.getBinding().gregorianDay);
            gMonth = TextJoiner.readNumber(this.getBinding().gregorianMonth);
            gYear = TextJoiner.readNumber(this.getBinding().gregorianYear);
        }
        // Recomputed from the possibly rewritten fields, so the lower-bound check also sees any
        // change made by the upper-bound step.
        if (CalendarConverter.toJulianDay(gYear, gMonth, gDay) < -2145488552L) {
            julianDay = -2145488552L;
            copticText = CalendarConverter.julianDayToText(julianDay);
            int copticStart = CalendarUtil.indexOf1Based(copticText + " ", " ");

            this.getBinding().gregorianDay.setText(StringHelper.substring(copticText, new IntRange(0, 1)));
            this.getBinding().gregorianMonth.setText(StringHelper.substring(copticText, new IntRange(3, 4)));
            this.getBinding().gregorianYear.setText(CalendarUtil.midChars(copticText, 7, copticStart - 7));
            gDay = TextJoiner.readNumber(this.getBinding().gregorianDay);
            gMonth = TextJoiner.readNumber(this.getBinding().gregorianMonth);
            gYear = TextJoiner.readNumber(this.getBinding().gregorianYear);
        }

        // Ethiopian fields
        String copticResult = CalendarUtil.julianDayToEthiopic(CalendarConverter.toJulianDay(gYear, gMonth, gDay));
        int copticYearEnd = CalendarUtil.indexOf1Based(copticResult + " ", " ") - 7;
        this.getBinding().ethiopianDay.setText(StringHelper.substring(copticResult, new IntRange(0, 1)));
        this.getBinding().ethiopianMonth.setText(StringHelper.substring(copticResult, new IntRange(3, 4)));
        this.getBinding().ethiopianYear.setText(CalendarUtil.midChars(copticResult, 7, copticYearEnd));
        // Hijri fields
        String hijriResult = CalendarConverter.julianToIslamicText(
                CalendarUtil.degreeMode,
                CalendarConverter.toJulianDay(gYear, gMonth, gDay)
        );
        int hijriYearEnd = CalendarUtil.indexOf1Based(hijriResult + " ", " ") - 7;
        this.getBinding().hijriDay.setText(StringHelper.substring(hijriResult, new IntRange(0, 1)));
        this.getBinding().hijriMonth.setText(StringHelper.substring(hijriResult, new IntRange(3, 4)));
        this.getBinding().hijriYear.setText(CalendarUtil.midChars(hijriResult, 7, hijriYearEnd));
    }

    /**
     * Reads the date already shown in the fields, so callers must fill all three calendars first,
     * as setToToday does.
     */
    public final void showDayDetails() {
        int gDay = TextJoiner.readNumber(getBinding().gregorianDay);
        int gMonth = TextJoiner.readNumber(getBinding().gregorianMonth);
        // The year is parsed directly, so a year field whose text is not an integer makes this
        // throw NumberFormatException.
        int gYear = Integer.parseInt(getBinding().gregorianYear.getText().toString());
        long totalDays = CalendarConverter.toJulianDay(gYear, gMonth, gDay);
        // The weekday comes from the same day number that updateFromGregorian converts, named in
        // the current language.
        int weekdayIndex = CalendarConverter.weekdayOf(totalDays);
        String weekdayName = CalendarConverter.weekdayName(weekdayIndex, CalendarUtil.lastInput, false);
        getBinding().weekday.setText(weekdayName);

        int ethiopianMonth = TextJoiner.readNumber(getBinding().ethiopianMonth);
        int ethiopianYear = TextJoiner.readNumber(getBinding().ethiopianYear);
        int ethiopianLeap = CalendarUtil.isLeapYearEthiopic(ethiopianYear);
        String monthName = CalendarUtil.ethiopicMonthName(ethiopianMonth, CalendarUtil.lastInput);
        int daysInMonth = CalendarUtil.ethiopicMonthLength(ethiopianYear, ethiopianMonth);
        boolean isArabic = CalendarUtil.lastInput.equals("ar");
        // A leap flag below 1 is read as a common year; for example, an Ethiopian flag of 0 gives
        // the text for a 365-day year.
        String details = isArabic
                ? monthName + " " + daysInMonth + " يوم ، سنة "
                + (ethiopianLeap < 1 ? "بسيطة 365" : "كبيسة 366") + " يوم"
                : monthName + " " + daysInMonth + " days, "
                + (ethiopianLeap < 1 ? "simple year 365" : "leap year 366") + " days";
        getBinding().ethiopianDetails.setText(details);

        int hijriMonth = TextJoiner.readNumber(getBinding().hijriMonth);
        int hijriYear = TextJoiner.readNumber(getBinding().hijriYear);
        // Hijri years are shown as 354 days when common and 355 when leap, using the same below-1
        // test.
        int hijriLeap = CalendarConverter.isLeapYearIslamic(hijriYear);
        String hijriMonthName = CalendarUtil.islamicMonthName(hijriMonth, CalendarUtil.lastInput, false);
        int hijriMonthLength = CalendarUtil.islamicMonthLength(hijriYear, hijriMonth);
        String hijriDetails = isArabic
                ? hijriMonthName + " " + hijriMonthLength + " يوم ، سنة "
                + (hijriLeap < 1 ? "بسيطة 354" : "كبيسة 355") + " يوم"
                : hijriMonthName + " " + hijriMonthLength + " days, "
                + (hijriLeap < 1 ? "simple year 354" : "leap year 355") + " days";
        getBinding().hijriDetails.setText(hijriDetails);

        int gregMonth = TextJoiner.readNumber(getBinding().gregorianMonth);
        int gregYear = TextJoiner.readNumber(getBinding().gregorianYear);
        int gregLeap = CalendarConverter.isLeapYear(gregYear);
        // In Arabic, a second month name from arabicMonthName is added in parentheses after the
        // main one.
        String gregMonthName = TextJoiner.join(
                CalendarUtil.gregorianMonthName(gregMonth, CalendarUtil.lastInput, false),
                isArabic ? " (" + CalendarConverter.arabicMonthName(gregMonth) + ")" : "");
        int gregMonthLength = CalendarUtil.gregorianMonthLength(gregYear, gregMonth);
        String gregDetails = isArabic
                ? gregMonthName + " " + gregMonthLength + " يوم ، سنة "
                + (gregLeap < 1 ? "بسيطة 365" : "كبيسة 366") + " يوم"
                : gregMonthName + " " + gregMonthLength + " days, "
                + (gregLeap < 1 ? "simple year 365" : "leap year 366") + " days";
        getBinding().gregorianDetails.setText(gregDetails);
    }

    /**
     * Uses the device's default time zone for today's date, and writes the numbers without zero
     * padding.
     */
    public final void setToToday() {
        LocalDate today = LocalDate.now();
        int dayOfMonth = today.getDayOfMonth();
        int monthValue = today.getMonthValue();
        int year = today.getYear();
        getBinding().gregorianDay.setText(String.valueOf(dayOfMonth));
        getBinding().gregorianMonth.setText(String.valueOf(monthValue));
        getBinding().gregorianYear.setText(String.valueOf(year));
        // updateFromGregorian must run first, because showDayDetails reads the Ethiopian and Hijri
        // fields that it fills.
        this.updateFromGregorian();
        this.showDayDetails();
    }
}
