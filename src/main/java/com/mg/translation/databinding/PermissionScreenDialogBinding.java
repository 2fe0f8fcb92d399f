/*
 * Exposes the six child views of permission_screen_dialog as public final fields, filled once by a
 * protected constructor that a subclass calls with views it has already looked up. The static
 * inflate and bind overloads are how instances are made. The short overloads supply
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding with the layout resource and cast to this type.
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

public abstract class PermissionScreenDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView contentTextView;
    /**
     * A container inside the layout, held separately from the root, which is not exposed as a
     * field here.
     */
    @NonNull
    public final RelativeLayout contentView;
    /**
     * Typed as a plain View, so any view class declared in the layout fits.
     */
    @NonNull
    public final View line;
    /**
     * openButton is a TextView, not a Button; the layout must declare a TextView or a subclass of it.
     */
    @NonNull
    public final TextView openButton;
    @NonNull
    public final TextView titleTextView;

    /**
     * Arguments are matched by position. Three of them are TextViews, so a swap between
     * contentTextView, openButton and titleTextView compiles but crosses those fields.
     */
    protected PermissionScreenDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeButton, TextView contentTextView, RelativeLayout contentView, View line, TextView openButton
        , TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.contentTextView = contentTextView;
        this.contentView = contentView;
        this.line = line;
        this.openButton = openButton;
        this.titleTextView = titleTextView;
    }
    @NonNull
    public static PermissionScreenDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PermissionScreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and attachToRoot false, so the caller must add the returned root to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PermissionScreenDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PermissionScreenDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.permission_screen_dialog, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static PermissionScreenDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PermissionScreenDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.permission_screen_dialog, null, false, component);
    }
    /**
     * Expects a view inflated from permission_screen_dialog.
     */
    public static PermissionScreenDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PermissionScreenDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding found for this layout is a
        // PermissionScreenDialogBinding.
        return (PermissionScreenDialogBinding)ViewDataBinding.bind(component, view, R.layout.permission_screen_dialog);
    }
}
