/*
 * Exposes the colorName text view and colorContainer layout of result_style_item_view as final
 * fields, with static factories that inflate that layout or bind an existing tree from it. Each
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.result_style_item_view, defaulting the component via
 * DataBindingUtil.getDefaultComponent(). ColorItemBinding is a subclass that fills both fields and
 * passes the root as colorContainer.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;

public abstract class ResultStyleItemBinding extends ViewDataBinding {

    /**
     * In ColorItemBinding this is the view with id color_name.
     */
    @androidx.annotation.NonNull
    public final TextView colorName;
    /**
     * In ColorItemBinding this is the root of the inflated tree itself, not a child.
     */
    @androidx.annotation.NonNull
    public final LinearLayout colorContainer;

    /**
     * localFieldCount is passed to ViewDataBinding unchanged; ColorItemBinding passes 0.
     */
    protected ResultStyleItemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView colorName
        , LinearLayout colorContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.colorName = colorName;
        this.colorContainer = colorContainer;
    }

    @androidx.annotation.NonNull
    public static ResultStyleItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ResultStyleItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
        , @androidx.annotation.Nullable Object bindingComponent) {
        // Returns a detached tree; with a null parent the root's XML layout params are not
        // applied.
        return (ResultStyleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.result_style_item_view, null, false
            , bindingComponent);
    }

    @androidx.annotation.NonNull
    public static ResultStyleItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
        , @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ResultStyleItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
        , @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot
        , @androidx.annotation.Nullable Object bindingComponent) {
        return (ResultStyleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.result_style_item_view, root, attachToRoot
            , bindingComponent);
    }

    public static ResultStyleItemBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResultStyleItemBinding bind(@androidx.annotation.NonNull View view
        , @androidx.annotation.Nullable Object bindingComponent) {
        // The view must be the root of a result_style_item_view tree for the cast to hold.
        return (ResultStyleItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.result_style_item_view);
    }
}
