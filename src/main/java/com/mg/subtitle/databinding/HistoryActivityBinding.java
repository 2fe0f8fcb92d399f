/*
 * Exposes the view pager, tab layout and toolbar of the history_activity layout as final fields,
 * with static factories that inflate that layout or bind an existing tree from it. Each factory
 * resolves through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.history_activity. The component-less overloads fill in
 * DataBindingUtil.getDefaultComponent(). The fields are set once by a subclass constructor and
 * never reassigned.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mg.subtitle.R;

/**
 * Callers use this type while a concrete subclass implements the rebind methods of
 * ViewDataBinding.
 */
public abstract class HistoryActivityBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ViewPager2 viewPager;
    @androidx.annotation.NonNull
    public final TabLayout tabLayout;
    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    /**
     * Subclasses pass views already found in the inflated tree; localFieldCount reaches
     * ViewDataBinding unchanged.
     */
    protected HistoryActivityBinding(Object bindingComponent, View root, int localFieldCount
        , ViewPager2 viewPager
        , TabLayout tabLayout
        , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @androidx.annotation.NonNull
    public static HistoryActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), so the tree comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static HistoryActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
        , @androidx.annotation.Nullable Object bindingComponent) {
        return (HistoryActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.history_activity, null, false
            , bindingComponent);
    }

    @androidx.annotation.NonNull
    public static HistoryActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
        , @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static HistoryActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
        , @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot
        , @androidx.annotation.Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root only
        // supplies layout params, and a null root gives none.
        return (HistoryActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.history_activity, root, attachToRoot
            , bindingComponent);
    }

    public static HistoryActivityBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HistoryActivityBinding bind(@androidx.annotation.NonNull View view
        , @androidx.annotation.Nullable Object bindingComponent) {
        // The cast assumes the view is the root of a history_activity tree.
        return (HistoryActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.history_activity);
    }
}
