/*
 * Declares the binding for translate_speed_result_item_view. It holds the root RelativeLayout and
 * four TextViews: sourceFlagTextView, sourceTextView, translateFlagTextView and translateTextView.
 * All inflate and bind overloads finish in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.translate_speed_result_item_view. The overloads without a component use
 * DataBindingUtil's default one. A subclass supplies the located views once, through the protected
 * constructor.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mg.translation.R;

public abstract class TranslateSpeedResultItemViewBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final TextView sourceFlagTextView;
    @androidx.annotation.NonNull
    public final TextView sourceTextView;
    @androidx.annotation.NonNull
    public final TextView translateFlagTextView;
    @androidx.annotation.NonNull
    public final TextView translateTextView;

    /**
     * All four TextView parameters share one type, so their order is the only thing that ties each
     * argument to its field.
     */
    protected TranslateSpeedResultItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootView, TextView sourceFlagTextView, TextView sourceTextView, TextView translateFlagTextView, TextView translateTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.sourceFlagTextView = sourceFlagTextView;
        this.sourceTextView = sourceTextView;
        this.translateFlagTextView = translateFlagTextView;
        this.translateTextView = translateTextView;
    }

    @androidx.annotation.NonNull
    public static TranslateSpeedResultItemViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static TranslateSpeedResultItemViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // From a RecyclerView adapter the usual call passes the parent with attachToRoot false,
        // since RecyclerView attaches item views itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TranslateSpeedResultItemViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
                                                       boolean attachToRoot,
                                                       @androidx.annotation.Nullable Object component) {
        // The component is forwarded unchanged, and inflateInternal picks the concrete binding for
        // this layout id.
        return (TranslateSpeedResultItemViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.translate_speed_result_item_view, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TranslateSpeedResultItemViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object craftyComponent) {
        return (TranslateSpeedResultItemViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.translate_speed_result_item_view, null, false, craftyComponent);
    }

    public static TranslateSpeedResultItemViewBinding bind(@androidx.annotation.NonNull View view) {
        // The view must be the root of this item layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TranslateSpeedResultItemViewBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object craftyComponent) {
        return (TranslateSpeedResultItemViewBinding)androidx.databinding.ViewDataBinding.bind(craftyComponent, view, R.layout.translate_speed_result_item_view);
    }
}
