package androidx.databinding;

import android.view.View;

import com.renbelix.ethiopiancal.R;

import databinding.DatePickerBinding;
import databinding.Main2Binding;
import databinding.MainBinding;

/**
 * Maps each layout to its binding, in place of what the data-binding compiler generates.
 */
public final class DataBinderMapperImpl {

	public ViewDataBinding getDataBinder(View root, int layoutId) {
		switch (layoutId) {
			case R.layout.main:
				return new MainBinding(root);
			case R.layout.main2:
				return new Main2Binding(root);
			case R.layout.date_picker:
				return new DatePickerBinding(root);
			default:
				return null;
		}
	}
}
