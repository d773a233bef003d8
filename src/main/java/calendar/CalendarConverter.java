/*
 * Converts between Gregorian dates, a serial day count, day numbers offset from that serial, and
 * Islamic dates, and formats them as text. gregorianToEpochDay makes a serial where 30/12/1899 is
 * 0; toJulianDay adds 2415018, and the Islamic and weekday code works on those day numbers.
 * julianDayToText and julianToIslamicText turn day numbers back into DD/MM/year text.
 * parseDateInto splits date text or a serial into the shared state object, which has no locking.
 * The arithmetic uses the floor and modulo helpers in CalendarUtils rather than Java's truncating
 * operators.
 */
package calendar;

import android.text.Editable;

import text.StringHelper;
import util.NumberHelper;

public abstract class CalendarConverter {

	/**
	 * Single shared instance; parseDateInto overwrites its fields in place, so readers see the
	 * latest parse.
	 */
	public static final CalendarSelection state;

	static {
		CalendarSelection calendarDefaults = new CalendarSelection();
		calendarDefaults.source = "";
		calendarDefaults.calendarType = 0;
		calendarDefaults.dateText = "";
		calendarDefaults.year = 0;
		calendarDefaults.month = 0;
		calendarDefaults.day = 0;
		calendarDefaults.hour = 0.0d;
		calendarDefaults.minute = 0;
		calendarDefaults.second = 0.0d;
		state = calendarDefaults;
	}

	/**
	 * Counts whole 400-, 100- and 4-year blocks before the year (146097, 36524 and 1461 days),
	 * adds 365.25 days per leftover year truncated, then the days before the month and the day;
	 * subtracting 693594 makes 30/12/1899 day 0. Example 1/1/1900: 584388 + 73048 + 35064 + 1095 =
	 * 693595, plus 0 + 1 - 693594 gives 2.
	 */
	public static final long gregorianToEpochDay(int year, int month, int day) {
		int leapDay = isLeapYear(year);
		int yearIndex = year - 1;
		int monthIndex = month - 1;
		int cycles400 = CalendarUtils.floorToInt(yearIndex / 400.0d);
		int yearsIn400 = yearIndex - (cycles400 * 400);
		int centuries = CalendarUtils.floorToInt(yearsIn400 / 100.0d);
		int yearsInCentury = yearsIn400 - (centuries * 100);
		int cycles4 = CalendarUtils.floorToInt(yearsInCentury / 4.0d);
		long days = (long) (cycles4 * 1461.0d + (centuries * 36524.0d + cycles400 * 146097.0d))
				+ (int) NumberHelper.truncate((yearsInCentury - (cycles4 * 4)) * 365.25d);
		// January to March use fixed offsets, later months 30.6 days each from March rounded, so
		// April gives 59 + 31 = 90 and December 59 + 275 = 334.
		int monthOffset;
		if (monthIndex == 0) {
			monthOffset = 0;
		} else if (monthIndex == 1) {
			monthOffset = 31;
		} else if (monthIndex == 2) {
			monthOffset = 59;
		} else {
			monthOffset = 59 + (int) Math.rint((month - 3) * 30.6d);
		}
		// The leap day counts from March on (monthIndex 2 and above), so January and February
		// dates are the same in any year.
		return (long) (days + (monthOffset + (monthIndex <= 1 ? 0 : leapDay)) + day - 693594.0d);
	}

