/*
 * Builds the binding for history_clsyyify_item_view. viewIdMap maps six view ids to slots 1 to 6,
 * mapBindings fills a seven-slot array with the LinearLayout root in slot 0, and the private
 * constructor casts the slots into the HistoryClassifyItemViewBinding constructor. No variables
 * are bound, so dirtyFlags is the only state: invalidateAll sets it to 1 and executeBindings
 * clears it.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;

public class HistoryClassifyItemViewBindingImpl extends HistoryClassifyItemViewBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // R.id.layout takes slot 1 and becomes the RelativeLayout argument;
        // R.id.shoppingtrollery_delete takes slot 6 and becomes shoppingDeleteButton.
        viewIdMap.put(R.id.layout, 1);
        viewIdMap.put(R.id.title_textview, 2);
        viewIdMap.put(R.id.time_textview, 3);
        viewIdMap.put(R.id.edit_btn, 4);
        viewIdMap.put(R.id.delete_layout, 5);
        viewIdMap.put(R.id.shoppingtrollery_delete, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The initial value -1 means hasPendingBindings() is true until executeBindings() runs.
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
        // Returns true for every variableId and keeps nothing.
        return true;
    }

    public HistoryClassifyItemViewBindingImpl(@Nullable DataBindingComponent component,
                                              @NonNull View root) {
        // 7 slots: six mapped views plus the root in slot 0.
        this(component, root, mapBindings(component, root, 7, bindingComponent, viewIdMap));
    }
    private HistoryClassifyItemViewBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments go in superclass parameter order, so the slots appear as 5, 4, 1, 6, 3, 2
        // rather than in numeric order.
        super(component, root, 0
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it requests finds a complete binding.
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
        requestRebind();
    }

}
