/*
 * Declares the typed binding for the speed_queque_item_view layout, exposing its root LinearLayout
 * as itemLayout and a TextView as textName. Static factories either inflate that layout or wrap a
 * view that is already inflated. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which call ViewDataBinding with
 * R.layout.speed_queque_item_view.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public abstract class SpeedQuequeItemViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView textName;

    /**
     * Both views are supplied by the subclass after it has mapped the inflated hierarchy; the
     * fields are final and set only here.
     */
    protected SpeedQuequeItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout itemLayout
        , TextView textName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.textName = textName;
    }

    @NonNull
    public static SpeedQuequeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpeedQuequeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a container itself.
        return (SpeedQuequeItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.speed_queque_item_view, null, false, component);
    }

    @NonNull
    public static SpeedQuequeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpeedQuequeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root as part of this call.
        return (SpeedQuequeItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.speed_queque_item_view, root, attachToRoot, component);
    }

    public static SpeedQuequeItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpeedQuequeItemViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (SpeedQuequeItemViewBinding)ViewDataBinding.bind(component, view, R.layout.speed_queque_item_view);
    }
}
