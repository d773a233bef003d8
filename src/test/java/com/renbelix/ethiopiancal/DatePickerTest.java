/*
 * Exercises DatePickerActivity as the main screen opens it when one calendar's date text is
 * tapped: the picker shows a grid of day cells, a selected-date line, and year and month controls.
 * The tests check that tapping a day cell selects it while the arrows only browse, and that a
 * blank cell changes nothing. They also cover the Ethiopian thirteenth month, the year dropdown,
 * and OK handing the picked day back to the main screen while Close leaves it as it was, including
 * under a Hijri adjustment. The main screen's controller is kept in a field so a test can resume
 * it after the picker finishes.
 */
package com.renbelix.ethiopiancal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import calendar.CalendarConverter;
import calendar.CalendarUtil;

import databinding.DatePickerBinding;
import databinding.Main2Binding;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class DatePickerTest extends AppScreens {

    /**
     * Lets a test resume the main screen after the picker finishes and read what it now shows.
     */
    private ActivityController<Main2Activity> main;

    /**
     * The picker as the main screen opens it from a date text, the main screen showing a day.
     */
    private DatePickerActivity openOn(int dateTextId, int year, int month, int day) {
        main = startMain();
        showDay(main, year, month, day);
        main.get().findViewById(dateTextId).performClick();
        // The main screen is paused as it would be with the picker in front; open then checks that
        // the activity started was the picker.
        main.pause();
        return open(DatePickerActivity.class).get();
    }

    /**
     * Looks cells day1 to day37 up by resource name and returns the first whose text equals the
     * given text exactly, or null; "5" matches only the cell showing 5, not 15 or 25.
     */
    private static TextView cell(DatePickerBinding picker, String text) {
        for (int i = 1; i <= 37; i++) {
            TextView cell = picker.getRoot().findViewById(picker.getRoot().getResources().getIdentifier("day" + i, "id", "com.renbelix.ethiopiancal"));
            if (cell.getText().toString().equals(text)) {
                return cell;
            }
        }
        return null;
    }

    private static String grid(DatePickerBinding picker) {
        // Joins the year, the month name and the selected-date line, so one assertion shows both
        // what is being browsed and which date is selected.
        return picker.yearText.getText() + " " + picker.monthText.getText() + " " + picker.selectedDateText.getText();
    }

    @Test
    public void tappingADayCommitsItAndABlankCellChangesNothing() {
        DatePickerActivity activity = openOn(R.id.gregorianDateText, 2026, 12, 16);
        assertFalse(activity.getActionBar().isShowing());
        DatePickerBinding picker = activity.getBinding();
        assertEquals("Wed, December  16", picker.selectedDateText.getText().toString());
        assertEquals("Sun", ((TextView) picker.getRoot().findViewById(R.id.week1)).getText().toString());
        // The selected day's cell is drawn in 0xffffffff; after a tap that colour moves to the new
        // cell and leaves the old one.
        assertEquals(0xffffffff, cell(picker, "16").getCurrentTextColor());
        cell(picker, "20").performClick();
        assertEquals(0xffffffff, cell(picker, "20").getCurrentTextColor());
        assertTrue(cell(picker, "16").getCurrentTextColor() != 0xffffffff);
        assertEquals("Sun, December  20", picker.selectedDateText.getText().toString());
        // December 2026 begins on a Tuesday, and the week row starts on Sunday, so day1 is blank
        // and tapping it keeps the selection on the 20th.
        picker.day1.performClick();
        assertEquals("", picker.day1.getText().toString());
        assertEquals("Sun, December  20", picker.selectedDateText.getText().toString());
    }

    @Test
    public void arrowsBrowseWithoutCommittingAndTheDateLineComesBack() {
        DatePickerBinding picker = openOn(R.id.gregorianDateText, 2026, 12, 31).getBinding();
        // Three steps back from December show September, which has no 31st, so the highlight falls
        // on the 30th; a fourth step reaches August, where it is on the 31st again. The selected
        // line keeps 31 December all along because arrows do not select.
        picker.prevMonthButton.performClick();
        picker.prevMonthButton.performClick();
        picker.prevMonthButton.performClick();
        assertEquals("2026 September Thu, December  31", grid(picker));
        assertEquals(0xffffffff, cell(picker, "30").getCurrentTextColor());
        picker.prevMonthButton.performClick();
        assertEquals(0xffffffff, cell(picker, "31").getCurrentTextColor());
        // One year forward and then three months forward: from August 2026 to November 2027.
        picker.nextYearButton.performClick();
        picker.nextMonthButton.performClick();
        picker.nextMonthButton.performClick();
        picker.nextMonthButton.performClick();
        assertEquals("2027 November Thu, December  31", grid(picker));
        // Tapping the selected-date line returns the grid to the month of the selected date.
        picker.selectedDateText.performClick();
        assertEquals("2026 December Thu, December  31", grid(picker));
        cell(picker, "5").performClick();
        picker.day42.performClick();
        assertEquals("2026 December Thu, December  31", grid(picker));
    }

    @Test
    public void ethiopianYearHasThirteenMonths() {
        // 5 September 2026 is 30 Nehasa 2018, the last day of month 12, so the next step shows
        // Pagume, month 13, with the highlight cut to its last day, 5; one more step starts 2019.
        DatePickerBinding picker = openOn(R.id.ethiopianDateText, 2026, 9, 5).getBinding();
        assertEquals("2018 Nehasa Sat, Nehasa  30", grid(picker));
        picker.nextMonthButton.performClick();
        assertEquals("2018 Pagume", picker.yearText.getText() + " " + picker.monthText.getText());
        assertEquals(0xffffffff, cell(picker, "5").getCurrentTextColor());
        picker.nextMonthButton.performClick();
        assertEquals("2019 Meskerem", picker.yearText.getText() + " " + picker.monthText.getText());
    }

    @Test
    public void yearDropdownShowsAndCommitsAndTheMonthNameShowsItsNumber() {
        DatePickerBinding picker = openOn(R.id.hijriDateText, 2026, 12, 16).getBinding();
        // Runs the main looper's pending work, so the spinner has settled before the selection and
        // has acted on it afterwards.
        idle();
        // Position 160 of the year list holds 1453; choosing it selects that year and keeps the
        // month and day, 7 Ra-jab.
        picker.yearSpinner.setSelection(160);
        idle();
        assertEquals("1453 Ra-jab Wed, Ra-jab  7", grid(picker));
        assertEquals("1453", picker.yearSpinner.getSelectedItem());
        // Tapping the month name shows the month's number in a toast, 7 for Ra-jab.
        picker.monthText.performClick();
        assertEquals("7", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void okHandsThePickedDateToTheMainScreen() {
        DatePickerActivity picker = openOn(R.id.hijriDateText, 2026, 12, 16);
        cell(picker.getBinding(), "20").performClick();
        // resetButton acts as OK here: it finishes the picker, and the resumed main screen shows
        // 20 Ra-jab 1448 in all three calendars, with the Hijri date highlighted.
        picker.getBinding().resetButton.performClick();
        assertTrue(picker.isFinishing());
        Main2Binding binding = main.resume().get().binding;
        assertEquals("20/07/1448 20/04/2019 29/12/2026", binding.hijriDateText.getText() + " "
                + binding.ethiopianDateText.getText() + " " + binding.gregorianDateText.getText());
        assertEquals(0xffffffff, binding.hijriDateText.getCurrentTextColor());
    }

    @Test
    public void withAHijriAdjustmentThePickerMeansTheDayThatTheMainScreenShows() {
        main = startMain();
        // With an offset of 1, the main screen shows 8 Ra-jab for 16 December 2026 instead of 7,
        // and the picker opens on that same shown day.
        CalendarUtil.hijriOffset = 1;
        showDay(main, 2026, 12, 16).binding.hijriDateText.performClick();
        main.pause();
        DatePickerBinding picker = open(DatePickerActivity.class).get().getBinding();
        assertEquals("Wed, Ra-jab  8", picker.selectedDateText.getText().toString());
        // The picked 25 is mapped back through the same offset, so it becomes 2 January 2027, one
        // day earlier than the 3 January that follows from the 20 to 29 December mapping seen
        // without an offset.
        cell(picker, "25").performClick();
        picker.resetButton.performClick();
        Main2Binding binding = main.resume().get().binding;
        assertEquals("25/07/1448 02/01/2027 Saturday", binding.hijriDateText.getText() + " "
                + binding.gregorianDateText.getText() + " " + binding.weekdayText.getText());
    }

    @Test
    public void closeLeavesTheMainScreenAsItWas() {
        DatePickerActivity picker = openOn(R.id.ethiopianDateText, 2026, 12, 16);
        cell(picker.getBinding(), "20").performClick();
        // Close finishes the picker without handing back the tapped day: the shared state still
        // names the tapped date text as its source, and the main screen keeps 16/12/2026.
        picker.getBinding().closeButton.performClick();
        assertTrue(picker.isFinishing());
        assertEquals("txtCal1Date", CalendarConverter.state.source);
        assertEquals("16/12/2026", main.resume().get().binding.gregorianDateText.getText().toString());
    }
}
