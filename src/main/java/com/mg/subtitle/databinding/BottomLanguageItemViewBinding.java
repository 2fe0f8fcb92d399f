/*
 * Gives typed access to eight views of the bottom_language_item_view layout through public final
 * fields: three ImageViews, four TextViews and one RelativeLayout. Every static factory ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with R.layout.bottom_language_item_view
 * and casts the result to this type. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() first and pass it on. The protected constructor lets a
 * subclass supply views it has already resolved.
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;

public abstract class BottomLanguageItemViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buyFlagView;
    @NonNull
    public final ImageView downloadView;
    @NonNull
    public final TextView englishTitle;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView sourceImageView;
    @NonNull
    public final TextView sourceTextView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView titleTextView;

    /**
     * Stores each view as passed, in parameter order. _localFieldCount tells the base class how
     * many observable fields to track, and the subclass in this package passes 0.
     */
    protected BottomLanguageItemViewBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, ImageView buyFlagView, ImageView downloadView,
                                            TextView englishTitle, RelativeLayout contentLayout,
                                            ImageView sourceImageView, TextView sourceTextView, TextView textView,
                                            TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyFlagView = buyFlagView;
        this.downloadView = downloadView;
        this.englishTitle = englishTitle;
        this.contentLayout = contentLayout;
        this.sourceImageView = sourceImageView;
        this.sourceTextView = sourceTextView;
        this.textView = textView;
        this.titleTextView = titleTextView;
    }

    /**
     * view must be the root of an inflated bottom_language_item_view layout, because the lookup in
     * bindWithComponent is keyed by that layout id.
     */
    public static BottomLanguageItemViewBinding bind(@NonNull View view) {
        // Delegates with the component from DataBindingUtil.getDefaultComponent().
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomLanguageItemViewBinding bindWithComponent(@NonNull View view,
                                                                  @Nullable Object component) {
        // The cast assumes ViewDataBinding.bind returns the binding made for this layout id; any
        // other ViewDataBinding type would raise ClassCastException here.
        return (BottomLanguageItemViewBinding)ViewDataBinding.bind(component, view, R.layout.bottom_language_item_view);
    }

    @NonNull
    public static BottomLanguageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomLanguageItemViewBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout params for the root; with true
        // the root is also added to parent.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomLanguageItemViewBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
                                                                              @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (BottomLanguageItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_language_item_view, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static BottomLanguageItemViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                     @Nullable Object component) {
        // A null parent with false leaves the root detached and without parent layout params, so
        // the caller must add it to a view tree itself.
        return (BottomLanguageItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_language_item_view, null, false, component);
    }
}
