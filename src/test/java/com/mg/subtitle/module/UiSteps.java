package com.mg.subtitle.module;

import android.view.View;

import com.mg.subtitle.AppHost;

/** What the tests of the personal-centre screens share: finding a view inside one page or row. */
public final class UiSteps {

    private UiSteps() {
    }

    /** The view with this id name under root (e.g. inside one page or one row), or null. */
    public static View find(AppHost host, View root, String idName) {
        return root.findViewById(host.app.getResources().getIdentifier(idName, "id", host.app.getPackageName()));
    }
}
