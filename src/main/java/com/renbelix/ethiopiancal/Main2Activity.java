/*
 * Shows one chosen day, held as the Julian day number CalendarUtil.selectedDate, side by side as
 * Ethiopian, Hijri and Gregorian text, each with its month length and year type. onCreate loads or
 * creates the stored defaults, sets the Hijri offset, and on the first creation since launchCount
 * was last zero opens the startup screen and selects today. onResume reapplies the language, takes
 * any date left in CalendarConverter.state by a picker, converts it to Gregorian and rebuilds
 * selectedDate, then redraws and re-highlights the active calendar. State is shared through static
 * CalendarUtil fields. updateDisplay must run before getSelectedDay, because getSelectedDay reads
 * back the text views that updateDisplay fills.
 */
package com.renbelix.ethiopiancal;

import calendar.ButtonClickListener3;
import calendar.CalendarConverter;
import calendar.CalendarDatabaseHelper;
import calendar.CalendarSelection;
import calendar.CalendarSettings;
import calendar.CalendarUtil;

import databinding.Main2Binding;

import base.AppLocales;
import base.BaseActivity;

import text.TextJoiner;

import text.StringHelper;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Locale;

public final class Main2Activity extends BaseActivity {

    /**
     * Created in onCreate. Every other method reaches its views through it, so none of them may
     * run before onCreate.
     */
    public Main2Binding binding;
    /**
     * Year limits for the active calendar. Only updateYearRange writes them.
     */
    public int minYear;
    public int maxYear;

