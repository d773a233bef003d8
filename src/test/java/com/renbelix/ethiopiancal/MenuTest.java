/*
 * Drives the main screen's options menu under Robolectric and checks where each item leads: the
 * app's own screens, intents handed to other apps, the about text, process exit, and a settings
 * round trip whose saved choices change the main screen and the date picker. The tests rely on the
 * AppScreens helpers startMain, open, content, showDay and idle. They also read the application
 * shadow's queue of started activities, so each menu pick is judged by the intent it left there.
 */
package com.renbelix.ethiopiancal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import calendar.CalendarSettings;
import calendar.CalendarUtil;

import databinding.DatePickerBinding;
import databinding.Main2Binding;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MenuTest extends AppScreens {

    /**
     * Clicks the item, then takes the next intent the application shadow recorded;
     * getNextStartedActivity removes it, so back-to-back picks each see their own intent, and null
     * means the item started nothing.
     */
    private static Intent pick(Main2Activity main, int itemId) {
        shadowOf(main).clickMenuItem(itemId);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void onlyTheFirstLaunchOpensTheStartupScreenAndATapClosesIt() {
        // The first launch of the main screen is the one that opens the startup screen, whose
        // content is a single TextView showing the app name.
        Robolectric.buildActivity(Main2Activity.class).setup();
        StartupActivity startup = open(StartupActivity.class).get();
        TextView name = (TextView) content(startup);
        assertEquals("Ethiopian Calendar", name.getText().toString());
        name.performClick();
        assertTrue(startup.isFinishing());
        // A second launch must start no new screen, which assertNull checks on the
        // started-activity queue.
        Robolectric.buildActivity(Main2Activity.class).setup();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        Main2Activity main = startMain().get();
        // The options menu holds seven items; only two of them open screens inside the app.
        assertEquals(7, shadowOf(main).getOptionsMenu().size());
        assertEquals("Other form", shadowOf(main).getOptionsMenu().findItem(R.id.mnuMain1).getTitle().toString());
        assertEquals(Main1Activity.class.getName(), pick(main, R.id.mnuMain1).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), pick(main, R.id.mnuSetting).getComponent().getClassName());
    }

    @Test
    public void shareRateAndOtherAppsAskOtherApps() {
        Main2Activity main = startMain().get();
        // Share goes through a chooser, so the real send intent sits in its EXTRA_INTENT, and its
        // text ends with a newline plus the store page address.
        Intent chooser = pick(main, R.id.mnuShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhttps://play.google.com/store/apps/details?id=com.renbelix.ethiopiancal&hl=en"));
        Intent rate = pick(main, R.id.mnuRate);
        // Action and data are joined into one string so a failure message shows both at once.
        assertEquals(Intent.ACTION_VIEW + " https://play.google.com/store/apps/details?id=com.renbelix.ethiopiancal&hl=en", rate.getAction() + " " + rate.getData());
        Intent otherApps = pick(main, R.id.mnuOtherApps);
        assertEquals(Intent.ACTION_VIEW + " https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl=en", otherApps.getAction() + " " + otherApps.getData());
    }

    @Test
    public void aboutShowsNameVersionAndDeveloper() {
        shadowOf(startMain().get()).clickMenuItem(R.id.mnuAbout);
        TextView about = (TextView) content(open(AboutActivity.class).get());
        assertEquals("Ethiopian Calendar\nVersion 1.0\nDesigned by (Example Developer)", about.getText().toString());
    }

    @Test
    public void exitEndsTheProcess() {
        Main2Activity main = startMain().get();
        SecurityManager previous = System.getSecurityManager();
        // checkPermission is empty so that installing this manager and every other check still
        // pass, while checkExit throws, turning System.exit into a SecurityException that carries
        // the status instead of stopping the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            shadowOf(main).clickMenuItem(R.id.mnuExit);
            // Reached only if the Exit item never calls System.exit.
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so later tests run without the throwing manager.
            System.setSecurityManager(previous);
        }
        // Both are checked after the exit call was caught: the launch counter is back at 0 and the
        // activity is finishing.
        assertEquals(0, CalendarUtil.launchCount);
        assertTrue(main.isFinishing());
    }

    /**
     * Chooses the four settings by position, saves, and comes back to the new main screen.
     */
    private static ActivityController<Main2Activity> save(ActivityController<Main2Activity> main, int... positions) {
        // Positions go to settings.choices in order; passing fewer than four leaves the remaining
        // dropdowns as they were.
        shadowOf(main.get()).clickMenuItem(R.id.mnuSetting);
        SettingsActivity settings = open(SettingsActivity.class).get();
        for (int i = 0; i < positions.length; i++) {
            settings.choices[i].setSelection(positions[i]);
        }
        // Lets the dropdown selection callbacks run before the save button is pressed.
        idle();
        ViewGroup layout = (ViewGroup) content(settings);
        // The save button is taken to be the last child of the settings root layout.
        layout.getChildAt(layout.getChildCount() - 1).performClick();
        assertTrue(settings.isFinishing());
        // peek, unlike get, leaves the intent queued.
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The old main screen is torn down before a new one opens, as FLAG_ACTIVITY_CLEAR_TOP
        // would do on a device.
        main.pause().stop().destroy();
        return open(Main2Activity.class);
    }

    @Test
    public void savedSettingsShowOnTheMainScreenAndInThePicker() {
        ActivityController<Main2Activity> main = startMain();
        // A fixed Gregorian date keeps the expected Hijri dates stable.
        showDay(main, 2026, 12, 16);
        // Arabic, Hijri type 1, adjustment +1, Monday.
        main = save(main, 0, 1, 4, 1);
        CalendarSettings row = CalendarUtil.getDbHelper().readDefaults().get(0);
        // Language, Hijri type and adjustment are stored as the chosen positions, but first-day
        // position 1 is stored as 2.
        assertEquals("0 1 4 2", row.language + " " + row.hijriType + " " + row.hijriAdjustment + " " + row.firstDayOfWeek);
        Main2Binding binding = main.get().binding;
        assertEquals("التقويم الإثيوبي", main.get().getTitle());
        assertEquals("هجري قمري°", binding.hijriNameText.getText().toString());
        // Type 1 starts the Hijri calendar a day later, and +1 moves the shown date a day on.
        assertEquals("1448/07/07", binding.hijriDateText.getText().toString());
        assertEquals("ضبط الهجري القمري (+1)", binding.hijriSettingText.getText().toString());
        binding.gregorianDateText.performClick();
        DatePickerBinding picker = open(DatePickerActivity.class).get().getBinding();
        assertEquals("اثنين", ((TextView) picker.getRoot().findViewById(R.id.week1)).getText().toString());
        // With Arabic chosen, the next-month button is drawn with the left arrow.
        assertEquals(R.drawable.arrow_left, shadowOf(picker.nextMonthButton.getBackground()).getCreatedFromResId());
        // English, type 0, adjustment +2, Sunday.
        main = save(main, 1, 0, 5, 0);
        binding = main.get().binding;
        assertEquals("Ethiopian Calendar", main.get().getTitle());
        assertEquals("Hijri Lunar", binding.hijriNameText.getText().toString());
        // English writes day/month/year where Arabic wrote year/month/day; since type 1 starts a
        // day later, type 1 gives a base day of 06 and +1 makes 07, while type 0 gives 07 and +2
        // makes 09.
        assertEquals("09/07/1448", binding.hijriDateText.getText().toString());
        assertEquals("Lunar Hijri setting (+2)", binding.hijriSettingText.getText().toString());
    }
}
