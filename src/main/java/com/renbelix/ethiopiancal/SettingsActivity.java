package com.renbelix.ethiopiancal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import base.BaseActivity;

import calendar.CalendarConverter;
import calendar.CalendarSettings;
import calendar.CalendarUtil;

/**
 * Shows and edits the Defaults row: language, Hijri type, Hijri adjustment (stored 3 higher) and
 * the first day of the week (1 Sunday to 7 Saturday).
 */
public final class SettingsActivity extends BaseActivity {

    final Spinner[] choices = new Spinner[4];

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String language = CalendarUtil.lastInput;
        boolean arabic = language.equals("ar");
        setTitle(arabic ? "الضبط" : "Settings");
        String[] labels = arabic
                ? new String[]{"اللغة", "نوع الهجري القمري", "ضبط الهجري القمري", "أول أيام الأسبوع"}
                : new String[]{"Language", "Lunar Hijri type", "Lunar Hijri setting", "First day of the week"};
        String[] weekdays = new String[7];
        for (int i = 0; i < 7; i++) {
            weekdays[i] = CalendarConverter.weekdayName(i + 1, language, false);
        }
        String[][] options = {{"العربية", "English"}, {"0", "1"}, {"-3", "-2", "-1", "0", "+1", "+2", "+3"}, weekdays};
        // Each choice's position is its stored value, but the first day of the week counts from 1.
        CalendarSettings row = CalendarUtil.getDbHelper().readDefaults().get(0);
        int[] positions = {row.language, row.hijriType, row.hijriAdjustment, row.firstDayOfWeek - 1};
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < choices.length; i++) {
            TextView label = new TextView(this);
            label.setText(labels[i]);
            layout.addView(label);
            choices[i] = new Spinner(this);
            choices[i].setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, options[i]));
            choices[i].setSelection(positions[i]);
            layout.addView(choices[i]);
        }
        Button saveButton = new Button(this);
        saveButton.setText(arabic ? "حفظ" : "Save");
        saveButton.setOnClickListener(view -> save());
        layout.addView(saveButton);
        setContentView(layout);
    }

    /**
     * Writes the row, then brings the main screen back new, so that its onCreate takes the row.
     */
    private void save() {
        CalendarUtil.getDbHelper().writeDefaults(new CalendarSettings(choices[0].getSelectedItemPosition(), choices[1].getSelectedItemPosition(),
                choices[2].getSelectedItemPosition(), choices[3].getSelectedItemPosition() + 1));
        startActivity(new Intent(this, Main2Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
