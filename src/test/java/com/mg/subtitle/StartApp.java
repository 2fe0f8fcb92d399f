package com.mg.subtitle;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/**
 * The start command (see README): boots the app from its launcher activity and makes the user's
 * moves given with -Dtap=a,b,... in order (see AppHost for each): a view id name is tapped in the
 * topmost window that has it; "back" presses the back key; "text:Label", "type:id=words",
 * "press:Window", "longpress:Window", "drag:Window:x,y", "seek:id=value", "swipe:Label",
 * "wait:seconds"; "allow-" or "deny-" with "overlays", "capture" or "permission" answer the
 * system's overlay setting, screen-capture consent and permission request. -Dscreen="text" puts
 * that text on the stand-in screen that screen capture sees; -Dhear="words" has every recorder
 * hear them spoken. What is on screen, and the toasts shown, are printed after each move; the
 * last screen is saved to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            host.showOnScreen(screen);
        }
        String hear = System.getProperty("hear", "");
        if (!hear.isEmpty()) {
            host.hear(hear);
        }
        System.out.println(host.launch().screenText());
        // a comma followed by a digit belongs to the move (drag:Window:x,y)
        for (String move : System.getProperty("tap", "").split(",(?!\\d)")) {
            move = move.trim();
            if (move.isEmpty()) {
                continue;
            }
            System.out.println("-- " + move);
            int shown = host.toasts().size();
            make(host, move);
            List<String> toasts = host.toasts();
            for (String toast : toasts.subList(shown, toasts.size())) {
                System.out.println("toast: " + toast);
            }
            System.out.println(host.screenText());
        }
        System.out.println("screenshot: " + host.screenshot(new File("target/screen.png")));
    }

    private static void make(AppHost host, String move) {
        String[] kind = move.split(":", 2);
        String arg = kind.length > 1 ? kind[1] : "";
        switch (kind[0]) {
            case "back":
                host.current().onBackPressed();
                host.settle();
                break;
            case "allow-overlays":
            case "deny-overlays":
                boolean allow = move.startsWith("allow");
                if (host.systemRequests().stream().anyMatch(i -> Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(i.getAction()))) {
                    host.answerOverlaySettings(allow);
                } else if (allow) {
                    host.allowOverlays().settle();
                }
                break;
            case "allow-capture":
            case "deny-capture":
                host.answerScreenCapture(move.startsWith("allow"));
                break;
            case "allow-permission":
            case "deny-permission":
                host.answerPermission(move.startsWith("allow"));
                break;
            case "text":
                host.tapText(arg);
                break;
            case "type":
                host.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                break;
            case "press":
                host.press(arg);
                break;
            case "longpress":
                host.longPress(arg).settle();
                break;
            case "drag":
                String[] at = arg.split(":")[1].split(",");
                host.drag(arg.split(":")[0], Integer.parseInt(at[0]), Integer.parseInt(at[1]));
                break;
            case "seek":
                host.seek(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
                break;
            case "swipe":
                host.swipe(arg);
                break;
            case "wait":
                host.await(() -> false, Integer.parseInt(arg)).settle();
                break;
            default:
                host.tap(move);
        }
    }
}
