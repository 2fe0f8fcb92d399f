/*
 * Holds typed references to the floating-button settings views and creates or attaches them
 * through the data binding library. inflate builds a new view tree from
 * R.layout.fragment_float_setting, and bind wraps a tree that already exists. Both return a
 * FragmentFloatSettingBindingImpl, which fills the final fields once.
 */
package com.mg.subtitle.databinding;

import android.view.View;

import com.mg.subtitle.R;

/**
 * Typed view references for R.layout.fragment_float_setting: the floating button preview and its auto-align, auto-hide, size and alpha controls.
 */
public abstract class FragmentFloatSettingBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.SeekBar alphaSeekBar;
    @androidx.annotation.NonNull
    public final android.widget.Switch autoAlignSwitch;
    @androidx.annotation.NonNull
    public final android.widget.TextView autoHideDescText;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout autoHideLayout;
    @androidx.annotation.NonNull
    public final android.widget.Switch autoHideSwitch;
    @androidx.annotation.NonNull
    public final android.widget.TextView autoHideTitleText;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivCapture;
    @androidx.annotation.NonNull
    public final android.widget.SeekBar sizeSeekBar;

    /**
     * The arguments follow the alphabetical field order, so alphaSeekBar comes first and
     * sizeSeekBar last, wherever each view sits in the layout.
     */
    protected FragmentFloatSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.SeekBar alphaSeekBar
        , android.widget.Switch autoAlignSwitch
        , android.widget.TextView autoHideDescText
        , android.widget.RelativeLayout autoHideLayout
        , android.widget.Switch autoHideSwitch
        , android.widget.TextView autoHideTitleText
        , android.widget.ImageView ivCapture
        , android.widget.SeekBar sizeSeekBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alphaSeekBar = alphaSeekBar;
        this.autoAlignSwitch = autoAlignSwitch;
        this.autoHideDescText = autoHideDescText;
        this.autoHideLayout = autoHideLayout;
        this.autoHideSwitch = autoHideSwitch;
        this.autoHideTitleText = autoHideTitleText;
        this.ivCapture = ivCapture;
        this.sizeSeekBar = sizeSeekBar;
    }

    @androidx.annotation.NonNull
    public static FragmentFloatSettingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // With a null parent and false, the root gets no parent layout params and is left
        // detached; the caller must attach it.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentFloatSettingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return (FragmentFloatSettingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_float_setting,
                    root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a fragment_float_setting tree, because the result is cast to
     * this binding type.
     */
    public static FragmentFloatSettingBinding bind(@androidx.annotation.NonNull View view) {
        return (FragmentFloatSettingBinding)androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_float_setting);
    }
}
