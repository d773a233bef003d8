/*
 * Static helpers that the converter relies on: month lengths and names for the Gregorian, Islamic
 * and Ethiopic calendars, Ethiopic day-number conversion, floor and floor-based modulo built on a
 * fractional-part check, and 1-based slicing and zero padding for building and splitting
 * DD/MM/year text. Public static fields hold app-wide mutable values, including a settings object
 * that applySettings overwrites in place and a database helper that must be assigned before
 * getDbHelper or loadDefaultSetting runs. fixDisplayScale pins the font scale and picks a density
 * bucket for an activity.
 */
package calendar;

import android.content.res.Configuration;
import android.util.DisplayMetrics;

import java.math.BigDecimal;
import java.util.Locale;

import text.StringHelper;
import ui.BaseAppActivity;
import util.NumberHelper;

public abstract class CalendarUtils {

	/**
	 * Never assigned here; getDbHelper throws IllegalStateException while it is null.
	 */
	public static CalendarDatabaseHelper defaultsDbHelper;
	/**
	 * applySettings copies into this object instead of replacing it, so any held reference sees
	 * new values.
	 */
	public static final CalendarSettings defaultSettings = new CalendarSettings(0, 0, 3, 1);

	public static int activeCalendar = 21;
	public static int lastYear;
	public static int lastDay;
	public static int lastHour;
	public static int lastMinute;
	public static long lastTimestamp;
	public static String lastInput = "";
	public static int lastMonth;
	public static long lastEpochDay;
	public static long lastJulianDay;
	public static int degreeMode;
	public static int hijriOffset;
	public static int launchCount;
	public static int wantedDay;
	public static int firstDayOfWeek;
	public static long minDate;
	public static long maxDate;
	public static long selectedDate;

	/**
	 * Both bounds are inclusive; when min exceeds max nothing is in range.
	 */
	public static boolean isInRange(long value, long min, long max) {
		return min <= value && value <= max;
	}

	/**
	 * Months below 13 have 30 days; month 13 and above get 5, or 6 when isLeapYearEthiopic gives
	 * 1.
	 */
	public static final int ethiopicMonthLength(int year, int month) {
		int dayCount = isLeapYearEthiopic(year) + 5;
		if (month < 13) {
			return 30;
		}
		return dayCount;
	}

	/**
	 * Index 0 is a placeholder so months 1..13 index directly.
	 */
	public static final String ethiopicMonthName(int month, String language) {
		if (language.equals("ar")) {
			return new String[]{"", "مسكرم", "طقمت", "هدار", "تاهساس", "طر", "يكاتيت", "مغابيت", "ميازيا", "غنبوت", "سني", "هملي", "نهاسي", "باغمي"}[month];
		}
		return new String[]{"", "Meskerem", "Tikimt", "Hidar", "Tahsas", "Tir", "Yakatit", "Maggabit", "Miyazya", "Ginbot", "Sene", "Hamle", "Nehasa", "Pagume"}[month];
	}

	/**
	 * Returns a month length: odd months have 30 days, even months 29, and month 12 has 29 plus
	 * the extra day from isLeapYearIslamic.
	 */
	public static final int islamicMonthLength(int year, int month) {
		int lastMonthLength = CalendarConverter.isLeapYearIslamic(year) + 29;
		if (month == 12) {
			return lastMonthLength;
		}
		return ((int) floatMod(month, 2.0d, false)) + 29;
	}

	public static final String islamicMonthName(int month, String language, boolean shortName) {
		if (language.equals("ar")) {
			return new String[]{"", "محرم", "صفر", "ربيع الأول", "ربيع الآخر", "جمادى الأولى", "جمادى الآخرة", "رجب", "شعبان", "رمضان", "شوال", "ذو القعدة", "ذو الحجة"}[month];
		}
		return shortName ? new String[]{"", "Muharram", "Sa-far", "Rabi-I", "Rabi-II", "Jumada-I", "Jumada-II", "Ra-jab", "Shabaan", "Ramadhan", "Shawwal", "Dhul-Qedah", "Dhul-Hijjah"}[month] : new String[]{"", "Muharram", "Sa-far", "Rabeul-Awwal", "Rabeul-Aakhar", "Jumada Al-Oola", "Jumada Al-Aakhirah", "Ra-jab", "Shabaan", "Ramadhan", "Shawwal", "Dhul-Qedah", "Dhul-Hijjah"}[month];
	}

