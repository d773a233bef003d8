package com.renbelix.ethiopiancal;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import base.BaseActivity;

import calendar.CalendarUtil;

/**
 * Opened over the main screen on the first launch: the app's name, until a tap closes it.
 */
public final class StartupActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        TextView nameText = new TextView(this);
        nameText.setText(CalendarUtil.lastInput.equals("ar") ? "التقويم الإثيوبي" : "Ethiopian Calendar");
        nameText.setTextSize(32);
        nameText.setGravity(Gravity.CENTER);
        nameText.setOnClickListener(view -> finish());
        setContentView(nameText);
    }
}
