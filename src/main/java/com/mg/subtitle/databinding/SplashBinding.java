/*
 * Holds the root ConstraintLayout, a top Guideline and an ImageView of the activity_splash layout,
 * and gives static entry points that inflate or bind that layout. Each entry point returns the
 * library's binding cast to this type, so the layout's binding must be a subclass, as
 * SplashIconBinding is. Here rootLayout is a public field set by the constructor, and
 * SplashIconBinding uses it right after this constructor returns.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.mg.subtitle.R;

public abstract class SplashBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final Guideline guidelineTop;

    @androidx.annotation.NonNull
    public final ImageView iconView;

    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , Guideline guidelineTop
        , ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned straight after super so that a subclass constructor can use rootLayout as soon
        // as this constructor returns.
        this.rootLayout = rootLayout;
        this.guidelineTop = guidelineTop;
        this.iconView = iconView;
    }

    public static SplashBinding bind(@androidx.annotation.NonNull View view) {
        // Uses the default component from DataBindingUtil, which is null unless the app set one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // The cast throws ClassCastException if the binding the library returns for this view is
        // not a SplashBinding.
        return (SplashBinding)bind(component, view, R.layout.activity_splash);
    }

    @androidx.annotation.NonNull
    public static SplashBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static SplashBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false only supplies LayoutParams for the layout's
        // root; the view is not attached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SplashBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        return (SplashBinding)inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SplashBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        // Root is null and attachToRoot is false, so the result is detached and carries no
        // LayoutParams from a parent.
        return (SplashBinding)inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }
}
