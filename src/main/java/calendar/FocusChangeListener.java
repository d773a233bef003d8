package calendar;

import android.view.View;

import com.renbelix.ethiopiancal.Main1Activity;

/**
 * A field of the converter screen: leaving it converts from its calendar, codes 4, 5, 6
 * Ethiopian, 7, 8, 0 Hijri and 1, 2, 3 Gregorian.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {

	private final Main1Activity activity;
	private final int code;

	public FocusChangeListener(Main1Activity activity, int code) {
		this.activity = activity;
		this.code = code;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			return;
		}
		switch (code) {
			case 4:
			case 5:
			case 6:
				activity.convertFromEthiopianSolar();
				break;
			case 7:
			case 8:
			case 0:
				activity.convertFromHijri();
				break;
			default:
				activity.updateFromGregorian();
		}
		activity.showDayDetails();
	}
}
