/*
 * Exposes six views of the fragment_web layout as final fields: a ConstraintLayout root, an
 * X5WebView, an error panel with image and refresh view, and a progress bar. Static factories
 * inflate that layout or bind an existing tree from it. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_web, defaulting
 * the component through DataBindingUtil.getDefaultComponent(). WebErrorBinding is a subclass that
 * fills every field once in its constructor.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;
import com.mg.subtitle.web.base.X5WebView;

public abstract class WebFragmentBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ImageView imageError;
    @androidx.annotation.NonNull
    public final ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final RelativeLayout netErrorLayout;
    /**
     * Typed as TextView, so only TextView methods are available on it without a cast.
     */
    @androidx.annotation.NonNull
    public final TextView refreshButton;
    /**
     * In WebErrorBinding this is the root of the inflated tree, and its tag is cleared at
     * construction.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final X5WebView webView;

    /**
     * Subclasses pass views already found in the inflated tree in this parameter order;
     * localFieldCount reaches ViewDataBinding unchanged.
     */
    protected WebFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageError
        , ProgressBar progressBar
        , RelativeLayout netErrorLayout
        , TextView refreshButton
        , ConstraintLayout rootLayout
        , X5WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageError = imageError;
        this.progressBar = progressBar;
        this.netErrorLayout = netErrorLayout;
        this.refreshButton = refreshButton;
        this.rootLayout = rootLayout;
        this.webView = webView;
    }

    @androidx.annotation.NonNull
    public static WebFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static WebFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
        , @androidx.annotation.Nullable Object bindingComponent) {
        // Returns a detached tree; with a null parent the root's XML layout params are not
        // applied.
        return (WebFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web, null, false
            , bindingComponent);
    }

    @androidx.annotation.NonNull
    public static WebFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
        , @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static WebFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
        , @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot
        , @androidx.annotation.Nullable Object bindingComponent) {
        // With attachToRoot true the tree is added to root; with false root only supplies layout
        // params.
        return (WebFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot
            , bindingComponent);
    }

    public static WebFragmentBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebFragmentBinding bind(@androidx.annotation.NonNull View view
        , @androidx.annotation.Nullable Object bindingComponent) {
        // The view must be the root of a fragment_web tree for the cast to hold.
        return (WebFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_web);
    }
}
