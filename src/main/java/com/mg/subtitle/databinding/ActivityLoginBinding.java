/*
 * Holds typed references to the login screen's views and creates or attaches them through the data
 * binding library. The static inflate methods build a fresh view tree from
 * R.layout.activity_login, while bind wraps a tree that already exists. Both return this type, and
 * the instance is an ActivityLoginBindingImpl, which fills the final fields once in its
 * constructor.
 */
package com.mg.subtitle.databinding;

import android.view.View;

import com.mg.subtitle.R;

/**
 * Typed view references for R.layout.activity_login: the toolbar, the WeChat and QQ login entries and the privacy agreement row.
 */
public abstract class ActivityLoginBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.CheckBox privacyCheckBox;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout privacyLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView privacyTextview;
    @androidx.annotation.NonNull
    public final android.widget.TextView qqTextview;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final android.widget.TextView userTextview;
    @androidx.annotation.NonNull
    public final android.widget.TextView wxTextview;

    /**
     * The fields are final and set only here, so each view reference is fixed for the life of the
     * binding. The arguments follow the alphabetical field order, not the order of the views in
     * the layout.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox privacyCheckBox
        , android.widget.LinearLayout privacyLayout
        , android.widget.TextView privacyTextview
        , android.widget.TextView qqTextview
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView userTextview
        , android.widget.TextView wxTextview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.privacyCheckBox = privacyCheckBox;
        this.privacyLayout = privacyLayout;
        this.privacyTextview = privacyTextview;
        this.qqTextview = qqTextview;
        this.toolbar = toolbar;
        this.userTextview = userTextview;
        this.wxTextview = wxTextview;
    }

    @androidx.annotation.NonNull
    public static ActivityLoginBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // With a null parent and false, no parent layout params are applied and the tree is not
        // attached, so the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityLoginBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return (ActivityLoginBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_login,
                    root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root view of an already inflated activity_login tree, because the result is cast
     * to this binding type.
     */
    public static ActivityLoginBinding bind(@androidx.annotation.NonNull View view) {
        return (ActivityLoginBinding)androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
    }
}
