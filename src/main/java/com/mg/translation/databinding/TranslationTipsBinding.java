/*
 * Declares the typed binding for the translation_tips_view layout, exposing a TextView as tipsText
 * and a LinearLayout as tipsLayout. Static factories inflate the layout or wrap an existing view.
 * Overloads without a component take DataBindingUtil's default component and forward to deprecated
 * overloads that call ViewDataBinding with R.layout.translation_tips_view.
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

public abstract class TranslationTipsBinding extends ViewDataBinding {

    @NonNull
    public final TextView tipsText;
    @NonNull
    public final LinearLayout tipsLayout;

    /**
     * A subclass passes both views after mapping the inflated hierarchy; the fields are final and
     * assigned only here.
     */
    protected TranslationTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tipsText
        , LinearLayout tipsLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipsText = tipsText;
        this.tipsLayout = tipsLayout;
    }

    @NonNull
    public static TranslationTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TranslationTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent and attachToRoot false.
        return (TranslationTipsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.translation_tips_view, null, false, component);
    }

    @NonNull
    public static TranslationTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TranslationTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root during this call.
        return (TranslationTipsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.translation_tips_view, root, attachToRoot, component);
    }

    public static TranslationTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TranslationTipsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view from translation_tips_view instead of inflating a new one.
        return (TranslationTipsBinding)ViewDataBinding.bind(component, view, R.layout.translation_tips_view);
    }
}
