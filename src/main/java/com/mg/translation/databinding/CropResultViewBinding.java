/*
 * Declares the binding for the crop_result_view layout and exposes its root RelativeLayout and one
 * TextView as final fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The shorter forms
 * fill in DataBindingUtil's default component. CropResultViewBindingImpl finds the views and
 * passes them in through the protected constructor.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mg.translation.R;

public abstract class CropResultViewBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final TextView translateTextView;

    /**
     * The fields are assigned once here, and callers rely on them being non-null as annotated.
     */
    protected CropResultViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootView, TextView translateTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.translateTextView = translateTextView;
    }

    @androidx.annotation.NonNull
    public static CropResultViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Goes through the craftyComponent overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static CropResultViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root, so root may be null only when
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static CropResultViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
                                                boolean attachToRoot,
                                                @androidx.annotation.Nullable Object component) {
        // The cast relies on data binding returning this binding type for
        // R.layout.crop_result_view.
        return (CropResultViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.crop_result_view, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static CropResultViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object craftyComponent) {
        return (CropResultViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.crop_result_view, null, false, craftyComponent);
    }

    public static CropResultViewBinding bind(@androidx.annotation.NonNull View view) {
        // Binds an already inflated view, which must come from crop_result_view for the cast in
        // the next overload to hold.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CropResultViewBinding bind(@androidx.annotation.NonNull View view,
                                                  @androidx.annotation.Nullable Object craftyComponent) {
        return (CropResultViewBinding)androidx.databinding.ViewDataBinding.bind(craftyComponent, view, R.layout.crop_result_view);
    }
}
