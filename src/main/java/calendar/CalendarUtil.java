package calendar;

/**
 * The name the activities use for CalendarUtils; its static members reach through it.
 */
public abstract class CalendarUtil extends CalendarUtils {
}
