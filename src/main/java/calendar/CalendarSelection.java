package calendar;

/**
 * The date handed between the screens and filled by CalendarConverter.parseDateInto.
 */
public final class CalendarSelection {

	public String source;
	/**
	 * 2 Gregorian, 6 Hijri, 21 Ethiopian.
	 */
	public int calendarType;
	/**
	 * Year-first text, year/MM/DD.
	 */
	public String dateText;
	public int year;
	public int month;
	public int day;
	public double hour;
	public int minute;
	public double second;
}