    /**
     * Returns the month length in the calendar chosen by CalendarUtil.activeCalendar (2 Gregorian, 6
     * Hijri, 21 Ethiopian, as set by the select methods). Any other value gives 0.
     */
    public static final int daysInMonth(int year, int month) {
        switch (CalendarUtil.activeCalendar) {
            case 2:
                return CalendarUtil.gregorianMonthLength(year, month);
            case 6:
                return CalendarUtil.islamicMonthLength(year, month);
            case 21:
                return CalendarUtil.ethiopicMonthLength(year, month);
            default:
                return 0;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CalendarUtil.fixDisplayScale(this);
        // The layout is inflated with no parent and not attached. Its root then becomes the
        // content view, and this has to happen before any binding field is read.
        final Main2Binding mainBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.main2, null, false);
        this.binding = mainBinding;
        setContentView(mainBinding.getRoot());
        // The helper is kept in a static field and then fetched through getDbHelper, so it must be
        // assigned before the first readDefaults.
        CalendarUtil.defaultsDbHelper = new CalendarDatabaseHelper(this, "EthiopianCal.db", null, 3);
        ArrayList<CalendarSettings> list = CalendarUtil.getDbHelper().readDefaults();
        // An empty Defaults table means no settings row exists yet. One row is inserted with the
        // current language index and fixed values, and the table is read again so that list.get(0)
        // below has an element. HAd 3 later becomes an offset of 0 once 3 is subtracted.
        if (list.size() == 0) {
            SQLiteOpenHelper dbHelper = CalendarUtil.getDbHelper();
            int lastInput = CalendarUtil.currentLanguageIndex();
            SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("Lan", Integer.valueOf(lastInput));
            contentValues.put("HTp", 0);
            contentValues.put("HAd", 3);
            contentValues.put("FDW", 1);

            writableDatabase.insert("Defaults", null, contentValues);
            list = CalendarUtil.getDbHelper().readDefaults();
        }
        // Only the first stored row is used.
        CalendarSettings calendarSettings = list.get(0);
        CalendarUtil.applySettings(calendarSettings);
        // These are read from defaultSettings after applySettings, so the order of these lines
        // matters.
        CalendarUtil.firstDayOfWeek = CalendarUtil.defaultSettings.firstDayOfWeek;
        CalendarUtil.degreeMode = CalendarUtil.defaultSettings.hijriType;

        int defaultHijriOffset = CalendarUtil.defaultSettings.hijriAdjustment;
        // The stored adjustment is shifted by 3 and limited to -3..3 days.
        int hijriOffset = defaultHijriOffset - 3;
        // Stored 0 gives -3 and stored 7 gives 4, which is clamped to 3.
        if (hijriOffset < -3) {
            hijriOffset = -3;
        } else if (hijriOffset > 3) {
            hijriOffset = 3;
        }
        CalendarUtil.hijriOffset = hijriOffset;
        // The counter is static, so it survives while the process lives. It equals 1 only on the
        // first onCreate after the process starts or after Exit resets it. Later re-creations keep
        // the current selectedDate instead of jumping to today.
        int i2 = CalendarUtil.launchCount + 1;
        CalendarUtil.launchCount = i2;

        if (i2 == 1) {
            startActivity(new Intent(this, StartupActivity.class));
            // lastInput is set before setToday because updateDisplay formats every date with it.
            CalendarUtil.lastInput = CalendarUtil.languageCode(CalendarUtil.loadDefaultSetting());
            applyLocale();
            setToday();
        }

        // Overall date limits as Julian days: Hijri 1/1/1000 in mode 0, up to Gregorian 31
        // December 9999.
        CalendarUtil.minDate = CalendarConverter.islamicToJulianDay(1000, 1, 1, 0);
        CalendarUtil.maxDate = CalendarConverter.toJulianDay(9999, 12, 31);
        updateYearRange();

        Main2Binding binding = this.binding;

        // Every listener gets this activity and an integer. The integer is the only thing that
        // tells one listener from another, so each view's number must stay as it is.
        binding.ethiopianButton.setOnClickListener(new ButtonClickListener3(this, 0));

        binding.hijriButton.setOnClickListener(new ButtonClickListener3(this, 2));

        binding.gregorianButton.setOnClickListener(new ButtonClickListener3(this, 6));

        binding.ethiopianDateText.setOnClickListener(new ButtonClickListener3(this, 7));
        binding.ethiopianNameText.setOnClickListener(new ButtonClickListener3(this, 8));
        binding.ethiopianInfoText.setOnClickListener(new ButtonClickListener3(this, 9));
        binding.hijriDateText.setOnClickListener(new ButtonClickListener3(this, 10));
        binding.hijriNameText.setOnClickListener(new ButtonClickListener3(this, 12));
        binding.hijriInfoText.setOnClickListener(new ButtonClickListener3(this, 13));
        binding.gregorianDateText.setOnClickListener(new ButtonClickListener3(this, 14));
        binding.gregorianNameText.setOnClickListener(new ButtonClickListener3(this, 11));
        binding.gregorianInfoText.setOnClickListener(new ButtonClickListener3(this, 15));
        binding.dayBackButton.setOnClickListener(new ButtonClickListener3(this, 16));
        binding.dayForwardButton.setOnClickListener(new ButtonClickListener3(this, 17));
        binding.weekBackButton.setOnClickListener(new ButtonClickListener3(this, 18));
        binding.weekForwardButton.setOnClickListener(new ButtonClickListener3(this, 19));
        binding.monthBackButton.setOnClickListener(new ButtonClickListener3(this, 20));
        binding.monthForwardButton.setOnClickListener(new ButtonClickListener3(this, 21));
        binding.yearBackButton.setOnClickListener(new ButtonClickListener3(this, 22));
        binding.yearForwardButton.setOnClickListener(new ButtonClickListener3(this, 1));
        binding.nowButton.setOnClickListener(new ButtonClickListener3(this, 3));
        binding.previousButton.setOnClickListener(new ButtonClickListener3(this, 4));
        binding.nextButton.setOnClickListener(new ButtonClickListener3(this, 5));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main3, menu);
        // The two title arrays are indexed in the same order as the findItem calls below, so they
        // must keep the same length and order. Arabic is used only when lastInput is exactly "ar".
        String[] titlesEn = {"Settings *", "Other form", "App share", "App rating", "Other apps", "About app", "Exit"};
        String[] titlesAr = {"الضبط *", "نموذج آخر", "مشاركة التطبيق", "تقييم التطبيق", "تطبيقات أخرى", "عن التطبيق", "خروج"};
        String[] titles = CalendarUtil.lastInput.equals("ar") ? titlesAr : titlesEn;

