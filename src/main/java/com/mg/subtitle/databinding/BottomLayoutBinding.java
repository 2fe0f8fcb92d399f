/*
 * Gives typed access to six views of the bottom_layout layout through public final fields, among
 * them an EditText and a RecyclerView. Each static factory resolves to ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.bottom_layout and casts the result to
 * BottomLayoutBinding. Overloads without a component use DataBindingUtil.getDefaultComponent(). A
 * subclass passes the resolved views to the protected constructor.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.subtitle.R;

public abstract class BottomLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView mainCenterView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView sourceTextView;
    @NonNull
    public final TextView toTextView;

    /**
     * Keeps each view exactly as passed; the base constructor gets the component, the root and the
     * count of observable fields.
     */
    protected BottomLayoutBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, ImageView closeButton, EditText editText,
                                  ImageView mainCenterView, RecyclerView recyclerView, TextView sourceTextView,
                                  TextView toTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.editText = editText;
        this.mainCenterView = mainCenterView;
        this.recyclerView = recyclerView;
        this.sourceTextView = sourceTextView;
        this.toTextView = toTextView;
    }

    public static BottomLayoutBinding bind(@NonNull View view) {
        // Delegates with the component from DataBindingUtil.getDefaultComponent().
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomLayoutBinding bindWithComponent(@NonNull View view,
                                                        @Nullable Object component) {
        // The cast expects the binding produced for R.layout.bottom_layout; a ViewDataBinding of
        // another type would end in ClassCastException.
        return (BottomLayoutBinding)ViewDataBinding.bind(component, view, R.layout.bottom_layout);
    }

    @NonNull
    public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root comes back unattached and without parent layout
        // params.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomLayoutBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout and binds its root with component in one call; with
        // attachToParent true the root is also added to parent.
        return (BottomLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_layout, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static BottomLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        return (BottomLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_layout, null, false, component);
    }
}
