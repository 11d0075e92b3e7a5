// Stand-in for the B4A runtime library, which no registry serves: only the members that this app calls.
package anywheresoftware.b4a.keywords;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;

/** B4A's keywords. A service is named by its class, as a module's getObject() returns it. */
public class Common {
    public static final boolean True = true, False = false;
    public static final DateTime DateTime = new DateTime();

    public static long Round(double number) {
        return Math.round(number);
    }

    /** Starts the service at the given ticks; wakeUp wakes the device for it. */
    public static void StartServiceAt(BA ba, Object service, long time, boolean wakeUp) {
        alarmManager(ba).set(wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, scheduled(ba, service));
    }

    public static void StopService(BA ba, Object service) {
        ba.context.stopService(new Intent(ba.context, (Class<?>) service));
    }

    public static void CancelScheduledService(BA ba, Object service) {
        alarmManager(ba).cancel(scheduled(ba, service));
    }

    private static AlarmManager alarmManager(BA ba) {
        return (AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE);
    }

    /** The same PendingIntent for each call with the same service, so a cancel finds the one scheduled. */
    private static PendingIntent scheduled(BA ba, Object service) {
        return PendingIntent.getService(ba.context, 1, new Intent(ba.context, (Class<?>) service),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
