package com.mg.translation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for speed_type_layout, the floating list panel shared by SpeedTypeView and
 * SpeedSourcePopup.
 */
public abstract class SpeedTypeLayoutBinding extends ViewDataBinding {

    /**
     * The panel itself; its width follows the screen.
     */
    @NonNull
    public final LinearLayout container;
    /**
     * Close button in the title bar.
     */
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The full-screen layout root (id root); a tap on it outside the panel closes.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView titleText;

    protected SpeedTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, ImageView icon, RecyclerView recyclerView, RelativeLayout root
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.root = root;
        this.titleText = titleText;
    }
}
