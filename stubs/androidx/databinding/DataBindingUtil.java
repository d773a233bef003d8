// Stand-in for part of the data-binding runtime, which no registry here serves.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates a layout and binds its views.
 */
public final class DataBindingUtil {

	private static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

	private DataBindingUtil() {
	}

	@SuppressWarnings("unchecked")
	public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
		return (T) mapper.getDataBinder(inflater.inflate(layoutId, parent, attachToParent), layoutId);
	}
}
