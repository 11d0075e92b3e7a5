// Stand-in for the B4A runtime library, which no registry serves: only the members that this app calls.
package anywheresoftware.b4a;

import android.content.Context;

/** Carries the Android context that the runtime's calls work through. */
public class BA {
    /** The application's context, kept by the last BA made, for calls that get no BA. */
    public static Context applicationContext;
    public final Context context;
    /** The process-wide BA behind an activity's BA, or null. */
    public BA processBA;

    public BA(Context context, BA processBA) {
        this.context = context;
        this.processBA = processBA;
        applicationContext = context.getApplicationContext();
    }
}
