/*
 * Checks what follows one Set alarm with gold mine 1 at level 1 and only the gold guard ticked,
 * which schedules alarmservice. The service is started from the intent the alarm holds, after the
 * process flag and icon name are cleared, as Android would start it in a fresh process. Each of
 * the two cancel buttons is expected to remove notification 1, leave no alarm scheduled and stop
 * the service.
 */
package sytania.com.crc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The alarm going off, and the two cancel buttons, after Set alarm on main's screen. */
public class AlarmServiceTest extends MainScreen {
    @Before
    public void setGoldAlarm() {
        // The guard alone gives the first-full time, 500 / 200 per hour = 9000 s, so an alarm is
        // scheduled before each test.
        mine("gold", 1, 1);
        tick("goldguard");
        view("setalarm").performClick();
    }

    void assertServiceStoppedAndUnscheduled() {
        assertNull(alarms().peekNextScheduledAlarm());
        assertEquals(alarmservice.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void theAlarmServiceAlertsInANewProcess() {
        Intent scheduled = shadowOf(alarms().peekNextScheduledAlarm().operation).getSavedIntent();
        // Cleared so the service's onCreate must run the globals again and restore the icon name.
        main.processGlobalsRun = false;
        procedures._iconstring = "";
        Robolectric.buildService(alarmservice.class, scheduled).create().startCommand(0, 1);

        assertEquals("icon", procedures._iconstring);
        Notification alert = shadowOf(notifications()).getNotification(1);
        assertTrue(alert.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Alarm time reached at "));
        assertEquals("Resource Calculator", alert.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The alert is not ongoing, unlike the Alarm set at notification it replaces.
        assertEquals(0, alert.flags & Notification.FLAG_ONGOING_EVENT);
        assertTrue((alert.defaults & Notification.DEFAULT_SOUND) != 0);
        assertTrue(alert.getSmallIcon().getResId() != 0);
    }

    @Test
    public void cancelAlarmRemovesNotificationOneAndTheAlarm() {
        view("cancelalarm").performClick();
        assertNull(shadowOf(notifications()).getNotification(1));
        assertServiceStoppedAndUnscheduled();
    }

    @Test
    public void cancelManaAlarmRemovesNotificationOneAndTheAlarm() {
        view("cancelmanaalarm").performClick();
        assertNull(shadowOf(notifications()).getNotification(1));
        assertServiceStoppedAndUnscheduled();
    }
}
