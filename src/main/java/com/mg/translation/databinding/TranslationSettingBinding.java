/*
 * Declares the typed binding for the translation_setting_view layout, holding thirteen final view
 * references. They are the root, a scroll view, a content container, source and target text views,
 * a one-line switch row, two speed rows with their text, an auto view and a result setting. Static
 * factories inflate the layout or wrap an existing view. Overloads without a component take
 * DataBindingUtil's default component and forward to deprecated overloads that call
 * ViewDataBinding with R.layout.translation_setting_view. The class only exposes the views and
 * sets no text or listeners on them.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.base.view.SafeNestedScrollView;
import com.mg.translation.R;

public abstract class TranslationSettingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout oneLineLayout;
    @NonNull
    public final TextView resultSetting;
    /**
     * Receives the inflated root at slot 0, not the view whose ID is
     * translation_setting_root_layout; that view is passed in as scrollView.
     */
    @NonNull
    public final RelativeLayout translationSettingRootLayout;
    @NonNull
    public final TextView speedAutoView;
    @NonNull
    public final TextView speedSourceTextView;
    @NonNull
    public final LinearLayout speedSourceView;
    @NonNull
    public final TextView speedTypeTextView;
    @NonNull
    public final LinearLayout speedTypeView;
    @NonNull
    public final Switch subtitleOnelineSwitch;
    @NonNull
    public final LinearLayout translationSettingContentLayout;
    /**
     * Holds the view with ID translation_setting_root_layout, cast to SafeNestedScrollView. A
     * different widget type at that ID would make the cast fail while the binding is built.
     */
    @NonNull
    public final SafeNestedScrollView scrollView;
    @NonNull
    public final TextView translationSourceTextView;
    @NonNull
    public final TextView translationToTextView;

    /**
     * The subclass passes views in this exact parameter order, which differs from their slot order
     * in the bindings array. Adding a view therefore means editing both this parameter list and
     * the subclass call.
     */
    protected TranslationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout oneLineLayout
        , TextView resultSetting
        , RelativeLayout translationSettingRootLayout
        , TextView speedAutoView
        , TextView speedSourceTextView
        , LinearLayout speedSourceView
        , TextView speedTypeTextView
        , LinearLayout speedTypeView
        , Switch subtitleOnelineSwitch
        , LinearLayout translationSettingContentLayout
        , SafeNestedScrollView scrollView
        , TextView translationSourceTextView
        , TextView translationToTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.oneLineLayout = oneLineLayout;
        this.resultSetting = resultSetting;
        this.translationSettingRootLayout = translationSettingRootLayout;
        this.speedAutoView = speedAutoView;
        this.speedSourceTextView = speedSourceTextView;
        this.speedSourceView = speedSourceView;
        this.speedTypeTextView = speedTypeTextView;
        this.speedTypeView = speedTypeView;
        this.subtitleOnelineSwitch = subtitleOnelineSwitch;
        this.translationSettingContentLayout = translationSettingContentLayout;
        this.scrollView = scrollView;
        this.translationSourceTextView = translationSourceTextView;
        this.translationToTextView = translationToTextView;
    }

    @NonNull
    public static TranslationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TranslationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and attachToRoot false.
        return (TranslationSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.translation_setting_view, null, false, component);
    }

    @NonNull
    public static TranslationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TranslationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TranslationSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.translation_setting_view, root, attachToRoot, component);
    }

    public static TranslationSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TranslationSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from translation_setting_view instead of inflating a new
        // one.
        return (TranslationSettingBinding)ViewDataBinding.bind(component, view, R.layout.translation_setting_view);
    }
}
