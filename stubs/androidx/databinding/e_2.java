// Stand-in for part of the data-binding runtime, which no registry here serves.
package androidx.databinding;

import android.view.LayoutInflater;

/**
 * Inflates a layout and binds its views.
 */
public final class e_2 {

	private e_2() {
	}

	public static ViewDataBinding O(LayoutInflater inflater, int layoutId) {
		return b.a.getDataBinder(inflater.inflate(layoutId, null, false), layoutId);
	}
}
