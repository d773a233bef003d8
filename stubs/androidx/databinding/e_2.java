package androidx.databinding;

import android.view.LayoutInflater;

/**
 * Stand-in for the data-binding runtime's inflate call: inflates the layout and binds its views.
 */
public final class e_2 {

	private e_2() {
	}

	public static ViewDataBinding O(LayoutInflater inflater, int layoutId) {
		return b.a.getDataBinder(inflater.inflate(layoutId, null, false), layoutId);
	}
}
