/*
 * Shows the alert when the alarm that procedures scheduled fires: onCreate builds the process BA
 * and runs the process globals, so the icon name is set even in a fresh process, and each start
 * runs _service_start, which posts notification 1 with light and sound, titled with the app's
 * label and stamped with the current date and time.
 */
package sytania.com.crc;

import android.content.Intent;
import android.os.IBinder;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;

/**
 * Service module, started by Android at the time procedures._settimealarm scheduled. It alerts the
 * user with notification 1, in place of the ongoing "Alarm set at" one.
 */
public class alarmservice extends android.app.Service {
public static BA processBA;

public static Class<?> getObject() {
return alarmservice.class;
}

@Override
public void onCreate() {
super.onCreate();
// _service_start reads this BA's context for the title and the tap intent, so it must exist before
// any start command runs.
processBA = new BA(this, null);
// In a new process the modules' globals run first.
main.initializeProcessGlobals();
}

@Override
public int onStartCommand(Intent intent, int flags, int startId) {
try {
_service_start();
} catch (Exception e) {
// onStartCommand cannot throw checked exceptions, so the sub's are rethrown unchecked.
throw new RuntimeException(e);
}
// If Android kills the process, the service is not recreated without a new start.
return START_NOT_STICKY;
}

@Override
public IBinder onBind(Intent intent) {
return null;
}

public static String _service_start() throws Exception {
long _now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
NotificationWrapper _alert = new NotificationWrapper();
_alert.Initialize();
_alert.setLight(anywheresoftware.b4a.keywords.Common.True);
_alert.setSound(anywheresoftware.b4a.keywords.Common.True);
_alert.setIcon(procedures._iconstring);
_alert.SetInfo(processBA, processBA.context.getApplicationInfo().loadLabel(processBA.context.getPackageManager()).toString(),
        "Alarm time reached at " + anywheresoftware.b4a.keywords.Common.DateTime.Date(_now) + " "
        + anywheresoftware.b4a.keywords.Common.DateTime.Time(_now), (Object) (""));
_alert.Notify((int) (1));
return "";
}
}
