/*
 * Gives typed access to the two ImageViews of the float_speed_capture layout, captureImage and
 * progressImage, through public final fields set once by the protected constructor. The static
 * inflate and bind overloads produce instances. The short overloads fill in DataBindingUtil's
 * default component and forward to the deprecated overloads, which call ViewDataBinding with the
 * layout resource and cast to this type.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public abstract class FloatSpeedCaptureBinding extends ViewDataBinding {

    @NonNull
    public final ImageView captureImage;
    /**
     * Typed as ImageView, so callers get ImageView methods only, not those of a ProgressBar.
     */
    @NonNull
    public final ImageView progressImage;

    /**
     * Both images share a type, so a subclass that swaps the two arguments still compiles but
     * crosses the fields.
     */
    protected FloatSpeedCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView captureImage, ImageView progressImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captureImage = captureImage;
        this.progressImage = progressImage;
    }
    @NonNull
    public static FloatSpeedCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FloatSpeedCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false; the caller attaches the root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FloatSpeedCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FloatSpeedCaptureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.float_speed_capture, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FloatSpeedCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FloatSpeedCaptureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.float_speed_capture, null, false, component);
    }
    /**
     * Expects a view inflated from float_speed_capture; the result is cast to this type.
     */
    public static FloatSpeedCaptureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FloatSpeedCaptureBinding bind(@NonNull View view, @Nullable Object component) {
        return (FloatSpeedCaptureBinding)ViewDataBinding.bind(component, view, R.layout.float_speed_capture);
    }
}
