// Stand-in for the B4A runtime library, which no registry serves: only the members that this app calls.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/** Dates and times as ticks (milliseconds since 1970), in B4A's default formats. */
public class DateTime {
    private static final String DATE_FORMAT = "MM/dd/yyyy", TIME_FORMAT = "HH:mm:ss";

    public long getNow() {
        return System.currentTimeMillis();
    }

    public String Date(long ticks) {
        return new SimpleDateFormat(DATE_FORMAT).format(new java.util.Date(ticks));
    }

    public String Time(long ticks) {
        return new SimpleDateFormat(TIME_FORMAT).format(new java.util.Date(ticks));
    }

    public long DateTimeParse(String date, String time) throws ParseException {
        return new SimpleDateFormat(DATE_FORMAT + " " + TIME_FORMAT).parse(date + " " + time).getTime();
    }
}
