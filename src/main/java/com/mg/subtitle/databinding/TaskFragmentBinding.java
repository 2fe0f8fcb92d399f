/*
 * Gives typed access to four views of the task_fragment layout through public final fields: three
 * TextViews and a RecyclerView. Each static factory resolves to ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.task_fragment and casts the result to
 * TaskFragmentBinding. The overloads without a component take
 * DataBindingUtil.getDefaultComponent(). A subclass hands the found views to the protected
 * constructor.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.subtitle.R;

public abstract class TaskFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView dataTextView;
    @NonNull
    public final TextView dataUnitTextView;
    @NonNull
    public final RecyclerView dayRecyclerView;
    @NonNull
    public final TextView jifenTipsTextView;

    /**
     * Stores the views as passed; a subclass must keep this parameter order, since all three
     * TextViews share one type and a swap would not fail a cast.
     */
    protected TaskFragmentBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, TextView dataTextView, TextView dataUnitTextView,
                                  RecyclerView dayRecyclerView, TextView jifenTipsTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataTextView = dataTextView;
        this.dataUnitTextView = dataUnitTextView;
        this.dayRecyclerView = dayRecyclerView;
        this.jifenTipsTextView = jifenTipsTextView;
    }

    public static TaskFragmentBinding bind(@NonNull View view) {
        // Binds using the component from DataBindingUtil.getDefaultComponent().
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskFragmentBinding bindWithComponent(@NonNull View view,
                                                        @Nullable Object component) {
        // The cast assumes the binding made for R.layout.task_fragment is a TaskFragmentBinding;
        // otherwise it throws ClassCastException.
        return (TaskFragmentBinding)ViewDataBinding.bind(component, view, R.layout.task_fragment);
    }

    @NonNull
    public static TaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and lacks parent layout params.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TaskFragmentBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates and binds in one step; attachToParent true also adds the root
        // to parent.
        return (TaskFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.task_fragment, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static TaskFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        return (TaskFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.task_fragment, null, false, component);
    }
}
