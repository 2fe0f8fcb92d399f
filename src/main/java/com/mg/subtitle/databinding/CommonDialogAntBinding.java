/*
 * Gives typed access to the eight views of the common_dialog_ant layout (root, two images, three
 * texts, a clickable text and a progress bar) through final fields that are set once and never
 * change. Callers get an instance either by inflating the layout with an inflate overload or by
 * wrapping an already inflated view with bind. Both paths end in the data binding library, which
 * picks the concrete subclass for R.layout.common_dialog_ant.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;

public abstract class CommonDialogAntBinding extends ViewDataBinding {

    @NonNull
    public final ImageView centerImage;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView contentTextView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView okButton;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView titleTextView;

    /**
     * Only subclasses call this, passing views already found in the inflated tree; the int tells
     * the base class how many observable fields to track.
     */
    protected CommonDialogAntBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView centerImage, ImageView closeButton, TextView contentTextView,
      RelativeLayout rootLayout, ProgressBar progressBar, TextView okButton, TextView progressText,
      TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerImage = centerImage;
        this.closeButton = closeButton;
        this.contentTextView = contentTextView;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.okButton = okButton;
        this.progressText = progressText;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static CommonDialogAntBinding inflate(@NonNull LayoutInflater inflater) {
        // Overloads without a DataBindingComponent forward to the deprecated ones with
        // DataBindingUtil.getDefaultComponent(), so both routes inflate the same way.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonDialogAntBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // A null parent with attachToParent false leaves the root detached and without parent
        // layout params; the caller must add getRoot() to a container itself.
        return (CommonDialogAntBinding)inflateInternal(inflater, R.layout.common_dialog_ant, null, false, component);
    }

    @NonNull
    public static CommonDialogAntBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonDialogAntBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable DataBindingComponent component) {
        // With attachToParent true the root is added to parent; with false, parent only supplies
        // layout params.
        return (CommonDialogAntBinding)inflateInternal(inflater, R.layout.common_dialog_ant, parent, attachToParent, component);
    }

    public static CommonDialogAntBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonDialogAntBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // The cast holds only for a view inflated from common_dialog_ant, because the library
        // chooses the binding class from this layout id.
        return (CommonDialogAntBinding)bind(component, view, R.layout.common_dialog_ant);
    }
}
