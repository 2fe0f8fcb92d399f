/*
 * Holds the six views of the contrast_item_view layout: a root row, a constraint container, two
 * images and two texts, in final fields set by the constructor. An instance comes from inflating
 * the layout through one of four inflate overloads or from wrapping an existing view with bind.
 * Every route passes R.layout.contrast_item_view to the data binding library, and the overloads
 * without a component use the library's default one.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;

public abstract class ContrastItemViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView firstImageView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    /**
     * The views arrive already resolved from the inflated tree; the base constructor receives the
     * component, the root and how many observable fields to track.
     */
    protected ContrastItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView firstImageView, ImageView secondImageView,
      ConstraintLayout constraintLayout, TextView firstTextView, TextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.constraintLayout = constraintLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @NonNull
    public static ContrastItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the parent-less overload with a default component: the root comes back
        // unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContrastItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // With a null parent the root gets no layout params from a container, which matters for
        // list rows that rely on match_parent widths.
        return (ContrastItemViewBinding)inflateInternal(inflater, R.layout.contrast_item_view, null, false, component);
    }

    @NonNull
    public static ContrastItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Pass the list or container as parent with attachToParent false to get correct layout
        // params without adding the view.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContrastItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable DataBindingComponent component) {
        // The result is cast to this class; the library builds the subclass registered for this
        // layout id.
        return (ContrastItemViewBinding)inflateInternal(inflater, R.layout.contrast_item_view, parent, attachToParent, component);
    }

    public static ContrastItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContrastItemViewBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // The cast succeeds only when the view's layout is contrast_item_view.
        return (ContrastItemViewBinding)bind(component, view, R.layout.contrast_item_view);
    }
}
