/*
 * Exposes the views of translation_download_view as public final fields: a ProgressBar, a TextView
 * and two RelativeLayouts. A subclass calls the protected constructor with views it has already
 * looked up, and each field is set once there. The static inflate and bind overloads are the entry
 * points. The short overloads add DataBindingUtil's default component, and the deprecated
 * overloads call ViewDataBinding with the layout resource and cast the result to this type.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public abstract class DownloadViewBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView;
    /**
     * primaryLayout is the full-screen layout root (a tap on it closes); secondaryLayout is the
     * centred panel whose width follows the screen.
     */
    @NonNull
    public final RelativeLayout primaryLayout;
    @NonNull
    public final RelativeLayout secondaryLayout;

    /**
     * Arguments are matched by position; primaryLayout and secondaryLayout share a type, so
     * swapping them compiles but swaps the fields.
     */
    protected DownloadViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar, TextView textView, RelativeLayout primaryLayout
        , RelativeLayout secondaryLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.textView = textView;
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
    }
    @NonNull
    public static DownloadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the caller's parent and attach flag through with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DownloadViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and attachToRoot false, so the returned root is detached and gets no
        // layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DownloadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DownloadViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.translation_download_view, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static DownloadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DownloadViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.translation_download_view, null, false, component);
    }
    /**
     * Expects a view inflated from translation_download_view.
     */
    public static DownloadViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DownloadViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding ViewDataBinding finds for this layout is a
        // DownloadViewBinding.
        return (DownloadViewBinding)ViewDataBinding.bind(component, view, R.layout.translation_download_view);
    }
}
