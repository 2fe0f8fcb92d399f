/*
 * Resolves the views of bottom_language_item_view into a nine-slot array and hands them to the
 * BottomLanguageItemViewBinding constructor. viewIdMap links each view id to a slot, mapBindings
 * fills the slots from the view tree, and the private constructor casts them one by one. No
 * variables or observable fields are bound, so rebinding only moves dirtyFlags: invalidateAll sets
 * it to 1 and requests a rebind, and executeBindings clears it to 0.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;

public class BottomLanguageItemViewBindingImpl extends BottomLanguageItemViewBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Slot indexes start at 1 because slot 0 holds the root; for example R.id.buy_flag_view
        // maps to 7, so bindings[7] becomes buyFlagView.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title_textview, 1);
        viewIdMap.put(R.id.layout, 2);
        viewIdMap.put(R.id.textview, 3);
        viewIdMap.put(R.id.english_title, 4);
        viewIdMap.put(R.id.source_imageview, 5);
        viewIdMap.put(R.id.source_textview, 6);
        viewIdMap.put(R.id.buy_flag_view, 7);
        viewIdMap.put(R.id.download_view, 8);
    }

    @NonNull
    private final LinearLayoutCompat rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    private long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and stores nothing; executeBindings reads no variables.
        return true;
    }

    public BottomLanguageItemViewBindingImpl(@Nullable DataBindingComponent component,
                                             @NonNull View root) {
        // The size 9 is the eight mapped ids plus the root slot; adding an id to viewIdMap needs
        // this size raised with it.
        this(component, root, mapBindings(component, root, 9, bindingComponent, viewIdMap));
    }
    private BottomLanguageItemViewBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order; handing a slot of the
        // wrong view type to a parameter fails with ClassCastException.
        super(component, root, 0
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[2]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view, and
        // invalidateAll then marks the new binding as pending.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 overwrites the initial -1, so right after construction dirtyFlags is 1
            // until executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

}
