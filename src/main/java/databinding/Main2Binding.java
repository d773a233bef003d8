/*
 * Holds typed references to the views of the main2 layout, each looked up once by id from the root
 * view given to the constructor. The main screen and its tests use these public fields to write
 * and read each calendar's date, name and info texts, the weekday and the step labels, and to
 * click the calendar, step, now, previous and next buttons. The fields are final, so a binding
 * stays tied to the one view tree it was built from.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renbelix.ethiopiancal.R;

/**
 * The views of layout main2 (Main2Activity).
 */
public final class Main2Binding extends ViewDataBinding {

	/**
	 * One button per calendar; in the tests, clicking the Gregorian one makes it the active
	 * calendar, CalendarUtil.activeCalendar 2, and moves the highlight to its texts.
	 */
	public final Button ethiopianButton;
	public final Button hijriButton;
	public final Button gregorianButton;
	/**
	 * Each calendar has a date text, a name text and an info text; tapping a date text opens the
	 * date picker, and an info text shows the month's and year's lengths, such as "Tahsas 30 days,
	 * leap year 366 days".
	 */
	public final TextView ethiopianDateText;
	public final TextView ethiopianNameText;
	public final TextView ethiopianInfoText;
	public final TextView hijriDateText;
	public final TextView hijriNameText;
	public final TextView hijriInfoText;
	/**
	 * Shown empty on a first launch with the default settings, as MainScreenTest checks.
	 */
	public final TextView hijriSettingText;
	public final TextView gregorianDateText;
	public final TextView gregorianNameText;
	public final TextView gregorianInfoText;
	public final TextView weekdayText;
	/**
	 * Each label goes with a back and a forward button for the same unit; the tests use the
	 * buttons to step all three dates by a day, week, month or year.
	 */
	public final TextView dayLabel;
	public final TextView weekLabel;
	public final TextView monthLabel;
	public final TextView yearLabel;
	public final Button dayBackButton;
	public final Button dayForwardButton;
	public final Button weekBackButton;
	public final Button weekForwardButton;
	public final Button monthBackButton;
	public final Button monthForwardButton;
	public final Button yearBackButton;
	public final Button yearForwardButton;
	public final Button nowButton;
	public final Button previousButton;
	public final Button nextButton;

	/**
	 * findViewById searches only root's own tree and gives null for an id not found there, so a
	 * field is null when the inflated layout lacks that view.
	 */
	public Main2Binding(View root) {
		super(root);
		ethiopianButton = root.findViewById(R.id.ethiopianButton);
		hijriButton = root.findViewById(R.id.hijriButton);
		gregorianButton = root.findViewById(R.id.gregorianButton);
		ethiopianDateText = root.findViewById(R.id.ethiopianDateText);
		ethiopianNameText = root.findViewById(R.id.ethiopianNameText);
		ethiopianInfoText = root.findViewById(R.id.ethiopianInfoText);
		hijriDateText = root.findViewById(R.id.hijriDateText);
		hijriNameText = root.findViewById(R.id.hijriNameText);
		hijriInfoText = root.findViewById(R.id.hijriInfoText);
		hijriSettingText = root.findViewById(R.id.hijriSettingText);
		gregorianDateText = root.findViewById(R.id.gregorianDateText);
		gregorianNameText = root.findViewById(R.id.gregorianNameText);
		gregorianInfoText = root.findViewById(R.id.gregorianInfoText);
		weekdayText = root.findViewById(R.id.weekdayText);
		dayLabel = root.findViewById(R.id.dayLabel);
		weekLabel = root.findViewById(R.id.weekLabel);
		monthLabel = root.findViewById(R.id.monthLabel);
		yearLabel = root.findViewById(R.id.yearLabel);
		dayBackButton = root.findViewById(R.id.dayBackButton);
		dayForwardButton = root.findViewById(R.id.dayForwardButton);
		weekBackButton = root.findViewById(R.id.weekBackButton);
		weekForwardButton = root.findViewById(R.id.weekForwardButton);
		monthBackButton = root.findViewById(R.id.monthBackButton);
		monthForwardButton = root.findViewById(R.id.monthForwardButton);
		yearBackButton = root.findViewById(R.id.yearBackButton);
		yearForwardButton = root.findViewById(R.id.yearForwardButton);
		nowButton = root.findViewById(R.id.nowButton);
		previousButton = root.findViewById(R.id.previousButton);
		nextButton = root.findViewById(R.id.nextButton);
	}
}
