/*
 * Gives typed access to the two project views in select_location_view, a DragScaleView and a
 * SelectBtnView, through public final fields set once by the protected constructor. The static
 * inflate and bind overloads are the entry points. The short overloads add DataBindingUtil's
 * default component, and the deprecated overloads call ViewDataBinding with the layout resource
 * and cast to this type.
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
import com.mg.translation.view.DragScaleView;
import com.mg.translation.view.SelectBtnView;

public abstract class SelectLocationViewBinding extends ViewDataBinding {

    @NonNull
    public final DragScaleView dragScaleView;
    @NonNull
    public final SelectBtnView selectBtnView;

    /**
     * Arguments are matched by position, and each is assigned unchanged to the field of the same
     * name.
     */
    protected SelectLocationViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DragScaleView dragScaleView, SelectBtnView selectBtnView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dragScaleView = dragScaleView;
        this.selectBtnView = selectBtnView;
    }
    @NonNull
    public static SelectLocationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the caller's parent and attach flag through with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectLocationViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false; the returned root is not attached
        // anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SelectLocationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SelectLocationViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.select_location_view, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static SelectLocationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SelectLocationViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.select_location_view, null, false, component);
    }
    /**
     * Expects a view inflated from select_location_view.
     */
    public static SelectLocationViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SelectLocationViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding found for this layout is a SelectLocationViewBinding.
        return (SelectLocationViewBinding)ViewDataBinding.bind(component, view, R.layout.select_location_view);
    }
}