	/**
	 * Clamps the field's number to min..max and pads it with padYear when asYear is set, else to
	 * two digits; with 1..12, "15" gives "12" and blank text gives "01". Non-blank text goes
	 * straight to Integer.parseInt, which throws NumberFormatException on anything but a plain
	 * signed integer, surrounding spaces included.
	 */
	public static final String clampedNumberText(Editable editable, int min, int max, boolean asYear) {
		int value;
		boolean hasText = false;
		if (editable != null) {
			for (int index = 0; index < editable.length(); index++) {
				char ch = editable.charAt(index);
				if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
					hasText = true;
					break;
				}
			}
		}
		if (hasText) {
			value = Integer.parseInt(editable.toString());
		} else {
			// blank input falls back to 1, or to the minimum when 1 is out of range
			value = 1;
			if (min > 1 || 1 > max) {
				value = min;
			}
		}
		if (value < min) {
			return asYear ? CalendarUtils.padYear(min) : CalendarUtils.padTwoDigits(min);
		}
		if (value > max) {
			return asYear ? CalendarUtils.padYear(max) : CalendarUtils.padTwoDigits(max);
		}
		return asYear ? CalendarUtils.padYear(value) : CalendarUtils.padTwoDigits(value);
	}

	/**
	 * Uses reorderArabicDate for the "ar" code and fixDateOrder for any other; a null language
	 * throws.
	 */
	public static final String convertLocaleDate(String inDate, String language) {
		return language.equals("ar") ? reorderArabicDate(inDate) : fixDateOrder(inDate);
	}

	/**
	 * 1/1/1900, serial 2, gives 2415020; julianDayToText subtracts the same constant.
	 */
	public static final long toJulianDay(int year, int month, int day) {
		return (long) (gregorianToEpochDay(year, month, day) + 0.0d + 2415018.0d);
	}

	/**
	 * Adds 10631 days per whole 30-year cycle, 354.367 days per earlier year in the cycle rounded,
	 * 29.51 days per earlier month rounded and the day to 1948437 plus the offset, which is
	 * clamped to 0 or 1. Example 1/1/1 with offset 0 gives 1948438.
	 */
	public static final long islamicToJulianDay(int year, int month, int day, int offset) {
		if (offset < 0) {
			offset = 0;
		} else if (offset > 1) {
			offset = 1;
		}
		double yearIndex = year - 1;
		int cycles = CalendarUtils.floorToInt(yearIndex / 30.0d);
		double days = Math.rint((int) CalendarUtils.floatMod(yearIndex, 30.0d, false) * 354.367d) + cycles * 10631 + day;
		return (long) (Math.rint((month - 1) * 29.51d) + days + (offset + 1948437));
	}

	/**
	 * Turns year/MM/DD into DD/MM/year when slashes sit three and six characters from the end, so
	 * "2024/05/09" gives "09/05/2024"; the year may have any length, and other text is returned
	 * unchanged.
	 */
	public static final String fixDateOrder(String inDate) {
		int length = inDate.length();
		if (CalendarUtils.midChars(inDate, length - 2, 1).equals("/") && CalendarUtils.midChars(inDate, length - 5, 1).equals("/")) {
			return CalendarUtils.midChars(inDate, length - 1, 2) + "/" + CalendarUtils.midChars(inDate, length - 4, 2) + "/" + CalendarUtils.midChars(inDate, 1, length - 6);
		}
		return inDate;
	}

	public static final String julianDayToText(long julianDay) {
		return epochToDateTime(julianDay + 0.0d - 2415018.0d, true);
	}

	/**
	 * Inverse of islamicToJulianDay with the same clamp. The year in the cycle is estimated at 354
	 * days, capped at 29 and stepped back when its rounded start is not before the day; the month
	 * is estimated at 29.5 days, capped at 11 and stepped back the same way. Example 1948438 with
	 * offset 0: day 1 of year 0, month 0, giving "01/01/0001".
	 */
	public static final String julianToIslamicText(int offset, long julianDay) {
		if (offset < 0) {
			offset = 0;
		} else if (offset > 1) {
			offset = 1;
		}
		double days = julianDay - (offset + 1948437.0d);
		int cycles = CalendarUtils.floorToInt((days - 1.0d) / 10631);
		double daysInCycle = days - (cycles * 10631);
		int yearInCycle = (int) NumberHelper.truncate((daysInCycle - 1) / 354.0d);
		if (yearInCycle > 29) {
			yearInCycle = 29;
		}
		if (Math.rint(yearInCycle * 354.367d) >= daysInCycle) {
			yearInCycle--;
		}
		double dayOfYear = daysInCycle - Math.rint(yearInCycle * 354.367d);
		int monthIndex = (int) NumberHelper.truncate(dayOfYear / 29.5d);
		if (monthIndex > 11) {
			monthIndex = 11;
		}
		double monthStart;
		for (monthStart = Math.rint(monthIndex * 29.51d); monthStart >= dayOfYear; monthStart = Math.rint(monthIndex * 29.51d)) {
			monthIndex--;
		}
		return CalendarUtils.padTwoDigits((int) (dayOfYear - monthStart)) + "/" + CalendarUtils.padTwoDigits(monthIndex + 1) + "/" + CalendarUtils.padYear((cycles * 30) + yearInCycle + 1);
	}

	/**
	 * Moves a DD/MM/year date at the front to year/MM/DD and keeps the time part with its leading
	 * space, so "09/05/2024 10:00" gives "2024/05/09 10:00"; text without slashes at positions 3
	 * and 6 comes back unchanged.
	 */
	public static final String reorderArabicDate(String inDate) {
		String timePart;
		String datePart;
		int spacePosition = CalendarUtils.indexOf1Based(inDate, " ");
		if (spacePosition > 0) {
			datePart = CalendarUtils.leftChars(spacePosition - 1, inDate);
			timePart = CalendarUtils.midChars(inDate, spacePosition, -1);
		} else {
			timePart = "";
			datePart = inDate;
		}
		return (CalendarUtils.midChars(datePart, 3, 1).equals("/") && CalendarUtils.midChars(datePart, 6, 1).equals("/")) ? CalendarUtils.midChars(datePart, 7, -1) + "/" + CalendarUtils.midChars(datePart, 4, 2) + "/" + CalendarUtils.midChars(datePart, 1, 2) + timePart : inDate;
	}

	/**
	 * The whole part of serial is a day count, the inverse of gregorianToEpochDay, and the fraction
	 * is the time of day. Serial 0 gives 30/12/1899 and 0.5 gives 12:00:00. The time comes from
	 * the absolute fraction, so negative serials still print a positive time. The output is
	 * DD/MM/year HH:MM:SS, with the year not padded.
	 */
	public static final String epochToDateTime(double serial, boolean dateOnly) {
		short[] monthStarts = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334, 365, 396};
		// The time is rounded to whole seconds first, so a fraction a hair below a minute, an hour
		// or midnight carries into it; a whole day carries into the date.
		double daySeconds = Math.rint(Math.abs(CalendarUtils.signedFraction(serial)) * 86400.0d);
		double hours = daySeconds % 86400.0d / 3600.0d;
		// Adding 693594 makes 01/01/0001 day 1, undoing gregorianToEpochDay; a time rounded up to
		// a full day adds one day here.
		double dayNumber = NumberHelper.truncate(serial) + NumberHelper.truncate(daySeconds / 86400.0d) + 693594.0d;
		int cycles400 = CalendarUtils.floorToInt((dayNumber - 1.0d) / 146097.0d);
		double daysIn400 = dayNumber - cycles400 * 146097.0d;
		int centuries = (int) ((daysIn400 - 1.0d) / 36524.0d);
		int yearsIn4 = 3;
		// The last day of a 400-year cycle gives century 4; the cap keeps it as the leap day of
		// the fourth century.
		if (centuries > 3) {
			centuries = 3;
		}
		double daysInCentury = daysIn400 - centuries * 36524.0d;
		int cycles4 = CalendarUtils.floorToInt((daysInCentury - 1.0d) / 1461.0d);
		double daysIn4 = daysInCentury - cycles4 * 1461.0d;
		int years = CalendarUtils.floorToInt((daysIn4 - 1.0d) / 365.0d);
		// years is 4 on day 1461 of a four-year block, its leap day, which therefore stays in year
		// 3.
		if (years <= 3) {
			yearsIn4 = years;
		}
		double dayOfYear = daysIn4 - yearsIn4 * 365.0d;
		int year = cycles4 * 4 + (centuries * 100 + cycles400 * 400) + yearsIn4 + 1;
		// Day 60 gives estimate 2; March starts after day 59 in a common year, so 01/03, but after
		// day 60 in a leap year, so the loop steps back to February and gives 29/02.
		int monthIndex = (int) Math.rint((dayOfYear - 1) / 29.5d);
		if (monthIndex < 0) {
			monthIndex = 0;
		} else if (monthIndex > 11) {
			monthIndex = 11;
		}
		int leapDay = isLeapYear(year);
		double monthStart;
		// step back until the month starts before the day of the year
		while (true) {
			monthStart = monthStarts[monthIndex] + (monthIndex > 1 ? leapDay : 0);
			if (!(monthStart >= dayOfYear) || monthIndex <= 0) {
				break;
			}
			monthIndex--;
		}
		int month = monthIndex + 1;
		String date = CalendarUtils.padTwoDigits((int) (dayOfYear - monthStart)) + "/" + CalendarUtils.padTwoDigits(month) + "/" + year;
		double hour = 0.0d;
		double second;
		int minute;
		if (hours == 0.0d) {
			second = 0.0d;
			minute = 0;
		} else {
			hour = NumberHelper.truncate(hours);
			// Minute and second come from the whole seconds, so they stay within 0..59.
			minute = (int) (daySeconds % 3600.0d / 60.0d);
			second = daySeconds % 60.0d;
		}
		String dateTime = date + " " + CalendarUtils.padTwoDigits((int) hour) + ":" + CalendarUtils.padTwoDigits(minute) + ":" + CalendarUtils.padTwoDigits((int) second);
		// Dropping the last nine characters removes the space and HH:MM:SS.
		return dateOnly ? CalendarUtils.leftChars(dateTime.length() - 9, dateTime) : dateTime;
	}

	/**
	 * Returns 1 for a 355-day year and 0 for a 354-day one, so callers can add it. Year 1 gives
	 * 0 and year 2 gives 1.
	 */
	public static final int isLeapYearIslamic(int year) {
		int yearInCycle = (int) CalendarUtils.floatMod((double) year - 1, 30.0d, false);
		return (int) (Math.rint((yearInCycle + 1) * 354.367d) - Math.rint(yearInCycle * 354.367d) - 354);
	}

	/**
	 * Index 0 is a placeholder so months 1..12 index directly; other values throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final String arabicMonthName(int month) {
		return new String[]{"", "كانون الثاني", "شباط", "آذار", "نيسان", "أيار", "حزيران", "تموز", "آب", "أيلول", "تشرين الأول", "تشرين الثاني", "كانون الأول"}[month];
	}

	/**
	 * Fills the shared state from either year/MM/DD HH:MM:SS text or a numeric serial. Only an
	 * exact empty string leaves the state untouched. Malformed text throws NumberFormatException
	 * after dateText and possibly some other fields have been written.
	 */
	public static void parseDateInto(Object inDate) {
		if (inDate.equals("")) {
			return;
		}
		String string = StringHelper.trim(inDate.toString()).toString();
		CalendarSelection calendarDefaults = state;
		calendarDefaults.dateText = string;
		if (!CalendarUtils.isNumeric(string)) {
			// A date without a space gets a midnight time so the fixed offsets below find a time
			// part.
			if (CalendarUtils.indexOf1Based(string, " ") == 0) {
				string = string + " 00:00:00";
			}
			int minusSign = CalendarUtils.leftChars(1, string).equals("-") ? 1 : 0;
			// The year runs up to the first slash, a leading minus included; the other fields sit
			// at fixed offsets after it. Example "2024/05/09 10:30:15": year length 4, then month
			// at 6, day 9, hour 12, minute 15, second 18.
			int yearLength = ((CalendarUtils.indexOf1Based(string, "/") - 1) - minusSign) + minusSign;
			calendarDefaults.year = Integer.parseInt(CalendarUtils.midChars(string, 1, yearLength));
			calendarDefaults.month = Integer.parseInt(CalendarUtils.midChars(string, yearLength + 2, 2));
			calendarDefaults.day = Integer.parseInt(CalendarUtils.midChars(string, yearLength + 5, 2));
			calendarDefaults.hour = Double.parseDouble(CalendarUtils.midChars(string, yearLength + 8, 2));
			calendarDefaults.minute = Integer.parseInt(CalendarUtils.midChars(string, yearLength + 11, 2));
			calendarDefaults.second = Double.parseDouble(CalendarUtils.midChars(string, yearLength + 14, 2));
			return;
		}
		if (CalendarUtils.isNumeric(string)) {
			// A numeric string is read as a serial, formatted with its time, then read back from
			// DD/MM/year HH:MM:SS with the year from position 7 up to the space.
			String dateTime = epochToDateTime(Double.parseDouble(string), false);
			if (CalendarUtils.indexOf1Based(dateTime, " ") == 0) {
				dateTime = dateTime + " 00:00:00";
			}
			int spacePosition = CalendarUtils.indexOf1Based(dateTime, " ");
			calendarDefaults.year = Integer.parseInt(CalendarUtils.midChars(dateTime, 7, spacePosition - 7));
			calendarDefaults.month = Integer.parseInt(CalendarUtils.midChars(dateTime, 4, 2));
			calendarDefaults.day = Integer.parseInt(CalendarUtils.midChars(dateTime, 1, 2));
			calendarDefaults.hour = Double.parseDouble(CalendarUtils.midChars(dateTime, spacePosition + 1, 2));
			calendarDefaults.minute = Integer.parseInt(CalendarUtils.midChars(dateTime, spacePosition + 4, 2));
			calendarDefaults.second = Double.parseDouble(CalendarUtils.midChars(dateTime, spacePosition + 7, 2));
		}
	}

	/**
	 * Maps dayNumber to 1..7 by floor remainder with 0 as 7, so 1 is Sunday, 7 and 0 are Saturday
	 * and -1 is Friday. Short Arabic names drop the first two characters; short English names keep
	 * three letters.
	 */
	public static final String weekdayName(int dayNumber, String language, boolean shortName) {
		int weekday = 7;
		int remainder = dayNumber - (CalendarUtils.floorToInt((double) dayNumber / 7) * 7);
		if (remainder != 0) {
			weekday = remainder;
		}
		if (language.equals("ar")) {
			String[] arabicNames = {"", "الأحد", "الاثنين", "الثلاثاء", "الأربعاء", "الخميس", "الجمعة", "السبت"};
			String arabicName = arabicNames[weekday];
			return shortName ? CalendarUtils.midChars(arabicName, 3, -1) : arabicName;
		}
		String[] englishNames = {"", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
		String englishName = englishNames[weekday];
		return shortName ? CalendarUtils.leftChars(3, englishName) : englishName;
	}

	/**
	 * Gives 1..7 with 7 in place of 0 from the serial day; 2415020, serial 2 for 1/1/1900, gives
	 * 2, which weekdayName calls Monday.
	 */
	public static int weekdayOf(long julianDay) {
		return (int) CalendarUtils.floatMod(julianDay + 0.0d - 2415018.0d, 7.0d, true);
	}

	/**
	 * Returns 0 or 1 so callers can add it: 2024 and 2000 give 1, 2023 and 1900 give 0.
	 */
	public static final int isLeapYear(int year) {
		double value = year + 0.0d;
		if (CalendarUtils.floatMod(value, 4.0d, false) != 0.0d || CalendarUtils.floatMod(value, 100.0d, false) == 0.0d) {
			return CalendarUtils.floatMod(value, 400.0d, false) == 0.0d ? 1 : 0;
		}
		return 1;
	}
}
