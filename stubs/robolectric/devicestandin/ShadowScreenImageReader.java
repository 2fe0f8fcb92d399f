package devicestandin;

import android.graphics.Bitmap;
import android.media.Image;
import android.media.ImageReader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNativeImageReader;

/**
 * Stand-in for the frames a virtual display mirrors into an ImageReader (Robolectric copies no
 * window into it): every acquire returns what is on the StandInScreen, null while it is blank.
 */
@Implements(value = ImageReader.class, callNativeMethodsByDefault = true)
public class ShadowScreenImageReader extends ShadowNativeImageReader {
    private static long timestamp;

    @Implementation
    protected Image acquireLatestImage() {
        return frame();
    }

    @Implementation
    protected Image acquireNextImage() {
        return frame();
    }

    private static Image frame() {
        Bitmap screen = StandInScreen.content();
        return screen == null ? null : new ScreenImage(screen, ++timestamp);
    }
}
