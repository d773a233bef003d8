/*
 * Holds direct references to the date picker layout's views, each found once by id when the
 * binding is built from the inflated root. The fields are public and final, so the picker and its
 * listeners read them without further lookups. The binding only finds views; it sets no text,
 * adapters or click handlers.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renbelix.ethiopiancal.R;

/**
 * The views of layout date_picker (DatePickerActivity); the weekday headers are looked up by name.
 */
public final class DatePickerBinding extends ViewDataBinding {

	/**
	 * These are the grid cells day1 to day37, one field per cell. ButtonClickListener casts a
	 * tapped cell to TextView, which these fields' type matches.
	 */
	public final TextView day1;
	public final TextView day2;
	public final TextView day3;
	public final TextView day4;
	public final TextView day5;
	public final TextView day6;
	public final TextView day7;
	public final TextView day8;
	public final TextView day9;
	public final TextView day10;
	public final TextView day11;
	public final TextView day12;
	public final TextView day13;
	public final TextView day14;
	public final TextView day15;
	public final TextView day16;
	public final TextView day17;
	public final TextView day18;
	public final TextView day19;
	public final TextView day20;
	public final TextView day21;
	public final TextView day22;
	public final TextView day23;
	public final TextView day24;
	public final TextView day25;
	public final TextView day26;
	public final TextView day27;
	public final TextView day28;
	public final TextView day29;
	public final TextView day30;
	public final TextView day31;
	public final TextView day32;
	public final TextView day33;
	public final TextView day34;
	public final TextView day35;
	public final TextView day36;
	public final TextView day37;
	/**
	 * day42 is the only cell kept beyond day37.
	 */
	public final TextView day42;
	/**
	 * These four are the picker's text views other than the grid cells.
	 */
	public final TextView calendarTitle;
	public final TextView yearText;
	public final TextView monthText;
	public final TextView selectedDateText;
	/**
	 * This is the only Spinner in the binding.
	 */
	public final Spinner yearSpinner;
	/**
	 * The six buttons are plain Buttons. Their behaviour comes from listeners attached outside
	 * this class.
	 */
	public final Button prevYearButton;
	public final Button nextYearButton;
	public final Button prevMonthButton;
	public final Button nextMonthButton;
	public final Button resetButton;
	public final Button closeButton;

	/**
	 * The super(root) call must come before any field is set, since Java requires the superclass
	 * constructor call to come first.
	 */
	public DatePickerBinding(View root) {
		super(root);
		// findViewById searches root and its descendants. An id missing from this layout leaves
		// the field null, and a view of another type at that id throws ClassCastException here,
		// because the generic result is cast on assignment.
		day1 = root.findViewById(R.id.day1);
		day2 = root.findViewById(R.id.day2);
		day3 = root.findViewById(R.id.day3);
		day4 = root.findViewById(R.id.day4);
		day5 = root.findViewById(R.id.day5);
		day6 = root.findViewById(R.id.day6);
		day7 = root.findViewById(R.id.day7);
		day8 = root.findViewById(R.id.day8);
		day9 = root.findViewById(R.id.day9);
		day10 = root.findViewById(R.id.day10);
		day11 = root.findViewById(R.id.day11);
		day12 = root.findViewById(R.id.day12);
		day13 = root.findViewById(R.id.day13);
		day14 = root.findViewById(R.id.day14);
		day15 = root.findViewById(R.id.day15);
		day16 = root.findViewById(R.id.day16);
		day17 = root.findViewById(R.id.day17);
		day18 = root.findViewById(R.id.day18);
		day19 = root.findViewById(R.id.day19);
		day20 = root.findViewById(R.id.day20);
		day21 = root.findViewById(R.id.day21);
		day22 = root.findViewById(R.id.day22);
		day23 = root.findViewById(R.id.day23);
		day24 = root.findViewById(R.id.day24);
		day25 = root.findViewById(R.id.day25);
		day26 = root.findViewById(R.id.day26);
		day27 = root.findViewById(R.id.day27);
		day28 = root.findViewById(R.id.day28);
		day29 = root.findViewById(R.id.day29);
		day30 = root.findViewById(R.id.day30);
		day31 = root.findViewById(R.id.day31);
		day32 = root.findViewById(R.id.day32);
		day33 = root.findViewById(R.id.day33);
		day34 = root.findViewById(R.id.day34);
		day35 = root.findViewById(R.id.day35);
		day36 = root.findViewById(R.id.day36);
		day37 = root.findViewById(R.id.day37);
		// day42 is looked up directly after day37, with no fields in between.
		day42 = root.findViewById(R.id.day42);
		calendarTitle = root.findViewById(R.id.calendarTitle);
		yearText = root.findViewById(R.id.yearText);
		monthText = root.findViewById(R.id.monthText);
		selectedDateText = root.findViewById(R.id.selectedDateText);
		// If the view at this id is not a Spinner, the assignment cast throws ClassCastException
		// while the binding is being built.
		yearSpinner = root.findViewById(R.id.yearSpinner);
		prevYearButton = root.findViewById(R.id.prevYearButton);
		nextYearButton = root.findViewById(R.id.nextYearButton);
		prevMonthButton = root.findViewById(R.id.prevMonthButton);
		nextMonthButton = root.findViewById(R.id.nextMonthButton);
		resetButton = root.findViewById(R.id.resetButton);
		closeButton = root.findViewById(R.id.closeButton);
	}
}
