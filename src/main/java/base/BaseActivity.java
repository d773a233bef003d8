package base;

import android.content.res.Configuration;

import java.util.Locale;

import ui.BaseAppActivity;

public class BaseActivity extends BaseAppActivity {

	/**
	 * Makes the locale the default one and the resources' configuration.
	 */
	public final void setAppLocale(Locale locale) {
		Locale.setDefault(locale);
		Configuration configuration = getResources().getConfiguration();
		configuration.setLocale(locale);
		getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
	}
}
