/*
 * Declares the typed binding for the translation_speech_setting_view layout, exposing eight final
 * views. They are the root, a content container, a title row with a close button, an auto row with
 * its switch, and two spinners. Static factories inflate the layout or wrap an existing view. The
 * overloads without a component fetch DataBindingUtil's default component and forward to
 * deprecated overloads that call ViewDataBinding with R.layout.translation_speech_setting_view.
 * The class stores view references only and sets no values on them.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public abstract class TranslationSpeechSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeBtn;
    /**
     * Refers to the spinner with ID queque_spanner.
     */
    @NonNull
    public final Spinner queueSpanner;
    @NonNull
    public final Spinner rateSpanner;
    /**
     * Holds the inflated root at slot 0; the child with ID translation_setting_root_layout is
     * passed in as contentLayout instead.
     */
    @NonNull
    public final RelativeLayout translationSettingRootLayout;
    @NonNull
    public final Switch speedAutoSwitch;
    @NonNull
    public final LinearLayout speedAutoLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Views arrive in this parameter order from the subclass, which reads them from its slot array
     * in a different order.
     */
    protected TranslationSpeechSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeBtn
        , Spinner queueSpanner
        , Spinner rateSpanner
        , RelativeLayout translationSettingRootLayout
        , Switch speedAutoSwitch
        , LinearLayout speedAutoLayout
        , RelativeLayout titleLayout
        , LinearLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.queueSpanner = queueSpanner;
        this.rateSpanner = rateSpanner;
        this.translationSettingRootLayout = translationSettingRootLayout;
        this.speedAutoSwitch = speedAutoSwitch;
        this.speedAutoLayout = speedAutoLayout;
        this.titleLayout = titleLayout;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static TranslationSpeechSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TranslationSpeechSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
        // itself.
        return (TranslationSpeechSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.translation_speech_setting_view, null, false, component);
    }

    @NonNull
    public static TranslationSpeechSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TranslationSpeechSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (TranslationSpeechSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.translation_speech_setting_view, root, attachToRoot, component);
    }

    public static TranslationSpeechSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TranslationSpeechSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from translation_speech_setting_view.
        return (TranslationSpeechSettingBinding)ViewDataBinding.bind(component, view, R.layout.translation_speech_setting_view);
    }
}
