// Stand-in for AppCompat's WindowDecorActionBar, which no registry here serves.
package androidx.appcompat.app;

/**
 * Over the window's action bar.
 */
public class WindowDecorActionBar extends ActionBar {

	public boolean mHiddenByApp;
	private final android.app.ActionBar windowActionBar;

	public WindowDecorActionBar(android.app.ActionBar windowActionBar) {
		this.windowActionBar = windowActionBar;
	}

	/**
	 * Hides the bar while the app has hidden it, and shows it otherwise.
	 */
	public void updateVisibility(boolean fromSystem) {
		if (mHiddenByApp) {
			windowActionBar.hide();
		} else {
			windowActionBar.show();
		}
	}
}
