/*
 * Runs the app interactively under Robolectric: main hands the single test to JUnitCore so the
 * Robolectric runner sets up its sandbox, and run opens the launch intent and then loops show,
 * read a command, act, settle. screens is a stack of activity controllers whose head is the screen
 * commands act on. settle pumps the main looper and turns started intents and finished activities
 * into pushes and pops on that stack. show rebuilds the unnamed list while printing, so a "#N"
 * name given to find always refers to the most recent printout.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as its launcher would: the activity that the manifest's MAIN/LAUNCHER filter
 * names, under Robolectric, and prints what the screen on top shows. Each line of standard input
 * is then one thing a user does, and the screen is printed again (&lt;name&gt; is a view's picture,
 * [white] its text colour):
 * <pre>
 *   tap NAME            tap a view: its id, its text, or #N as printed
 *   type NAME TEXT      put the cursor in a field and type TEXT in place of its text
 *   focus NAME          move the cursor to a view, so the field it leaves loses focus
 *   choose NAME N       pick item N (from 0) of a dropdown
 *   menu [ITEM]         list the options menu, or pick an item by its title or id
 *   back                press Back
 * </pre>
 * start.sh compiles and runs it; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Head of the deque is the top screen; push, pop and peek all work at the head.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Views without an app resource id, in print order; "#N" is index N-1 and stays valid only
     * until the next show clears the list.
     */
    private final List<View> unnamed = new ArrayList<>();
    /**
     * Toasts already printed, compared against ShadowToast's running count so each toast is shown
     * once.
     */
    private int toastCount;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status 0 when the test passed, 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        open(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        settle();
        // Without a console the input is piped, so each line is echoed to make the transcript show
        // the commands.
        boolean typed = System.console() != null;
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        while (true) {
            show();
            System.out.print("> ");
            String line = input.readLine();
            // End of input ends the session.
            if (line == null) {
                System.out.println();
                return;
            }
            if (!typed) {
                System.out.println(line);
            }
            try {
                act(line.trim());
            } catch (RuntimeException e) {
                System.out.println("!! " + e);
            }
            settle();
        }
    }

    private Activity top() {
        return screens.peek().get();
    }

    private void act(String line) {
        // The limit of 3 keeps the typed text whole, so "type email a b" gives words "type",
        // "email" and "a b".
        String[] words = line.split(" ", 3);
        Activity activity = top();
        switch (words[0]) {
            case "tap":
                // tap takes everything after "tap " so view texts containing spaces can be
                // matched.
                View view = find(line.substring(4));
                if (view instanceof EditText) {
                    // A field takes focus before the click, as a real tap would.
                    view.requestFocus();
                }
                view.performClick();
                break;
            case "type":
                EditText field = (EditText) find(words[1]);
                field.requestFocus();
                // With no TEXT the field is emptied.
                field.setText(words.length > 2 ? words[2] : "");
                break;
            case "focus":
                find(words[1]).requestFocus();
                break;
            case "choose":
                ((Spinner) find(words[1])).setSelection(Integer.parseInt(words[2]));
                break;
            case "back":
                activity.onBackPressed();
                break;
            case "menu":
                Menu menu = shadowOf(activity).getOptionsMenu();
                // "menu" alone or followed by one space lists the items; anything longer is an
                // item name starting at index 5.
                if (line.length() <= 5) {
                    for (int i = 0; i < menu.size(); i++) {
                        MenuItem item = menu.getItem(i);
                        System.out.println("  " + activity.getResources().getResourceEntryName(item.getItemId()) + ": " + item.getTitle());
                    }
                    break;
                }
                String name = line.substring(5);
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    // An item matches by its title or by the entry name of its id, as printed by
                    // the listing above.
                    if (name.equals(String.valueOf(item.getTitle())) || name.equals(activity.getResources().getResourceEntryName(item.getItemId()))) {
                        activity.onOptionsItemSelected(item);
                        return;
                    }
                }
                throw new IllegalArgumentException("no menu item " + name);
            default:
                throw new IllegalArgumentException("not understood: " + line);
        }
    }

    /**
     * By id name, then #N as printed, then by the text shown.
     */
    private View find(String name) {
        Activity activity = top();
        // getIdentifier returns 0 for an unknown id name, and findViewById is skipped in that
        // case.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        if (view == null && name.startsWith("#")) {
            view = unnamed.get(Integer.parseInt(name.substring(1)) - 1);
        }
        if (view == null) {
            // Depth-first from the content root; the first TextView whose whole text equals the
            // name wins, so of two views with the same text the earlier child is found.
            view = findText(activity.findViewById(android.R.id.content), name);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + name);
        }
        return view;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs what the taps posted, opens the screens they started and closes the finished ones.
     */
    private void settle() {
        Application application = RuntimeEnvironment.getApplication();
        while (true) {
            // Runs posted work up to 50 ms ahead; the loop handles one intent or one finished
            // screen per pass and stops only when neither is left.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent intent = shadowOf(application).getNextStartedActivity();
            if (intent != null) {
                open(intent);
            } else if (top().isFinishing()) {
                // The finished top is destroyed and the screen below is brought back through
                // restart, resume and window focus, as after Back on a device.
                screens.pop().pause().stop().destroy();
                screens.peek().restart().resume().windowFocusChanged(true);
            } else {
                return;
            }
        }
    }

    private void open(Intent intent) {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // An intent with no component, or one naming another package, is not opened; it is
        // described instead, and for a chooser the wrapped intent is the one shown.
        if (intent.getComponent() == null || !packageName.equals(intent.getComponent().getPackageName())) {
            Intent shown = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
            System.out.println("** another app is asked: " + intent.getAction() + " " + shown.getAction() + " " + shown.getData()
                    + (shown.hasExtra(Intent.EXTRA_TEXT) ? "\n" + shown.getStringExtra(Intent.EXTRA_TEXT) : ""));
            return;
        }
        String className = intent.getComponent().getClassName();
        // Pops until no screen of the target class is left, then a fresh one is pushed: with Main2
        // under Settings, Settings is popped, then Main2, and a new Main2 opens.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            while (screens.stream().anyMatch(screen -> screen.get().getClass().getName().equals(className))) {
                screens.pop().pause().stop().destroy();
            }
        }
        if (!screens.isEmpty()) {
            // The previous top is only paused and stopped, not destroyed, so settle can resume it
            // when the new screen finishes.
            screens.peek().pause().stop();
        }
        try {
            // setup takes the new activity through creation to a resumed, visible state.
            screens.push(Robolectric.buildActivity(Class.forName(className).asSubclass(Activity.class), intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void show() {
        Activity activity = top();
        unnamed.clear();
        System.out.println("== " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        print(activity.findViewById(android.R.id.content), activity);
        // Only a toast newer than the last one printed is shown.
        if (ShadowToast.shownToastCount() > toastCount) {
            toastCount = ShadowToast.shownToastCount();
            System.out.println("  (toast) " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void print(View view, Activity activity) {
        // Hidden views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A grid prints as rows of cells padded to 10 characters, each cell being its label after
        // the "name: " prefix; a row ends at the last column or the last child, so with 7 columns
        // rows end at children 6, 13 and so on.
        if (view instanceof GridLayout) {
            GridLayout grid = (GridLayout) view;
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < grid.getChildCount(); i++) {
                String cell = label(grid.getChildAt(i), activity);
                row.append(String.format("%-10s", cell.substring(cell.indexOf(':') + 2)));
                if (i % grid.getColumnCount() == grid.getColumnCount() - 1 || i == grid.getChildCount() - 1) {
                    System.out.println("  " + row.toString().stripTrailing());
                    row.setLength(0);
                }
            }
        } else if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), activity);
            }
        } else {
            System.out.println("  " + label(view, activity));
        }
    }

    private String label(View view, Activity activity) {
        String name;
        // Ids whose top byte is 0x7f belong to the app's own package and have entry names; all
        // other views are numbered into unnamed.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) == 0x7f) {
            name = activity.getResources().getResourceEntryName(view.getId());
        } else {
            unnamed.add(view);
            name = "#" + unnamed.size();
        }
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            return name + ": [" + spinner.getSelectedItem() + "] of " + spinner.getCount() + " items";
        }
        if (!(view instanceof TextView)) {
            return name;
        }
        TextView text = (TextView) view;
        // The background's source drawable id comes from its shadow, and 0 means there is no
        // background.
        int art = view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
        String drawn = (art >>> 24) == 0x7f ? " <" + activity.getResources().getResourceEntryName(art) + ">" : "";
        // An empty field with a hint shows the hint in parentheses.
        String shown = text.getText().length() == 0 && text.getHint() != null ? "(" + text.getHint() + ")" : text.getText().toString();
        // 0xffffffff is opaque white; a focused field also shows where its cursor is.
        return name + ": " + shown + drawn + (text.getCurrentTextColor() == 0xffffffff ? " [white]" : "")
                + (view instanceof EditText && view.isFocused() ? " [cursor at " + text.getSelectionStart() + "]" : "");
    }
}
