/*
 * Connects the dialog layout's views to DialogViewBinding. The root and the id-tagged children
 * fill a nine-slot array, which the constructor reorders into the base-class parameters. After
 * construction the root is tagged and a rebind is requested. The dirty-flag methods share
 * mDirtyFlags under the instance lock, and with no variables bound a rebind only clears it.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

/**
 * Maps eight ids plus the root. The root stays in rootLayout and needs no separate
 * field.
 */
public class DialogViewBindingImpl extends DialogViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow these puts, not the base-class order. For example, btnAction in slot 8
        // becomes actionButton, the first constructor argument, and btnCancel in slot 6 becomes
        // cancelButton, the second.
        sViewsWithIds.put(R.id.translation_alert_dialog_root_view, 1);
        sViewsWithIds.put(R.id.imageview, 2);
        sViewsWithIds.put(R.id.close_btn, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.space_center, 5);
        sViewsWithIds.put(R.id.btnCancel, 6);
        sViewsWithIds.put(R.id.space_view, 7);
        sViewsWithIds.put(R.id.btnAction, 8);
    }

    // non-zero while a rebind is pending
    private long mDirtyFlags = -1;

    public DialogViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }
    private DialogViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so rootLayout is the layout's top view. Slot 1 is the
        // nested alert root.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (View) bindings[5]
            , (View) bindings[7]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            );
        // rootLayout holds bindings[0], the root itself, so this clears the root's tag through the
        // inherited field before setRootTag attaches the binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last step, once the base fields are set. It changes the initial -1 flags to 1 and asks
        // for a rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (the 0 passed to super), so there is nothing observed to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a rebind only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
}
