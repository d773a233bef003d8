package com.renbelix.ethiopiancal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import calendar.CalendarConverter;
import calendar.CalendarUtil;

import java.time.Duration;
import java.util.Locale;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the screens as the app does. The app's statics live as long as the process, so each
 * test begins as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppScreens {

    @Before
    public void newProcess() {
        CalendarUtil.launchCount = 0;
        CalendarUtil.activeCalendar = 21;
        CalendarConverter.state.source = "";
        Locale.setDefault(Locale.US);
    }

    /**
     * The main screen of the first launch, its startup screen put aside.
     */
    static ActivityController<Main2Activity> startMain() {
        ActivityController<Main2Activity> main = Robolectric.buildActivity(Main2Activity.class).setup();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /**
     * The main screen showing a Gregorian day, as when it comes back to the front.
     */
    static Main2Activity showDay(ActivityController<Main2Activity> main, int year, int month, int day) {
        CalendarUtil.selectedDate = CalendarConverter.toJulianDay(year, month, day);
        return main.pause().resume().get();
    }

    /**
     * Opens the screen that the app asked for last.
     */
    static <T extends Activity> ActivityController<T> open(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * The view that the activity's setContentView was given.
     */
    static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
