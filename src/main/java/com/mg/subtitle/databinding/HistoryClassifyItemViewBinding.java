/*
 * Gives typed access to six views of the history_clsyyify_item_view layout through public final
 * fields: a LinearLayout, two ImageViews, a RelativeLayout and two TextViews. Every static factory
 * funnels into ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.history_clsyyify_item_view and casts the result to this type.
 * DataBindingUtil.getDefaultComponent() fills in when no component is passed. The protected
 * constructor receives views a subclass has already found.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;

public abstract class HistoryClassifyItemViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout deleteLayout;
    @NonNull
    public final ImageView editButton;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final ImageView shoppingDeleteButton;
    @NonNull
    public final TextView timeTextView;
    @NonNull
    public final TextView titleTextView;

    /**
     * Assigns each final field once. A subclass must pass the views in this parameter order, which
     * differs from the slot order used to find them.
     */
    protected HistoryClassifyItemViewBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, LinearLayout deleteLayout, ImageView editButton,
                                             RelativeLayout layout, ImageView shoppingDeleteButton,
                                             TextView timeTextView, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteLayout = deleteLayout;
        this.editButton = editButton;
        this.layout = layout;
        this.shoppingDeleteButton = shoppingDeleteButton;
        this.timeTextView = timeTextView;
        this.titleTextView = titleTextView;
    }

    public static HistoryClassifyItemViewBinding bind(@NonNull View view) {
        // Uses the component from DataBindingUtil.getDefaultComponent().
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HistoryClassifyItemViewBinding bindWithComponent(@NonNull View view,
                                                                   @Nullable Object component) {
        // Relies on ViewDataBinding.bind returning the binding type for this layout id; the cast
        // throws ClassCastException otherwise.
        return (HistoryClassifyItemViewBinding)ViewDataBinding.bind(component, view, R.layout.history_clsyyify_item_view);
    }

    @NonNull
    public static HistoryClassifyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned unattached.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HistoryClassifyItemViewBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent decides whether the root is added to parent; either way parent supplies
        // the root's layout params.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HistoryClassifyItemViewBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
                                                                               @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (HistoryClassifyItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.history_clsyyify_item_view, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static HistoryClassifyItemViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                      @Nullable Object component) {
        // A null parent and false mean the root is returned unattached and the caller has to add
        // it.
        return (HistoryClassifyItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.history_clsyyify_item_view, null, false, component);
    }
}
