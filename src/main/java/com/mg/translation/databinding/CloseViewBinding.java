/*
 * Entry points for the translation_close_view layout. Every inflate or bind overload ends in a
 * ViewDataBinding call and casts the result to CloseViewBinding. The short overloads fill in
 * DataBindingUtil's default component and forward to the deprecated overloads that take the
 * component explicitly. The class holds no view fields; it only passes the field count on to
 * TranslationCloseViewBinding.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public abstract class CloseViewBinding extends TranslationCloseViewBinding {

    /**
     * Subclasses supply the local field count; it is passed on unchanged.
     */
    protected CloseViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static CloseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CloseViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with a null parent and attachToRoot false, so the view comes back detached and
        // no parent layout params are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CloseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CloseViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.translation_close_view, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static CloseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CloseViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.translation_close_view, null, false, component);
    }
    /**
     * Expects a view inflated from translation_close_view; the cast assumes that the binding found
     * for it is a CloseViewBinding.
     */
    public static CloseViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CloseViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (CloseViewBinding)ViewDataBinding.bind(component, view, R.layout.translation_close_view);
    }
}
