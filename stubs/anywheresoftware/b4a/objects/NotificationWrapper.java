// Stand-in for the B4A runtime library, which no registry serves: only the members that this app calls.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import anywheresoftware.b4a.BA;

/** A status bar notification, posted and removed by id through NotificationManager. */
public class NotificationWrapper {
    private Notification.Builder builder;
    private int defaults;

    /** Starts from fresh settings: no light, no sound, not ongoing. */
    public void Initialize() {
        builder = new Notification.Builder(BA.applicationContext);
        // Light and sound start off here, unlike B4A's Notification, whose Initialize turns on
        // sound, light and vibration by default.
        defaults = 0;
    }

    public void setLight(boolean light) {
        setDefault(Notification.DEFAULT_LIGHTS, light);
    }

    public void setSound(boolean sound) {
        setDefault(Notification.DEFAULT_SOUND, sound);
    }

    private void setDefault(int flag, boolean on) {
        defaults = on ? defaults | flag : defaults & ~flag;
        builder.setDefaults(defaults);
    }

    public void setOnGoingEvent(boolean onGoing) {
        builder.setOngoing(onGoing);
    }

    /** The icon is a drawable of the app, named without extension. */
    public void setIcon(String name) {
        Context context = BA.applicationContext;
        builder.setSmallIcon(context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
    }

    /** activity "" (all that this app passes) opens the app's launcher activity when tapped. */
    public void SetInfo(BA ba, String title, String body, Object activity) {
        Context context = ba.context;
        builder.setContentTitle(title).setContentText(body).setContentIntent(PendingIntent.getActivity(context, 0,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public void Notify(int id) {
        manager().notify(id, builder.build());
    }

    public void Cancel(int id) {
        manager().cancel(id);
    }

    private static NotificationManager manager() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
