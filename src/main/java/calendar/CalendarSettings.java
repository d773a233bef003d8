package calendar;

/**
 * One row of the Defaults table: Lan, HTp, HAd, FDW.
 */
public final class CalendarSettings {

	/**
	 * 0 Arabic, 1 English, as languageCode maps it.
	 */
	public int language;
	public int hijriType;
	/**
	 * The Hijri adjustment in days, stored 3 higher.
	 */
	public int hijriAdjustment;
	/**
	 * 1 Sunday to 7 Saturday.
	 */
	public int firstDayOfWeek;

	public CalendarSettings(int language, int hijriType, int hijriAdjustment, int firstDayOfWeek) {
		this.language = language;
		this.hijriType = hijriType;
		this.hijriAdjustment = hijriAdjustment;
		this.firstDayOfWeek = firstDayOfWeek;
	}
}
