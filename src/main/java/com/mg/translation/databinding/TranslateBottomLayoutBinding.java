/*
 * Declares the binding for translate_bottom_layout and exposes eight views as final fields: two
 * LinearLayouts, two ImageViews, an EditText, a RecyclerView and two TextViews. The static inflate
 * and bind overloads route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.translate_bottom_layout, filling in DataBindingUtil's default component when none is
 * given. The protected constructor takes the located views in a fixed argument order, and a
 * subclass must pass them in exactly that order.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.translation.R;

public abstract class TranslateBottomLayoutBinding extends androidx.databinding.ViewDataBinding {


        /**
         * container is the layout's root view; rootView, despite its name, is a separate inner
         * LinearLayout.
         */
        @androidx.annotation.NonNull
        public final LinearLayout container;

        @androidx.annotation.NonNull
        public final ImageView closeButton;

        @androidx.annotation.NonNull
        public final EditText editText;

        @androidx.annotation.NonNull
        public final ImageView mainCenterView;

        @androidx.annotation.NonNull
        public final RecyclerView recyclerView;
        @androidx.annotation.NonNull
        public final LinearLayout rootView;
        @androidx.annotation.NonNull
        public final TextView sourceTextView;
        @androidx.annotation.NonNull
        public final TextView toTextView;

    /**
     * Argument order matters. The two LinearLayout parameters share a type, as do the two TextView
     * parameters, so swapped arguments still compile but point the fields at the wrong views.
     */
    protected TranslateBottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ImageView closeButton, EditText editText, ImageView mainCenterView, RecyclerView recyclerView, LinearLayout rootView, TextView sourceTextView, TextView toTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.closeButton = closeButton;
        this.editText = editText;
        this.mainCenterView = mainCenterView;
        this.recyclerView = recyclerView;
        this.rootView = rootView;
        this.sourceTextView = sourceTextView;
        this.toTextView = toTextView;
    }

    @androidx.annotation.NonNull
    public static TranslateBottomLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static TranslateBottomLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TranslateBottomLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
                                                       boolean attachToRoot,
                                                       @androidx.annotation.Nullable Object component) {
        // The deprecated forms accept any Object as the component and forward it unchanged to
        // inflateInternal.
        return (TranslateBottomLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.translate_bottom_layout, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TranslateBottomLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object craftyComponent) {
        return (TranslateBottomLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.translate_bottom_layout, null, false, craftyComponent);
    }

    public static TranslateBottomLayoutBinding bind(@androidx.annotation.NonNull View view) {
        // Expects a view inflated from translate_bottom_layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TranslateBottomLayoutBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object craftyComponent) {
        return (TranslateBottomLayoutBinding)androidx.databinding.ViewDataBinding.bind(craftyComponent, view, R.layout.translate_bottom_layout);
    }
}
