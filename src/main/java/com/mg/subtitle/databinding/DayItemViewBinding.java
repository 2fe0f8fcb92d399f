/*
 * Holds typed references to seven views of the day_item_view layout: three TextViews for title,
 * content and a number, an ImageView icon, a TextView named dayTypeImagview, a TextView button and
 * an inner RelativeLayout named topView. Static factories inflate the layout or bind to an
 * existing view. The default-component forms call the deprecated WithComponent forms, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.day_item_view and cast the result.
 */
package com.mg.subtitle.databinding;

import android.view.View;

import com.mg.subtitle.R;

/**
 * Abstract: DayItemViewBindingImpl supplies the seven views, while the layout's root is kept in
 * that subclass and not exposed here.
 */
public abstract class DayItemViewBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.TextView dayBtn;
    @androidx.annotation.NonNull
    public final android.widget.TextView dayContentTextview;
    @androidx.annotation.NonNull
    public final android.widget.ImageView dayIconImagview;
    @androidx.annotation.NonNull
    public final android.widget.TextView dayTitleTextview;
    @androidx.annotation.NonNull
    public final android.widget.TextView dayTypeImagview;
    @androidx.annotation.NonNull
    public final android.widget.TextView numTextview;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout topView;

    protected DayItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView dayBtn
        , android.widget.TextView dayContentTextview
        , android.widget.ImageView dayIconImagview
        , android.widget.TextView dayTitleTextview
        , android.widget.TextView dayTypeImagview
        , android.widget.TextView numTextview
        , android.widget.RelativeLayout topView
    ) {
        // The superclass is initialised first with the root view and the local-field count, and
        // only then are the seven final view references stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.dayBtn = dayBtn;
        this.dayContentTextview = dayContentTextview;
        this.dayIconImagview = dayIconImagview;
        this.dayTitleTextview = dayTitleTextview;
        this.dayTypeImagview = dayTypeImagview;
        this.numTextview = numTextview;
        this.topView = topView;
    }

    @Deprecated
    public static DayItemViewBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // R.layout.day_item_view selects which binding to build for the view before the cast.
        return (DayItemViewBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.day_item_view);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DayItemViewBinding inflateWithComponent(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Inflates without a parent, so the caller attaches the root, for example when creating a
        // list row.
        return inflateWithComponent(inflater, null, false, bindingComponent);
    }

    @androidx.annotation.NonNull
    public static DayItemViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Shorthand for inflating detached with DataBindingUtil's default component.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DayItemViewBinding inflateWithComponent(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters. With
        // true, the inflated views are added to root.
        return (DayItemViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.day_item_view,
                    root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    public static DayItemViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component and keeps the root and attach choices unchanged.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DayItemViewBinding bind(@androidx.annotation.NonNull View view) {
        // Only valid for a view inflated from day_item_view, because of the cast to
        // DayItemViewBinding.
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
