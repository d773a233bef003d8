package calendar;

import android.view.View;

import com.renbelix.ethiopiancal.DatePickerActivity;

/**
 * The date picker's Close: nothing is handed back.
 */
public final class ButtonClickListener2 implements View.OnClickListener {

	private final DatePickerActivity activity;

	public ButtonClickListener2(DatePickerActivity activity, int code) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
