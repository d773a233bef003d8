/*
 * Shows a single TextView with the app's name, its version name from the package manager and a
 * credit line. The text is in Arabic when CalendarUtil.lastInput is "ar", and in English
 * otherwise.
 */
package com.renbelix.ethiopiancal;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import base.BaseActivity;

import calendar.CalendarUtil;

/**
 * The app's name, its version and its developer.
 */
public final class AboutActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is installed while it runs, so this lookup is not expected to
            // fail. The checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        boolean arabic = CalendarUtil.lastInput.equals("ar");
        setTitle(arabic ? "عن التطبيق" : "About app");
        TextView aboutText = new TextView(this);
        aboutText.setText(arabic
                ? "التقويم الإثيوبي\nالإصدار " + versionName + "\nبرمجة (Example Developer)"
                : "Ethiopian Calendar\nVersion " + versionName + "\nDesigned by (Example Developer)");
        setContentView(aboutText);
    }
}
