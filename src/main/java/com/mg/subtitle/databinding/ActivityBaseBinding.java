/*
 * Holds typed references to five views of the activity_base layout, among them a toolbar, its
 * title text, an action image and a frame used as a fragment container. Static factories inflate
 * that layout or attach to an existing view from it. The plain inflate and bind methods fill in
 * DataBindingUtil's default component and delegate to the deprecated WithComponent forms. Those
 * forms call ViewDataBinding.inflateInternal or bind with R.layout.activity_base and cast the
 * result to this type.
 */
package com.mg.subtitle.databinding;

import android.view.View;

import com.mg.subtitle.R;

/**
 * Abstract: a subclass must pass the five views to the constructor in parameter order, and each
 * one is stored in a final field.
 */
public abstract class ActivityBaseBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView actionImage;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleTextView;

    protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView actionImage
        , androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout
        , android.widget.FrameLayout fragmentContainer
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView titleTextView
    ) {
        // The base class is constructed before the fields are set, so it already knows the root
        // view and the number of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionImage = actionImage;
        this.rootConstraintLayout = rootConstraintLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.titleTextView = titleTextView;
    }

    @Deprecated
    public static ActivityBaseBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Uses the layout id to choose the binding for the given view, then casts it to this
        // abstract type.
        return (ActivityBaseBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.activity_base);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityBaseBinding inflateWithComponent(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Null root and attachToRoot false: the returned root view is not attached to anything.
        return inflateWithComponent(inflater, null, false, bindingComponent);
    }

    @androidx.annotation.NonNull
    public static ActivityBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // The one-argument inflate is the common path: no parent, not attached, default component.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityBaseBinding inflateWithComponent(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // If attachToRoot is true, the inflated tree is added to root. If root is null, no layout
        // parameters from a parent are applied.
        return (ActivityBaseBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_base,
                    root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    public static ActivityBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with DataBindingUtil's default component.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBaseBinding bind(@androidx.annotation.NonNull View view) {
        // The view must come from activity_base, because the result is cast to
        // ActivityBaseBinding.
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
