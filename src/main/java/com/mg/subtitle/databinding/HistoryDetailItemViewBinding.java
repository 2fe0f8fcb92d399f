/*
 * Wraps the history_detail_item_view layout: a root container and four text views, held in final
 * fields set at construction. An instance is made by inflating the layout through an inflate
 * overload or by binding to an already inflated view. Each route sends
 * R.layout.history_detail_item_view to the data binding library, which returns the subclass for
 * that layout. The overloads that take no component use the default one.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;

public abstract class HistoryDetailItemViewBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;

    /**
     * Receives the views already located in the tree; the observable field count goes to the base
     * class.
     */
    protected HistoryDetailItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView firstTextView, TextView secondTextView,
      TextView thirdTextView, TextView fourthTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    @NonNull
    public static HistoryDetailItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and a default component, so the root is returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HistoryDetailItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Passing null for parent loses any layout params the row's root would take from a
        // container.
        return (HistoryDetailItemViewBinding)inflateInternal(inflater, R.layout.history_detail_item_view, null, false, component);
    }

    @NonNull
    public static HistoryDetailItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // For a row in a list, pass the list as parent with attachToParent false so the row keeps
        // its sizing.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HistoryDetailItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable DataBindingComponent component) {
        // The library constructs the binding registered for this layout id, which makes the cast
        // valid.
        return (HistoryDetailItemViewBinding)inflateInternal(inflater, R.layout.history_detail_item_view, parent, attachToParent, component);
    }

    public static HistoryDetailItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HistoryDetailItemViewBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // The view must have been inflated from history_detail_item_view for the cast to succeed.
        return (HistoryDetailItemViewBinding)bind(component, view, R.layout.history_detail_item_view);
    }
}
