package devicestandin;

import android.graphics.Bitmap;

/**
 * Stand-in for the phone's screen, which Robolectric does not have: what the test or the start
 * command puts on it is what a screen capture sees.
 */
public final class StandInScreen {
    private static volatile Bitmap content;

    private StandInScreen() {
    }

    public static void show(Bitmap screen) {
        content = screen;
    }

    public static Bitmap content() {
        return content;
    }
}
