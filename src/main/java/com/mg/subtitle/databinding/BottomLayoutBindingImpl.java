/*
 * Builds the concrete binding for bottom_layout. viewIdMap assigns six view ids to slots 1 to 6,
 * mapBindings fills a seven-slot array with the LinearLayout root in slot 0, and the private
 * constructor casts each slot into the BottomLayoutBinding constructor. With no variables,
 * dirtyFlags alone tracks pending work: invalidateAll sets 1 and executeBindings sets 0.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.subtitle.R;

public class BottomLayoutBindingImpl extends BottomLayoutBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor; R.id.close_btn maps to 4,
        // and bindings[4] becomes closeButton.
        viewIdMap.put(R.id.source_textview, 1);
        viewIdMap.put(R.id.main_center_view, 2);
        viewIdMap.put(R.id.to_textview, 3);
        viewIdMap.put(R.id.close_btn, 4);
        viewIdMap.put(R.id.edittext, 5);
        viewIdMap.put(R.id.recyclerView, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings() reports pending work until executeBindings() resets it.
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
        // Returns true for any variableId without storing it; nothing here reads variables.
        return true;
    }

    public BottomLayoutBindingImpl(@Nullable DataBindingComponent component,
                                   @NonNull View root) {
        // The size 7 equals six mapped ids plus the root slot.
        this(component, root, mapBindings(component, root, 7, bindingComponent, viewIdMap));
    }
    private BottomLayoutBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (ImageView) bindings[4]
                , (EditText) bindings[5]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        // bindings[0] is cast to LinearLayout, so the root of bottom_layout has to be a
        // LinearLayout or construction throws ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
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
            dirtyFlags = 1L;
        }
        // requestRebind asks the base class to schedule executeBindings, which here only clears
        // dirtyFlags.
        requestRebind();
    }

}
