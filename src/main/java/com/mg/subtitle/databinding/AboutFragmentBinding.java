/*
 * Holds typed references to the nine views of the about_fragment layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory ends in one of two ViewDataBinding entry points: inflateInternal for the inflate family
 * and bind for the bind family. The variants without a component argument pass DataBindingUtil's
 * default component. The data binding library picks the concrete object from
 * R.layout.about_fragment, and it is cast to this type. The view fields are set once in the
 * constructor and are final.
 */
package com.mg.subtitle.databinding;

import android.view.View;

import com.mg.subtitle.R;

/**
 * Abstract, so it cannot be created directly: a subclass such as AboutFragmentBindingImpl finds
 * the views and hands them to the constructor in its parameter order.
 */
public abstract class AboutFragmentBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout contentLayout;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineVerticalTop;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout appVersionLayout;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout helpLayout;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout privacyAgreementLayout;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout userAgreementLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageView rightEar;
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @androidx.annotation.NonNull
    public final android.widget.TextView versionTextView;

    protected AboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout contentLayout
        , androidx.constraintlayout.widget.Guideline guidelineVerticalTop
        , android.widget.RelativeLayout appVersionLayout
        , android.widget.RelativeLayout helpLayout
        , android.widget.RelativeLayout privacyAgreementLayout
        , android.widget.RelativeLayout userAgreementLayout
        , android.widget.ImageView rightEar
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView versionTextView
    ) {
        // The base class is built first so it records the root view and the number of observed
        // local fields before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.guidelineVerticalTop = guidelineVerticalTop;
        this.appVersionLayout = appVersionLayout;
        this.helpLayout = helpLayout;
        this.privacyAgreementLayout = privacyAgreementLayout;
        this.userAgreementLayout = userAgreementLayout;
        this.rightEar = rightEar;
        this.scrollView = scrollView;
        this.versionTextView = versionTextView;
    }

    @Deprecated
    public static AboutFragmentBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // R.layout.about_fragment tells ViewDataBinding which binding to create for this view, and
        // the result is narrowed to this abstract type.
        return (AboutFragmentBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.about_fragment);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static AboutFragmentBinding inflateWithComponent(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Passing a null root with attachToRoot false inflates the layout on its own, so the
        // caller must add the returned root view to a parent.
        return inflateWithComponent(inflater, null, false, bindingComponent);
    }

    @androidx.annotation.NonNull
    public static AboutFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Whatever component DataBindingUtil currently holds as its default is passed along, so
        // all plain inflate and bind calls share it.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static AboutFragmentBinding inflateWithComponent(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // When root is non-null and attachToRoot is false, LayoutInflater uses root only for
        // layout parameters. With attachToRoot true, the inflated tree becomes a child of root.
        return (AboutFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.about_fragment,
                    root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    public static AboutFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the deprecated four-argument form, with the default component filled in.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AboutFragmentBinding bind(@androidx.annotation.NonNull View view) {
        // A view not inflated from about_fragment cannot be cast to this type, so callers should
        // only pass that layout's root.
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
