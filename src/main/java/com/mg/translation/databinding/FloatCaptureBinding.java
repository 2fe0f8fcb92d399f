/*
 * Declares the binding for the float_capture layout, with two ImageView fields, startImage and
 * endImage. The static inflate and bind overloads end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.float_capture. The overloads without a component pass
 * DataBindingUtil's default one. The field values arrive once, through the protected constructor,
 * from a subclass that looks up the views.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mg.translation.R;

public abstract class FloatCaptureBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final ImageView startImage;
    @androidx.annotation.NonNull
    public final ImageView endImage;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields it
     * tracks.
     */
    protected FloatCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView startImage, ImageView endImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startImage = startImage;
        this.endImage = endImage;
    }

    @androidx.annotation.NonNull
    public static FloatCaptureBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and with attachToRoot false, through the craftyComponent
        // overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FloatCaptureBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root, so root may be null only when
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FloatCaptureBinding inflate(@androidx.annotation.NonNull
                                                  LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @androidx.annotation.Nullable Object component) {
        // Any Object is accepted as the component and forwarded unchanged to inflateInternal.
        return (FloatCaptureBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.float_capture, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FloatCaptureBinding inflate(@androidx.annotation.NonNull
            LayoutInflater inflater,
                                              @androidx.annotation.Nullable Object craftyComponent) {
        return (FloatCaptureBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.float_capture, null, false, craftyComponent);
    }

    public static FloatCaptureBinding bind(@androidx.annotation.NonNull View view) {
        // The view must be the root of an inflated float_capture layout for the cast in the next
        // overload to hold.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FloatCaptureBinding bind(@androidx.annotation.NonNull View view,
                                           @androidx.annotation.Nullable Object craftyComponent) {
        return (FloatCaptureBinding)androidx.databinding.ViewDataBinding.bind(craftyComponent, view, R.layout.float_capture);
    }
}
