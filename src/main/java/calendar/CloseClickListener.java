/*
 * Finishes the date picker and leaves CalendarConverter.state as the opener set it, unlike OK.
 */
package calendar;

import android.view.View;

import com.renbelix.ethiopiancal.DatePickerActivity;

/**
 * The date picker's Close: nothing is handed back.
 */
public final class CloseClickListener implements View.OnClickListener {

	private final DatePickerActivity activity;

	public CloseClickListener(DatePickerActivity activity, int code) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
