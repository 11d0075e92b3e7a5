/*
 * Drives main's screen through the MainScreen helpers and checks the process globals, the alarm's
 * time and type, the Alarm set at notification, and which of several ticked targets or the first
 * full mine is chosen.
 */
package sytania.com.crc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import anywheresoftware.b4a.keywords.Common;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

/** The Start and Set alarm jobs, through main's screen. */
public class MainTest extends MainScreen {
    @Test
    public void startRunsTheProcessGlobalsOnceAndShowsTheScreen() {
        assertNotNull(procedures._gold);
        // Row 7 of gold is 1600 per hour; row 6 of dark mana holds a capacity of 1600.
        assertEquals(1600, main._goldlevels[7][0]);
        assertEquals(1600, main._darkmanalevels[6][1]);
        assertEquals("icon", procedures._iconstring);
        assertEquals(8, main._mana.length);
        assertNotNull(view("setalarm"));
        assertNotNull(view("darkmanalevel7"));

        // Set by hand, then a second launch in the same process: processGlobalsRun stays true, so
        // procedures' globals are not reset.
        procedures._goldalarmset = true;
        Robolectric.buildActivity(main.class).setup();
        assertTrue("a second launch in the same process keeps the globals", procedures._goldalarmset);
    }

    @Test
    public void setAlarmSchedulesTheServiceAndShowsTheTime() throws Exception {
        // Mine 1 at level 2 gives 400 per hour, mine 2 at level 5 gives 1000.
        mine("gold", 1, 2);
        mine("gold", 2, 5);
        amounts("gold", "1000", "5000");
        tick("goldalarm");
        long before = System.currentTimeMillis();
        view("setalarm").performClick();
        long after = System.currentTimeMillis();

        // (5000 - 1000) / (400 + 1000) per hour = 10286 s
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        long delay = 10286 * 1000L;
        // The click happened between before and after, so the trigger lies within delay of that
        // window.
        assertTrue(alarm.getTriggerAtMs() >= before + delay && alarm.getTriggerAtMs() <= after + delay);
        assertEquals(alarmservice.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        Notification shown = shadowOf(notifications()).getNotification(1);
        String text = shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // Both bounds are formatted, since the second shown may differ between them.
        String early = Common.DateTime.Date(before + delay) + " " + Common.DateTime.Time(before + delay);
        String late = Common.DateTime.Date(alarm.getTriggerAtMs()) + " " + Common.DateTime.Time(alarm.getTriggerAtMs());
        assertTrue(text, text.equals("Alarm set at " + early) || text.equals("Alarm set at " + late));
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertTrue(shown.getSmallIcon().getResId() != 0);
    }

    @Test
    public void theSoonestTickedResourceIsScheduled() {
        mine("gold", 1, 1);
        mine("mana", 1, 1);
        mine("darkmana", 1, 1);
        tick("goldalarm");
        tick("darkmanaalarm");
        amounts("darkmana", "0", "10");
        amounts("gold", "0", "200");
        amounts("mana", "0", "400");
        // Dark mana 10 at 20 per hour is 1800 s and gold 200 at 200 per hour is 3600 s; mana is
        // unticked, so 1800 s wins.
        assertEquals(1800, setAlarm());
        amounts("darkmana", "0", "40");
        assertEquals("a later dark mana time does not replace gold", 3600, setAlarm());
        tick("manaalarm");
        // Mana 400 at 200 per hour is 7200 s, later than gold's 3600 s.
        assertEquals(3600, setAlarm());
        amounts("gold", "0", "600");
        // Gold 600 takes 10800 s, so mana and dark mana, both at 7200 s, now come first.
        assertEquals(7200, setAlarm());
        amounts("darkmana", "0", "10");
        assertEquals(1800, setAlarm());
    }

    @Test
    public void alarmAndGuardSetScheduleTheSoonerOfTargetAndFirstFull() {
        // level 1: 200 per hour, full at 500 after 9000 s
        mine("gold", 1, 1);
        tick("goldalarm");
        tick("goldguard");
        amounts("gold", "0", "200");
        // Target 200 comes in 3600 s, before full at 9000 s; target 5000 would take 90000 s, so
        // full wins next.
        assertEquals(3600, setAlarm());
        amounts("gold", "0", "5000");
        assertEquals(9000, setAlarm());
    }

    @Test
    public void minesAtLevelZeroAreLeftOutOfFirstFull() {
        mine("gold", 2, 1);
        tick("goldguard");
        // Mine 1 stays at level 0 with capacity 0; only mine 2 counts, full at 9000 s.
        assertEquals(9000, setAlarm());
    }

    @Test
    public void nothingTickedSchedulesNothing() {
        mine("gold", 1, 3);
        amounts("gold", "0", "900");
        view("setalarm").performClick();
        // No alarm or guard box is ticked, so Set alarm schedules nothing.
        assertNull(alarms().peekNextScheduledAlarm());
    }
}
