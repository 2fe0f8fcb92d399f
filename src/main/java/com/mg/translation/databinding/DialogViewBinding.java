/*
 * Holds the nine views of translation_dialog_view as public final fields and offers inflate and
 * bind overloads that return them typed. A subclass constructor looks the views up first and
 * passes them in a fixed order. Each field is assigned once there and never reassigned. The short
 * overloads add DataBindingUtil's default component and forward to the deprecated overloads. Those
 * call ViewDataBinding with the layout resource and cast the result.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public abstract class DialogViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionButton;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView imageView;
    /**
     * Typed as a plain View, so any view class in the layout fits here, and callers get only View
     * methods.
     */
    @NonNull
    public final View spaceCenter;
    @NonNull
    public final View spaceView;
    @NonNull
    public final TextView titleView;
    /**
     * rootLayout is the full-screen layout root (a tap on it dismisses); alertDialogRootView is the
     * centred panel whose width follows the screen.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout alertDialogRootView;

    /**
     * Arguments are matched by position only. Two arguments of the same type swapped by a subclass
     * would still compile and would put the wrong view in a field.
     */
    protected DialogViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView actionButton, TextView cancelButton, ImageView closeButton, ImageView imageView
        , View spaceCenter, View spaceView, TextView titleView, RelativeLayout rootLayout
        , RelativeLayout alertDialogRootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.imageView = imageView;
        this.spaceCenter = spaceCenter;
        this.spaceView = spaceView;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.alertDialogRootView = alertDialogRootView;
    }
    @NonNull
    public static DialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.translation_dialog_view, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static DialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.translation_dialog_view, null, false, component);
    }
    /**
     * Expects a view inflated from translation_dialog_view; the result is cast to this type.
     */
    public static DialogViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogViewBinding)ViewDataBinding.bind(component, view, R.layout.translation_dialog_view);
    }
}
