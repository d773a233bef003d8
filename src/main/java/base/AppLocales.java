package base;

import java.util.Locale;
import java.util.function.Supplier;

import calendar.CalendarUtils;

/**
 * The app's two languages, by the indexes of CalendarUtils.languageCode.
 */
public final class AppLocales {

	public static final Supplier<Locale> defaultLocale = () -> new Locale(CalendarUtils.languageCode(0));
	public static final Supplier<Locale> alternateLocale = () -> new Locale(CalendarUtils.languageCode(1));

	private AppLocales() {
	}
}
