/*
 * Gives typed access to the start_tips_view layout: a TextView and the root LinearLayout, both
 * kept in public final fields. Static factories route to ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.start_tips_view and cast the result to this type.
 * They use DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;

public abstract class StartTipsViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView tipsView;
    /**
     * The root is exposed as a field here, so the subclass reads it from this class instead of
     * holding its own copy.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Both views are stored as passed; the subclass supplies the root from slot 0 of its binding
     * array.
     */
    protected StartTipsViewBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, TextView tipsView, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipsView = tipsView;
        this.rootLayout = rootLayout;
    }

    public static StartTipsViewBinding bind(@NonNull View view) {
        // Takes the component from DataBindingUtil.getDefaultComponent(), so callers never pass one explicitly.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StartTipsViewBinding bindWithComponent(@NonNull View view,
                                                         @Nullable Object component) {
        // The cast assumes the binding produced for this layout id is a StartTipsViewBinding;
        // anything else throws ClassCastException.
        return (StartTipsViewBinding)ViewDataBinding.bind(component, view, R.layout.start_tips_view);
    }

    @NonNull
    public static StartTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StartTipsViewBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only provides layout params for the root.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StartTipsViewBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (StartTipsViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.start_tips_view, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static StartTipsViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // A null parent with false returns the root detached, for the caller to attach.
        return (StartTipsViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.start_tips_view, null, false, component);
    }
}
