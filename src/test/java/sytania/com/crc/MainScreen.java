/*
 * Base for the screen tests: before each test it clears main's process statics and launches main,
 * then offers helpers that find views by tag, pick levels, type amounts, tick boxes and read the
 * scheduled alarm and the notifications from Robolectric's shadows.
 */
package sytania.com.crc;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** Launches main as Android does, in a new process each test, and works its screen as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class MainScreen {
    main activity;

    /** Each test is a new process: Android launches main. */
    @Before
    public void launch() {
        // Both are cleared so onCreate makes a new process BA and reruns the process globals.
        main.processGlobalsRun = false;
        main.processBA = null;
        activity = Robolectric.buildActivity(main.class).setup().get();
    }

    <T extends View> T view(String tag) {
        // Searches the whole window by tag; an unknown tag gives null, and the cast to T is
        // unchecked.
        return activity.getWindow().getDecorView().findViewWithTag(tag);
    }

    /** Chooses a mine's level and presses its "emptied" button. */
    void mine(String resource, int mine, int level) {
        ((Spinner) view(resource + "level" + mine)).setSelection(level);
        view(resource + "emptied" + mine).performClick();
    }

    /**
     * Text set here is read only when Set alarm is pressed.
     */
    void amounts(String resource, String current, String target) {
        ((EditText) view(resource + "current")).setText(current);
        ((EditText) view(resource + "target")).setText(target);
    }

    void tick(String name) {
        ((CheckBox) view(name)).setChecked(true);
    }

    ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    }

    NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Presses Set alarm and returns the seconds from the press to the scheduled alarm. */
    long setAlarm() {
        long before = System.currentTimeMillis();
        view("setalarm").performClick();
        // Adding 500 before dividing rounds to the nearest second: 1799990 ms gives 1800 s.
        return (alarms().peekNextScheduledAlarm().getTriggerAtMs() - before + 500) / 1000;
    }
}
