/*
 * Shows the picker's current month number in a short toast when the month name is tapped.
 */
package calendar;

import android.view.View;
import android.widget.Toast;

import com.renbelix.ethiopiancal.DatePickerActivity;

import kotlin.jvm.internal.Ref.IntRef;

/**
 * The date picker's month name: a tap shows the month's number.
 */
public final class MonthNumberClickListener implements View.OnClickListener {

	private final DatePickerActivity activity;
	private final IntRef month;

	public MonthNumberClickListener(DatePickerActivity activity, IntRef month) {
		this.activity = activity;
		this.month = month;
	}

	@Override
	public void onClick(View view) {
		// month.element is read at tap time, so the toast follows the month the arrows have moved
		// to.
		Toast.makeText(activity, String.valueOf(month.element), Toast.LENGTH_SHORT).show();
	}
}