	/**
	 * A month outside 1..12 gives 0 rather than throwing.
	 */
	public static final int gregorianMonthLength(int year, int month) {
		switch (month) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				return 31;
			case 2:
				return CalendarConverter.isLeapYear(year) + 28;
			case 4:
			case 6:
			case 9:
			case 11:
				return 30;
			default:
				return 0;
		}
	}

	/**
	 * With "ar" and withLevantineName set, the second Arabic name follows in parentheses; other
	 * languages get English and ignore the flag.
	 */
	public static final String gregorianMonthName(int month, String language, boolean withLevantineName) {
		if (language.equals("ar")) {
			String name = new String[]{"", "يناير", "فبراير", "مارس", "أبريل", "مايو", "يونيو", "يوليو", "أغسطس", "سبتمبر", "أكتوبر", "نوفمبر", "ديسمبر"}[month];
			return withLevantineName ? name + " (" + CalendarConverter.arabicMonthName(month) + ")" : name;
		}
		return new String[]{"", "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"}[month];
	}

	/**
	 * Checks the first two letters of the default locale's language: "ar" gives 0, anything else
	 * 1, matching languageCode.
	 */
	public static final int currentLanguageIndex() {
		String language = Locale.getDefault().getLanguage();
		String prefix = leftChars(2, language);
		if (prefix.equals("ar")) {
			return 0;
		}
		return 1;
	}

	/**
	 * Copies the first stored entry into defaultSettings and returns its language.
	 */
	public static final int loadDefaultSetting() {
		applySettings(getDbHelper().readDefaults().get(0));
		return defaultSettings.language;
	}

	public static final void applySettings(CalendarSettings calendarSettings) {
		CalendarSettings calendarSettings2 = defaultSettings;
		calendarSettings2.language = calendarSettings.language;
		calendarSettings2.hijriType = calendarSettings.hijriType;
		calendarSettings2.hijriAdjustment = calendarSettings.hijriAdjustment;
		calendarSettings2.firstDayOfWeek = calendarSettings.firstDayOfWeek;
	}

	public static final void fixDisplayScale(BaseAppActivity baseAppActivity) {
		Configuration configuration = baseAppActivity.getResources().getConfiguration();
		configuration.fontScale = 1.0f;
		DisplayMetrics displayMetrics = baseAppActivity.getResources().getDisplayMetrics();
		baseAppActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density;
		int xdpi = (int) baseAppActivity.getResources().getDisplayMetrics().xdpi;
		// Buckets the horizontal dpi: 1..120 gives 120, 121..160 gives 160, 161..240 gives 240,
		// 241..320 gives 320, 321..480 gives 480, 481..640 gives 640, and anything else 0; xdpi
		// 300 gives 320.
		configuration.densityDpi = (1 > xdpi || xdpi >= 121) ? (121 > xdpi || xdpi >= 161) ? (161 > xdpi || xdpi >= 241) ? (241 > xdpi || xdpi >= 321) ? (321 > xdpi || xdpi >= 481) ? (481 > xdpi || xdpi >= 641) ? 0 : 640 : 480 : 320 : 240 : 160 : 120;
		baseAppActivity.getBaseContext().getResources().updateConfiguration(configuration, displayMetrics);
	}

	/**
	 * Takes the digits after the point from the plain, non-exponent text and gives them the
	 * value's sign: -2.25 yields ".25", then "0.25", then -0.25, and 3.0 gives 0. NaN and
	 * infinities make BigDecimal throw NumberFormatException.
	 */
	public static final double signedFraction(double value) {
		int sign = value < 0.0d ? -1 : 1;
		String plain = new BigDecimal(String.valueOf(value)).toPlainString();
		int dotPosition = indexOf1Based(plain, ".");
		return Double.parseDouble(dotPosition > 0 ? "0".concat(midChars(plain, dotPosition, -1)) : "0.0") * sign;
	}

	public static final CalendarDatabaseHelper getDbHelper() {
		CalendarDatabaseHelper calendarDatabaseHelper = defaultsDbHelper;
		if (calendarDatabaseHelper != null) {
			return calendarDatabaseHelper;
		}
		throw new IllegalStateException("lateinit property defaultsDBHelper has not been initialized");
	}

	/**
	 * 0 maps to "ar", any other index to "en".
	 */
	public static final String languageCode(int index) {
		return index != 0 ? "en" : "ar";
	}

	/**
	 * Adds 365.25 days per year inside the four-year block truncated, 1461 per block, 30 per
	 * earlier month and the day to 1724219, less 365. Example 1/1/1: 365 + 0 - 365 + 0 + 1 +
	 * 1724219 = 1724220.
	 */
	public static final long ethiopicToJulianDay(int year, int month, int day) {
		double yearValue = year;
		int cycles = floorToInt(yearValue / 4.0d);
		return (long) (NumberHelper.truncate(((int) floatMod(yearValue + 0.0d, 4.0d, false)) * 365.25d) + cycles * 1461.0d - 365.0d + (month - 1) * 30 + day + 1724219.0d);
	}

	// 1-based position of the text, 0 when it is not found
	public static final int indexOf1Based(String string, String search) {
		return string.indexOf(search, 0) + 1;
	}

	/**
	 * Subtracts 1 from the truncated value when the value is negative with a fraction, so -2.5
	 * gives -3 while -3.0 gives -3 and 2.7 gives 2.
	 */
	public static final int floorToInt(double value) {
		return (int) (signedFraction(value) == 0.0d || !(value < 0.0d) ? NumberHelper.truncate(value) : NumberHelper.truncate(value) - 1);
	}

	/**
	 * Accepts anything Double.parseDouble does, surrounding whitespace, exponents, "NaN" and
	 * "Infinity" included.
	 */
	public static final boolean isNumeric(String string) {
		try {
			Double.parseDouble(string.toString());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Years such as 3, 7 and 11, where year + 1 divides by 4, give 1.
	 */
	public static final int isLeapYearEthiopic(int year) {
		return floatMod(year + 1.0d, 4.0d, false) == 0.0d ? 1 : 0;
	}

	public static final String leftChars(int count, String inText) {
		int length = inText.length();
		return StringHelper.substring(inText, NumberHelper.until(0, count > length ? length : count));
	}

	// 1-based substring; a count of -1 takes the rest of the text
	public static final String midChars(String inText, int start, int count) {
		int length = inText.length();
		// A start outside 1..length, a count of 0 or one below -1 gives an empty string; a count
		// past the end is cut to the rest, so midChars("2024/05", 6, 5) gives "05".
		if (start < 1 || start > length || count == 0 || count < -1) {
			return "";
		}
		if (count == -1) {
			count = (length - start) + 1;
		}
		int end = start + count;
		if (end - 1 > length) {
			count = (length - start) + 1;
		}
		int startIndex = start - 1;
		return StringHelper.substring(inText, NumberHelper.until(startIndex, count + startIndex));
	}

	/**
	 * The remainder takes the divisor's sign, so floatMod(-1, 7) gives 6; with divisorForZero a
	 * zero result becomes the divisor, as weekdayOf uses for 1..7, and a zero divisor returns the
	 * dividend.
	 */
	public static final double floatMod(double dividend, double divisor, boolean divisorForZero) {
		if (divisor != 0.0d) {
			dividend -= floorToInt(dividend / divisor) * divisor;
		}
		if (dividend == 0.0d && divisorForZero) {
			return divisor;
		}
		return dividend;
	}

	/**
	 * Negatives and values of 10 or more print unchanged, so -5 gives "-5".
	 */
	public static final String padTwoDigits(int value) {
		Object padded;
		if (value < 0 || value >= 10) {
			padded = Integer.valueOf(value);
		} else {
			padded = "0" + value;
		}
		return padded.toString();
	}

	/**
	 * Inverse of ethiopicToJulianDay. The year within a cycle is clamped to 0..3 and the month
	 * index to 0..12, so the last day of a cycle falls in year 3 and any day past 360 falls in
	 * month 13.
	 */
	public static final String julianDayToEthiopic(long julianDay) {
		// Example 1724220: days 366, cycle 0, year 1, day of year 1, month index 0, giving
		// "01/01/0001", the inverse of ethiopicToJulianDay for 1/1/1.
		long days = julianDay + 365 - 1724219;
		int cycles = floorToInt((days - 1.0d) / 1461);
		long daysInCycle = days - (cycles * 1461);
		int years = floorToInt((daysInCycle - 1.0d) / 365);
		int monthIndex = 0;
		int yearInCycle;
		if (years < 0) {
			yearInCycle = 0;
		} else {
			yearInCycle = years;
		}
		if (years > 3) {
			yearInCycle = 3;
		}
		long dayOfYear = daysInCycle - (yearInCycle * 365);
		int months = floorToInt((dayOfYear - 1.0d) / 30);
		if (months >= 0) {
			monthIndex = months;
		}
		if (months > 12) {
			monthIndex = 12;
		}
		int monthStart = monthIndex * 30;
		int year = (cycles * 4) + yearInCycle;
		monthIndex++;
		return padTwoDigits((int) (dayOfYear - monthStart)) + "/" + padTwoDigits(monthIndex) + "/" + padYear(year);
	}

	/**
	 * Pads the absolute value to four digits with the sign in front: 5 gives "0005", -42 gives
	 * "-0042", and years of four or more digits print unchanged.
	 */
	public static final String padYear(int year) {
		String sign = year < 0 ? "-" : "";
		if (String.valueOf(Math.abs(year)).length() < 4) {
			String padded = "000" + Math.abs(year);
			int length = padded.length();
			return sign.concat(StringHelper.substring(padded, NumberHelper.until(length - (4 > length ? length : 4), length)));
		}
		return String.valueOf(year);
	}
}