        // Each lookup is guarded, so a menu resource without one of the items just skips that
        // title.
        if (menu != null) {
            MenuItem sub = menu.findItem(R.id.mnuSetting);
            if (sub != null) sub.setTitle(titles[0]);
        }
        if (menu != null) {
            MenuItem sub = menu.findItem(R.id.mnuMain1);
            if (sub != null) sub.setTitle(titles[1]);
        }
        if (menu != null) {
            MenuItem sub = menu.findItem(R.id.mnuShare);
            if (sub != null) sub.setTitle(titles[2]);
        }
        if (menu != null) {
            MenuItem sub = menu.findItem(R.id.mnuRate);
            if (sub != null) sub.setTitle(titles[3]);
        }
        if (menu != null) {
            MenuItem sub = menu.findItem(R.id.mnuOtherApps);
            if (sub != null) sub.setTitle(titles[4]);
        }
        if (menu != null) {
            MenuItem sub = menu.findItem(R.id.mnuAbout);
            if (sub != null) sub.setTitle(titles[5]);
        }
        if (menu != null) {
            MenuItem menuItem = menu.findItem(R.id.mnuExit);
            if (menuItem != null) menuItem.setTitle(titles[6]);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.mnuSetting /* 2131296551 */:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            case R.id.mnuMain1 /* 2131296550 */:
                startActivity(new Intent(this, Main1Activity.class));
                return true;
            case R.id.mnuShare /* 2131296547 */:
                // The share text is an Arabic or English header followed by the store listing
                // address for this package. The address gets lastInput as its hl parameter.
                String shareText = ("ar".equals(CalendarUtil.lastInput) ? "تطبيق التقويم الإثيوبي للأندرويد\nبرمجة (Example Developer)\n\nمحول بين ثلاثة تقاويم:\n• التقويم الإثيوبي.\n• التقويم الهجري القمري.\n• التقويم الميلادي الجريجوري.\n" : "Ethiopian calendar app for Android\nDesigned by (Example Developer)\n\nConvertor among three calendars:\n• Ethiopian calendar.\n• Hijri Lunar calendar.\n• Gregorian calendar.\n") + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=" + CalendarUtil.lastInput;
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                // The chooser makes the user pick a target app each time.
                startActivity(Intent.createChooser(shareIntent, "Share using"));
                return true;
            case R.id.mnuRate /* 2131296546 */:
                String packageName = getPackageName();
                String url = "https://play.google.com/store/apps/details?id=" + packageName + "&hl=" + CalendarUtil.lastInput;
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return true;
            case R.id.mnuOtherApps /* 2131296549 */:
                String appsUrl = "https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl=" + CalendarUtil.lastInput;
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appsUrl)));
                return true;
            case R.id.mnuAbout /* 2131296545 */:
                startActivity(new Intent(this, AboutActivity.class));
                return true;
            case R.id.mnuExit /* 2131296548 */:
                // Resetting the counter makes the next onCreate behave like a first launch again:
                // it shows the startup screen and selects today.
                CalendarUtil.launchCount = 0;
                // finishAndRemoveTask is followed by System.exit. The throw and the finally run
                // only if exit returns or an earlier call throws, and the throw stops this case
                // from falling through to default.
                try {
                    finishAndRemoveTask();
                    System.exit(0);
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                } finally {
                    finish();
                }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The stored language index is mapped to a code such as "ar", which all later text choices
        // compare against.
        CalendarUtil.lastInput = CalendarUtil.languageCode(CalendarUtil.loadDefaultSetting());

        // The app locale is switched only when the stored language differs from the current index.
        // Index 0 uses defaultLocale and every other index uses alternateLocale.
        if (CalendarUtil.loadDefaultSetting() != CalendarUtil.currentLanguageIndex()) {
            switch (CalendarUtil.loadDefaultSetting()) {
                case 0:
                    Object obj = AppLocales.defaultLocale.get();
                    setAppLocale((Locale) obj);
                    break;
                case 1:
                    Object obj2 = AppLocales.alternateLocale.get();
                    setAppLocale((Locale) obj2);
                    break;
                default:
                    Object obj3 = AppLocales.alternateLocale.get();
                    setAppLocale((Locale) obj3);
                    break;
            }
        }
        applyLocale();

        CalendarSelection calendarSelection = CalendarConverter.state;
        String str3;
        // A "DatePicker" source means a picked date is waiting in the shared state. It is turned
        // into Gregorian text by calendarType: 2 takes dateText as it is, 6 converts from Hijri
        // using degreeMode and subtracts hijriOffset (the reverse of the addition in
        // updateDisplay), and 21 converts from Ethiopian. Any other type leaves the string empty.
        if ("DatePicker".equals(calendarSelection.source)) {
            String str = "";
            switch (calendarSelection.calendarType) {
                case 2:
                    str = calendarSelection.dateText;
                    break;
                case 6:
                    str = CalendarConverter.julianDayToText(CalendarConverter.islamicToJulianDay(calendarSelection.year, calendarSelection.month, calendarSelection.day, CalendarUtil.degreeMode) - CalendarUtil.hijriOffset);
                    break;
                case 21:
                    str = CalendarConverter.julianDayToText(CalendarUtil.ethiopicToJulianDay(calendarSelection.year, calendarSelection.month, calendarSelection.day));
                    break;
            }
            // reorderArabicDate makes the first 10 characters year-first, year/MM/DD, as
            // parseDateInto reads them. For example, "15/03/2024" gives "2024/03/15".
            str3 = CalendarConverter.reorderArabicDate(CalendarUtil.leftChars(10, str));
            Main2Binding binding = this.binding;
            binding.gregorianDateText.setText(CalendarConverter.convertLocaleDate(str3, CalendarUtil.lastInput));
            // Marking the state as Gregorian text input means the same picked date is not
            // converted again on the next resume.
            calendarSelection.source = "txtCal3Date";
            calendarSelection.calendarType = 2;
            // The state is filled from year-first text, and its year, month and day are then read
            // to rebuild selectedDate.
            CalendarConverter.parseDateInto(str3);
        } else {
            str3 = "";
        }
        // With no picked date, the state is rebuilt from the current selectedDate. Both paths
        // therefore leave it as Gregorian.
        if (str3.equals("")) {
            String julianDayToText = CalendarConverter.reorderArabicDate(CalendarConverter.julianDayToText(CalendarUtil.selectedDate));
            calendarSelection.source = "txtCal3Date";
            calendarSelection.calendarType = 2;
            CalendarConverter.parseDateInto(julianDayToText);
        }

        // selectedDate is recomputed from the state's Gregorian fields before redrawing.
        CalendarUtil.selectedDate = CalendarConverter.toJulianDay(calendarSelection.year, calendarSelection.month, calendarSelection.day);
        updateDisplay();
        // This runs after updateDisplay because getSelectedDay parses the text that was just
        // written.
        CalendarUtil.wantedDay = getSelectedDay();

        // Restore last selected calendar.
        switch (CalendarUtil.activeCalendar) {
            case 2:
                selectGregorianCalendar();
                break;
            case 6:
                selectHijriCalendar();
                break;
            case 21:
                selectEthiopianCalendar();
                break;
        }
    }

    // --- Main Calendar Selection ---

    public final void selectEthiopianCalendar() {
        // activeCalendar is set first because updateYearRange and getSelectedDay both read it.
        CalendarUtil.activeCalendar = 21;
        // The year limits are set for the new calendar before the day is read from its text.
        updateYearRange();
        CalendarUtil.wantedDay = getSelectedDay();
        // The active calendar's three texts turn white and the other six turn black. The three
        // select methods differ only in the calendar number and which group is white.
        int color1 = getResources().getColor(R.color.white);
        int color2 = getResources().getColor(R.color.black);
        Main2Binding binding = this.binding;
        binding.ethiopianDateText.setTextColor(color1);
        binding.ethiopianNameText.setTextColor(color1);
        binding.ethiopianInfoText.setTextColor(color1);
        binding.hijriDateText.setTextColor(color2);
        binding.hijriNameText.setTextColor(color2);
        binding.hijriInfoText.setTextColor(color2);
        binding.gregorianDateText.setTextColor(color2);
        binding.gregorianNameText.setTextColor(color2);
        binding.gregorianInfoText.setTextColor(color2);
    }

    /**
     * Same steps as the Ethiopian selection, with calendar 6 and the Hijri texts in white.
     */
    public final void selectHijriCalendar() {
        CalendarUtil.activeCalendar = 6;
        updateYearRange();
        CalendarUtil.wantedDay = getSelectedDay();
        int color1 = getResources().getColor(R.color.white);
        int color2 = getResources().getColor(R.color.black);
        Main2Binding binding = this.binding;
        binding.ethiopianDateText.setTextColor(color2);
        binding.ethiopianNameText.setTextColor(color2);
        binding.ethiopianInfoText.setTextColor(color2);
        binding.hijriDateText.setTextColor(color1);
        binding.hijriNameText.setTextColor(color1);
        binding.hijriInfoText.setTextColor(color1);
        binding.gregorianDateText.setTextColor(color2);
        binding.gregorianNameText.setTextColor(color2);
        binding.gregorianInfoText.setTextColor(color2);
    }

    /**
     * Same steps with calendar 2 and the Gregorian texts in white.
     */
    public final void selectGregorianCalendar() {
        CalendarUtil.activeCalendar = 2;
        updateYearRange();
        CalendarUtil.wantedDay = getSelectedDay();
        int color1 = getResources().getColor(R.color.white);
        int color2 = getResources().getColor(R.color.black);
        Main2Binding binding = this.binding;
        binding.ethiopianDateText.setTextColor(color2);
        binding.ethiopianNameText.setTextColor(color2);
        binding.ethiopianInfoText.setTextColor(color2);
        binding.hijriDateText.setTextColor(color2);
        binding.hijriNameText.setTextColor(color2);
        binding.hijriInfoText.setTextColor(color2);
        binding.gregorianDateText.setTextColor(color1);
        binding.gregorianNameText.setTextColor(color1);
        binding.gregorianInfoText.setTextColor(color1);
    }

    // --- Helpers ---

    public final int getSelectedDay() {
        // Any activeCalendar other than 2, 6 or 21 parses this "0" and returns 0.
        String str = "0";
        int i2 = CalendarUtil.activeCalendar;
        if (i2 == 2) {
            Main2Binding binding = this.binding;
            // Only the first two characters of the text after fixDateOrder are parsed as an int.
            str = CalendarUtil.leftChars(2, CalendarConverter.fixDateOrder(binding.gregorianDateText.getText().toString()));
        } else if (i2 == 6) {
            Main2Binding binding2 = this.binding;
            str = CalendarUtil.leftChars(2, CalendarConverter.fixDateOrder(binding2.hijriDateText.getText().toString()));
        } else if (i2 == 21) {
            Main2Binding binding3 = this.binding;
            str = CalendarUtil.leftChars(2, CalendarConverter.fixDateOrder(binding3.ethiopianDateText.getText().toString()));
        }
        return Integer.parseInt(str);
    }

    /**
     * These are the year limits of the active calendar. Any other activeCalendar leaves the previous
     * limits, 0 before the first call.
     */
    public final void updateYearRange() {
        int i2 = CalendarUtil.activeCalendar;
        // Gregorian 1591–9999, Hijri 1000–9666, Ethiopian 1308–9716.
        if (i2 == 2) {
            this.minYear = 1591;
            this.maxYear = 9999;
        } else if (i2 == 6) {
            this.minYear = 1000;
            this.maxYear = 9666;
        } else if (i2 == 21) {
            this.minYear = 1308;
            this.maxYear = 9716;
        }
    }

    public final void applyLocale() {
        // The first defaults row is read again on every call, so a language or setting saved
        // elsewhere shows up on the next resume.
        CalendarUtil.applySettings(CalendarUtil.getDbHelper().readDefaults().get(0));
        CalendarUtil.lastInput = CalendarUtil.languageCode(CalendarUtil.defaultSettings.language);

        // When the stored language differs from the current index, a Locale is made from the code
        // and set both as the JVM default and in the resources configuration.
        if (CalendarUtil.loadDefaultSetting() != CalendarUtil.currentLanguageIndex()) {
            String lastInput = CalendarUtil.lastInput;
            Locale locale = new Locale(lastInput);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }

        String[] strArr_en = {"Ethiopian Calendar", "Ethiopian", "Hijri Lunar", "Gregorian", "Day", "Week", "Month", "Year", "Now"};
        String[] strArr_ar = {"التقويم الإثيوبي", "إثيوبي شمسي", "هجري قمري", "ميلادي جريجوري", "يوم", "أسبوع", "شهر", "سنة", "الآن"};

        // The code is taken from the current language index after any locale change, and it picks
        // the label set.
        CalendarUtil.lastInput = CalendarUtil.languageCode(CalendarUtil.currentLanguageIndex());
        String[] strArr = CalendarUtil.lastInput.equals("ar") ? strArr_ar : strArr_en;
        // In degree mode 1 a degree sign is joined to the Hijri name; any other mode adds nothing.
        String degree = CalendarUtil.degreeMode == 1 ? "°" : "";

        Main2Binding binding = this.binding;
        setTitle(strArr[0]);
        binding.ethiopianNameText.setText(strArr[1]);
        binding.hijriNameText.setText(TextJoiner.join(strArr[2], degree));
        binding.gregorianNameText.setText(strArr[3]);
        binding.dayLabel.setText(strArr[4]);
        binding.weekLabel.setText(strArr[5]);
        binding.monthLabel.setText(strArr[6]);
        binding.yearLabel.setText(strArr[7]);
        binding.nowButton.setText(strArr[8]);
    }

    public final void setToday() {
        // Today comes from the device clock in the system default time zone.
        LocalDate now = LocalDate.now();
        CalendarUtil.selectedDate = CalendarConverter.toJulianDay(now.getYear(), now.getMonthValue(), now.getDayOfMonth());
        updateDisplay();
        CalendarUtil.wantedDay = getSelectedDay();
    }

    public final void updateDisplay() {
        // All three texts come from the one selectedDate. Each section below parses back the text
        // written above it, so the setText calls must come first.
        Main2Binding binding = this.binding;

        // Ethiopian display
        String computedDate = CalendarConverter.convertLocaleDate(CalendarUtil.julianDayToEthiopic(CalendarUtil.selectedDate), CalendarUtil.lastInput);
        binding.ethiopianDateText.setText(computedDate);

        // Hijri display
        String hijriDate = CalendarConverter.convertLocaleDate(CalendarConverter.julianToIslamicText(CalendarUtil.degreeMode, CalendarUtil.selectedDate + CalendarUtil.hijriOffset), CalendarUtil.lastInput);
        binding.hijriDateText.setText(hijriDate);

        // Gregorian display
        String gregorianDate = CalendarConverter.convertLocaleDate(CalendarConverter.julianDayToText(CalendarUtil.selectedDate), CalendarUtil.lastInput);
        binding.gregorianDateText.setText(gregorianDate);

        // Day of Week
        String gregDate = CalendarConverter.reorderArabicDate(binding.gregorianDateText.getText().toString());
        int dayOfWeek = CalendarConverter.weekdayOf(CalendarConverter.toJulianDay(Integer.parseInt(CalendarUtil.midChars(gregDate, 1, 4)), Integer.parseInt(CalendarUtil.midChars(gregDate, 6, 2)), Integer.parseInt(CalendarUtil.midChars(gregDate, 9, 2))));
        binding.weekdayText.setText(CalendarConverter.weekdayName(dayOfWeek, CalendarUtil.lastInput, false));

        // Correction text
        String correctionText = CalendarUtil.lastInput.equals("ar") ? "ضبط الهجري القمري" : "Lunar Hijri setting";
        // Worked example: -2 becomes -2.0, its absolute value prints as "2.0", dropping the last
        // two characters leaves "2", and the result is "Lunar Hijri setting (-2)". An offset of
        // zero shows nothing.
        double hijriOffset = CalendarUtil.hijriOffset + 0.0;
        String offsetText;
        if (hijriOffset == 0.0) {
            offsetText = "";
        } else {
            String sign = hijriOffset < 0.0 ? "-" : "+";
            String absoluteOffset = String.valueOf(Math.abs(hijriOffset));
            // Drop the trailing ".0" of the number.
            String bracketedOffset = "(" + sign + CalendarUtil.leftChars(absoluteOffset.length() - 2, absoluteOffset) + ")";
            offsetText = StringHelper.trim(correctionText + " " + bracketedOffset).toString();
        }
        binding.hijriSettingText.setText(offsetText);

        // Ethiopian info
        String ethDate = CalendarConverter.reorderArabicDate(binding.ethiopianDateText.getText().toString());
        // Year and month are read from the year-first Ethiopian text in the same positions as the
        // Gregorian one. A leap flag below 1 is shown as a 365-day year.
        int currentYear = Integer.parseInt(CalendarUtil.midChars(ethDate, 1, 4));
        int currentMonth = Integer.parseInt(CalendarUtil.midChars(ethDate, 6, 2));
        int leapYearEthiopic = CalendarUtil.isLeapYearEthiopic(currentYear);
        String monthName = CalendarUtil.ethiopicMonthName(currentMonth, CalendarUtil.lastInput);
        int monthDays = CalendarUtil.ethiopicMonthLength(currentYear, currentMonth);
        String ethiopicDetails = CalendarUtil.lastInput.equals("ar")
                ? monthName + " " + monthDays + " يوم ، سنة " + (leapYearEthiopic < 1 ? "بسيطة 365" : "كبيسة 366") + " يوم"
                : monthName + " " + monthDays + " days, " + (leapYearEthiopic < 1 ? "simple year 365" : "leap year 366") + " days";
        binding.ethiopianInfoText.setText(ethiopicDetails);

        // Hijri info
        String hijriDateInfo = CalendarConverter.reorderArabicDate(binding.hijriDateText.getText().toString());
        // The Hijri year type is shown as 354 days when the flag is below 1 and 355 days
        // otherwise.
        int currentYear2 = Integer.parseInt(CalendarUtil.midChars(hijriDateInfo, 1, 4));
        int currentMonth2 = Integer.parseInt(CalendarUtil.midChars(hijriDateInfo, 6, 2));
        int leapYearIslamic = CalendarConverter.isLeapYearIslamic(currentYear2);
        String monthName2 = CalendarUtil.islamicMonthName(currentMonth2, CalendarUtil.lastInput, true);
        int monthDays2 = CalendarUtil.islamicMonthLength(currentYear2, currentMonth2);
        String hijriDetails = CalendarUtil.lastInput.equals("ar")
                ? monthName2 + " " + monthDays2 + " يوم ، سنة " + (leapYearIslamic < 1 ? "بسيطة 354" : "كبيسة 355") + " يوم"
                : monthName2 + " " + monthDays2 + " days, " + (leapYearIslamic < 1 ? "simple year 354" : "leap year 355") + " days";
        binding.hijriInfoText.setText(hijriDetails);

        // Gregorian info
        String gregDateInfo = CalendarConverter.reorderArabicDate(binding.gregorianDateText.getText().toString());
        // The Gregorian month and year type come from the same parsed year and month, with 365 or
        // 366 days.
        int currentYear3 = Integer.parseInt(CalendarUtil.midChars(gregDateInfo, 1, 4));
        int currentMonth3 = Integer.parseInt(CalendarUtil.midChars(gregDateInfo, 6, 2));
        int isLeapYear = CalendarConverter.isLeapYear(currentYear3);
        String monthName3 = CalendarUtil.gregorianMonthName(currentMonth3, CalendarUtil.lastInput, true);
        int monthDays3 = CalendarUtil.gregorianMonthLength(currentYear3, currentMonth3);
        String gregorianDetails = CalendarUtil.lastInput.equals("ar")
                ? monthName3 + " " + monthDays3 + " يوم ، سنة " + (isLeapYear < 1 ? "بسيطة 365" : "كبيسة 366") + " يوم"
                : monthName3 + " " + monthDays3 + " days, " + (isLeapYear < 1 ? "simple year 365" : "leap year 366") + " days";
        binding.gregorianInfoText.setText(gregorianDetails);
    }
}
