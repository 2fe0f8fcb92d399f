/*
 * Exposes the four views of the bottom_item_view layout as final fields, with static factories
 * that inflate that layout or attach to a tree already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.bottom_item_view. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A subclass
 * such as DownloadPayBinding finds the views and fills the fields once in its constructor.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;

/**
 * Abstract so callers can hold this type while a concrete subclass supplies the dirty-flag and
 * rebind methods.
 */
public abstract class BottomItemBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ImageView downloadView;
    @androidx.annotation.NonNull
    public final RelativeLayout container;
    @androidx.annotation.NonNull
    public final Button payMonthButton;
    @androidx.annotation.NonNull
    public final TextView textView;

    /**
     * Only subclasses call this, passing views they have already found in the inflated tree;
     * localFieldCount goes to ViewDataBinding unchanged.
     */
    protected BottomItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView downloadView
        , RelativeLayout container
        , Button payMonthButton
        , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.downloadView = downloadView;
        this.container = container;
        this.payMonthButton = payMonthButton;
        this.textView = textView;
    }

    @androidx.annotation.NonNull
    public static BottomItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static BottomItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
        , @androidx.annotation.Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached tree, and the root's XML layout
        // params are not applied.
        return (BottomItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_item_view, null, false
            , bindingComponent);
    }

    @androidx.annotation.NonNull
    public static BottomItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
        , @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static BottomItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
        , @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot
        , @androidx.annotation.Nullable Object bindingComponent) {
        // A non-null root with attachToRoot false only supplies layout params; with true the
        // inflated tree is also added to root.
        return (BottomItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_item_view, root, attachToRoot
            , bindingComponent);
    }

    public static BottomItemBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomItemBinding bind(@androidx.annotation.NonNull View view
        , @androidx.annotation.Nullable Object bindingComponent) {
        // The view must be the root of a bottom_item_view tree, and the cast assumes the binding
        // found for it is a BottomItemBinding.
        return (BottomItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.bottom_item_view);
    }
}
