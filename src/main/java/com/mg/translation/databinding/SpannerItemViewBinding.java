/*
 * Declares the typed binding for the spanner_item_view layout, whose only bound view is one
 * TextView. It offers static entry points that either inflate that layout or bind a view that
 * already exists. Each overload without a component argument supplies DataBindingUtil's default
 * component and forwards to the deprecated overload that does the work. Both paths end in
 * ViewDataBinding with R.layout.spanner_item_view.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public abstract class SpannerItemViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    /**
     * Called only by a subclass that has already resolved the TextView from the inflated
     * hierarchy. _localFieldCount is the number of observable fields that subclass tracks.
     */
    protected SpannerItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static SpannerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpannerItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated detached and no parent layout
        // parameters are applied.
        return (SpannerItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.spanner_item_view, null, false, component);
    }

    @NonNull
    public static SpannerItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpannerItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (SpannerItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.spanner_item_view, root, attachToRoot, component);
    }

    public static SpannerItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpannerItemViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated rather than inflating a new one.
        return (SpannerItemViewBinding)ViewDataBinding.bind(component, view, R.layout.spanner_item_view);
    }
}
