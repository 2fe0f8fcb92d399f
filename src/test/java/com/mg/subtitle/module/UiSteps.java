package com.mg.subtitle.module;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mg.subtitle.AppHost;

import java.util.List;

/** Steps the tests of the personal-centre screens share: finding and tapping what a row shows. */
public final class UiSteps {

    private UiSteps() {
    }

    /** The shown TextView with exactly this text under root, or null. */
    public static TextView withText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row or button that shows this text in the topmost window that has it. */
    public static AppHost tapText(AppHost host, String text) {
        List<View> windows = host.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = withText(windows.get(i), text);
            if (v != null) {
                while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                v.performClick();
                return host.settle();
            }
        }
        throw new IllegalStateException("nothing shows \"" + text + "\"");
    }

    /** The view with this id name under root (e.g. inside one page or one row), or null. */
    public static View find(AppHost host, View root, String idName) {
        return root.findViewById(host.app.getResources().getIdentifier(idName, "id", host.app.getPackageName()));
    }
}
