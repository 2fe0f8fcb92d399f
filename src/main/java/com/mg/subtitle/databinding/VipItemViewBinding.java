/*
 * Gives typed access to the seven views of the vip_item_view layout: an outer frame, the item
 * container, price and tip texts and a flag image. Callers inflate the layout through an inflate
 * overload or attach to an existing view through bind. Each route passes R.layout.vip_item_view to
 * the data binding library, which chooses the subclass. The component-free overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.mg.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;

public abstract class VipItemViewBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final LinearLayout itemView;
    @NonNull
    public final TextView priceName;
    @NonNull
    public final TextView priceUnitTextView;
    @NonNull
    public final ImageView tehuiFlag;
    @NonNull
    public final TextView tipTextViews;
    @NonNull
    public final TextView tipsName;

    /**
     * Subclasses provide the resolved views; every field is assigned exactly once here.
     */
    protected VipItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, LinearLayout itemView, TextView priceName, TextView priceUnitTextView,
      ImageView tehuiFlag, TextView tipTextViews, TextView tipsName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.itemView = itemView;
        this.priceName = priceName;
        this.priceUnitTextView = priceUnitTextView;
        this.tehuiFlag = tehuiFlag;
        this.tipTextViews = tipTextViews;
        this.tipsName = tipsName;
    }

    @NonNull
    public static VipItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller places getRoot() in a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Without a parent, the root's layout params from the XML are not applied against any
        // container.
        return (VipItemViewBinding)inflateInternal(inflater, R.layout.vip_item_view, null, false, component);
    }

    @NonNull
    public static VipItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Pass the list or container here to get matching layout params; true also adds the view
        // to it.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable DataBindingComponent component) {
        // The returned object is cast because the library picks the subclass from the layout id.
        return (VipItemViewBinding)inflateInternal(inflater, R.layout.vip_item_view, parent, attachToParent, component);
    }

    public static VipItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only valid for a view inflated from vip_item_view.
        return (VipItemViewBinding)bind(component, view, R.layout.vip_item_view);
    }
}
