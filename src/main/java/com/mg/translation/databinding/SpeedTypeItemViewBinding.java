package com.mg.translation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for speed_type_item_view, one row of the speech engine and audio source lists.
 */
public abstract class SpeedTypeItemViewBinding extends ViewDataBinding {

    /**
     * The "free" badge, shown for engines that need no membership.
     */
    @NonNull
    public final ImageView freeView;
    /**
     * The row root (id layout).
     */
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final TextView textview;

    protected SpeedTypeItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView freeView, RelativeLayout layout, TextView textview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.freeView = freeView;
        this.layout = layout;
        this.textview = textview;
    }
}
