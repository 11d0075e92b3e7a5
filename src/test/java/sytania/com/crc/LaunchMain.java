/*
 * Launches main under Robolectric and prints its view tree to standard output, one line per view
 * with its class, tag and text, indented two spaces per level.
 */
package sytania.com.crc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in its host: builds main as Android does on launch and prints the views on its screen. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class LaunchMain {
    @Test
    public void launch() {
        print(Robolectric.buildActivity(main.class).setup().get().findViewById(android.R.id.content), "");
    }

    static void print(View view, String indent) {
        // Buttons, check boxes and fields are TextViews too, so their captions and input also
        // print.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (view.getTag() == null ? "" : " [" + view.getTag() + "]") + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
