/*
 * Concrete binding for the agreement dialog: it maps seven view ids and the root to slots in an
 * array, casts each slot into the parent's typed fields, and keeps a single dirty flag. The layout
 * is bound to no variables or expressions, so a rebind only clears that flag.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mg.subtitle.R;

public class AgreementDialogBindingImpl extends AgreementDialogBinding  {


    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is kept for the
        // root, so these start at 1.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.bottom_space_view, 3);
        sViewsWithIds.put(R.id.bottom_view, 4);
        sViewsWithIds.put(R.id.cancel_btn, 5);
        sViewsWithIds.put(R.id.center_line, 6);
        sViewsWithIds.put(R.id.ok_btn, 7);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings returns true until the first
     * executeBindings sets it to 0.
     */
    private  long mDirtyFlags = -1L;
    public AgreementDialogBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root){
        // The size 8 is the root slot plus the seven ids above. A smaller size would leave no room
        // for index 7.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so the flag stays set
        // until that runs.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    private AgreementDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of slots here must match the order of the superclass parameters. For example,
        // slot 3 (bottom_space_view) becomes bottomSpaceView, and slot 0, the root, becomes
        // rootLayout.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the root's layout tag, which is used only while mapping. setRootTag then stores
        // this binding on the root so that a later lookup by view finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
        
    }
}
