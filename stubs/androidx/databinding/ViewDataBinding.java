// Stand-in for the data-binding runtime's ViewDataBinding, which no registry here serves.
package androidx.databinding;

import android.view.View;

/**
 * The base of every binding: holds the layout's root view.
 */
public abstract class ViewDataBinding {

	private final View mRoot;

	protected ViewDataBinding(View root) {
		mRoot = root;
	}

	public View getRoot() {
		return mRoot;
	}
}
