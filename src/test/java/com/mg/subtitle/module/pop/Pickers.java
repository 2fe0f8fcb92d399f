package com.mg.subtitle.module.pop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mg.subtitle.AppHost;
import com.mg.subtitle.module.UiSteps;

import java.util.ArrayList;
import java.util.List;

/** Steps the language and engine picker tests share: the bottom sheets' rows, search box and tabs. */
public final class Pickers {

    private Pickers() {
    }

    /** The list of the topmost bottom sheet. */
    private static View list(AppHost host) {
        List<View> windows = host.windows();
        return UiSteps.find(host, windows.get(windows.size() - 1), "recyclerView");
    }

    /** The names the topmost bottom sheet lists (rows laid out on screen). */
    public static List<String> rows(AppHost host) {
        List<String> names = new ArrayList<>();
        collect(host, list(host), names);
        return names;
    }

    private static void collect(AppHost host, View v, List<String> names) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && v.getId() != View.NO_ID && host.app.getResources().getResourceEntryName(v.getId()).matches("textview|title_textview")) {
            names.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(host, ((ViewGroup) v).getChildAt(i), names);
            }
        }
    }

    /** Taps the row of the topmost bottom sheet that shows this name. */
    public static AppHost tapRow(AppHost host, String name) {
        View v = AppHost.withText(list(host), name);
        if (v == null) {
            throw new IllegalStateException("no row \"" + name + "\" in " + rows(host));
        }
        return host.tap(v);
    }

    /** Types into the language sheet's search box. */
    public static AppHost search(AppHost host, String query) {
        return host.type("edittext", query);
    }

    public static String text(AppHost host, View root, String idName) {
        return ((TextView) UiSteps.find(host, root, idName)).getText().toString();
    }

    /** The page of the Home tab ("subtitle") or of the Voice tab, by a view only that page has. */
    public static View page(AppHost host, boolean voice) {
        View v = host.find(voice ? "voice_start_btn" : "subtitle_start_btn");
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    public static AppHost tapIn(AppHost host, View root, String idName) {
        UiSteps.find(host, root, idName).performClick();
        return host.settle();
    }

    /**
     * Signs a WeChat user in through the Personal centre (the keys the server hands out are then
     * stored) and goes back to the main screen.
     */
    public static AppHost login(AppHost host) {
        host.tap("userInfoView").tap("group_login").tap("privacy_check_box").tap("wx_textview");
        host.current().onBackPressed();
        return host.settle();
    }
}
