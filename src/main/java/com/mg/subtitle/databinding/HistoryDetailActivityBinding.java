/*
 * Exposes six views of the history_detail_activity screen, including the toolbar, an export text,
 * a settings container and title and time texts. Callers build it by inflating the layout with one
 * of the inflate overloads, or attach it to a view inflated elsewhere with bind. Each path hands
 * R.layout.history_detail_activity to the data binding library, which returns the matching
 * concrete subclass; the component-free overloads substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;

public abstract class HistoryDetailActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView exportBtn;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final FrameLayout settings;
    @NonNull
    public final TextView timeTextView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Subclasses pass the found views here; the fields stay fixed for the binding's life.
     */
    protected HistoryDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exportBtn, RelativeLayout layout, FrameLayout settings, TextView timeTextView,
      TextView titleTextView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exportBtn = exportBtn;
        this.layout = layout;
        this.settings = settings;
        this.timeTextView = timeTextView;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static HistoryDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, not attached, default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HistoryDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // The returned root has no parent, so an activity would pass getRoot() to setContentView
        // itself.
        return (HistoryDetailActivityBinding)inflateInternal(inflater, R.layout.history_detail_activity, null, false, component);
    }

    @NonNull
    public static HistoryDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is false, parent is used only for layout params.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HistoryDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable DataBindingComponent component) {
        // The layout id selects which binding the library constructs, which is why the cast is
        // expected to hold.
        return (HistoryDetailActivityBinding)inflateInternal(inflater, R.layout.history_detail_activity, parent, attachToParent, component);
    }

    public static HistoryDetailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HistoryDetailActivityBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Use only on a view whose layout is history_detail_activity, or the cast cannot succeed.
        return (HistoryDetailActivityBinding)bind(component, view, R.layout.history_detail_activity);
    }
}
