package com.mg.subtitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * The start command (see README): boots the app from its launcher activity, makes the taps given
 * with -Dtap=id,id,... in order, as a user would, and prints what is on screen after each step.
 * The last screen is saved to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost().launch();
        System.out.println(host.screenText());
        for (String id : System.getProperty("tap", "").split(",")) {
            if (!id.isBlank()) {
                System.out.println("-- tap #" + id.trim());
                System.out.println(host.tap(id.trim()).screenText());
            }
        }
        System.out.println("screenshot: " + host.screenshot(new File("target/screen.png")));
    }
}
