// Stand-in for AppCompat's activity, which no registry here serves.
package ui;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.WindowDecorActionBar;

/**
 * A plain Activity whose support action bar is the window's own one.
 */
public class BaseAppActivity extends Activity {

	private WindowDecorActionBar supportActionBar;

	/**
	 * The window's action bar, or null when the theme has none.
	 */
	public ActionBar getSupportActionBar() {
		if (supportActionBar == null && getActionBar() != null) {
			supportActionBar = new WindowDecorActionBar(getActionBar());
		}
		return supportActionBar;
	}
}
