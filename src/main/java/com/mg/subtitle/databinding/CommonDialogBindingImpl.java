/*
 * Concrete binding for the common dialog. It registers six view ids, lets mapBindings fill a
 * 7-slot array with the root at slot 0, and passes the views to its superclass constructor. It
 * keeps one dirty flag, and the layout has no expressions, so executeBindings only sets that flag
 * to 0.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mg.subtitle.R;

public class CommonDialogBindingImpl extends ActivityCommonDialogBinding  {


    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because mapBindings puts the root in slot 0.
        sViewsWithIds.put(R.id.imageview, 1);
        sViewsWithIds.put(R.id.tip_textview, 2);
        sViewsWithIds.put(R.id.space_center, 3);
        sViewsWithIds.put(R.id.cancel_textview, 4);
        sViewsWithIds.put(R.id.space_view, 5);
        sViewsWithIds.put(R.id.comfirm_textview, 6);
    }
    /**
     * -1 marks every bit dirty, so hasPendingBindings returns true until the first
     * executeBindings.
     */
    private  long mDirtyFlags = -1L;
    public CommonDialogBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root){
        // The size 7 is the root plus the six ids above. A smaller size would leave no room for
        // index 6.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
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
        // The dirty flag is set first, under the lock, so that the rebind requested here sees it
        // as pending.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the superclass received a count of 0, so no
        // change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    private CommonDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot's place in this list must match the order of the superclass parameters. For
        // example, slot 6 (comfirm_textview) is passed second and slot 0, the root, is passed
        // third.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[1]
            , (View) bindings[3]
            , (View) bindings[5]
            , (TextView) bindings[2]
            );
        // The root's mapping tag is cleared, and setRootTag then ties this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
        
    }
}
