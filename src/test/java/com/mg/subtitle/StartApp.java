package com.mg.subtitle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.provider.Settings;
import android.util.DisplayMetrics;

import devicestandin.StandInScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * The start command (see README): boots the app from its launcher activity and makes the user's
 * moves given with -Dtap=a,b,... in order: a view id name is tapped in the topmost window that has
 * it; "back" presses the back key; "allow-overlays", "allow-capture" and "allow-permission"
 * answer the system's overlay setting, screen-capture consent and permission request. -Dscreen="text" puts that text on the stand-in screen that screen capture sees. What
 * is on screen is printed after each step; the last screen is saved to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            StandInScreen.show(render(host, screen));
        }
        System.out.println(host.launch().screenText());
        for (String move : System.getProperty("tap", "").split(",")) {
            move = move.trim();
            if (move.isEmpty()) {
                continue;
            }
            System.out.println("-- " + move);
            if (move.equals("back")) {
                host.current().onBackPressed();
                host.settle();
            } else if (move.equals("allow-overlays")) {
                boolean asked = host.systemRequests().stream().anyMatch(i -> Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(i.getAction()));
                if (asked) {
                    host.answerOverlaySettings(true);
                } else {
                    host.allowOverlays().settle();
                }
            } else if (move.equals("allow-capture")) {
                host.answerScreenCapture(true);
            } else if (move.equals("allow-permission")) {
                host.answerPermission(true);
            } else {
                host.tap(move);
            }
            System.out.println(host.screenText());
        }
        System.out.println("screenshot: " + host.screenshot(new File("target/screen.png")));
    }

    /** A screen showing the text in large black letters on white, in its middle. */
    private static Bitmap render(AppHost host, String text) {
        DisplayMetrics dm = host.app.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(dm.widthPixels / 12f);
        canvas.drawText(text, dm.widthPixels / 12f, dm.heightPixels * 0.75f, paint);
        return bitmap;
    }
}
