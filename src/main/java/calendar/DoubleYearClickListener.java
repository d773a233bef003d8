package calendar;

import android.view.View;
import android.widget.Spinner;

import com.renbelix.ethiopiancal.DatePickerActivity;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * A day cell of the date picker, the same as ButtonClickListener's.
 */
public final class DoubleYearClickListener extends ButtonClickListener {

	public DoubleYearClickListener(DatePickerActivity activity, IntRef year, IntRef month, long minDay, long maxDay, ObjectRef selectedView, IntRef textColor, View rootView, IntRef day, IntRef baseYear, IntRef baseMonth, IntRef baseDay, IntRef wantedDay, IntRef spinnerPos, IntRef firstYear, Spinner spinner, IntRef weekday, int code) {
		super(activity, year, month, minDay, maxDay, selectedView, textColor, rootView, day, baseYear, baseMonth, baseDay, wantedDay, spinnerPos, firstYear, spinner, weekday, code);
	}
}
