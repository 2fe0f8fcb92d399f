/*
 * Concrete binding for the buy sheet. It registers thirteen view ids in a static table, has
 * mapBindings fill a 14-slot array from the inflated tree, and passes those views to the base
 * fields. The ConstraintLayout root has no field in the base class, so it is kept privately here.
 * A single dirty flag goes from -1 to 0 on the first executeBindings, because the layout has no
 * expressions to evaluate.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mg.subtitle.R;

public class BottomBuyBindingImpl extends BottomBuyBinding  {


    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // The slots run from 1 to 13 in the order of the layout. Slot 0 belongs to the root, which
        // is why the array size below is 14.
        sViewsWithIds.put(R.id.toolbar_root, 1);
        sViewsWithIds.put(R.id.cancel_btn, 2);
        sViewsWithIds.put(R.id.title_textview, 3);
        sViewsWithIds.put(R.id.money_text, 4);
        sViewsWithIds.put(R.id.wx_btn, 5);
        sViewsWithIds.put(R.id.wx_flag, 6);
        sViewsWithIds.put(R.id.wx_textview, 7);
        sViewsWithIds.put(R.id.wx_check, 8);
        sViewsWithIds.put(R.id.zfb_btn, 9);
        sViewsWithIds.put(R.id.zfb_flg, 10);
        sViewsWithIds.put(R.id.zfb_textview, 11);
        sViewsWithIds.put(R.id.zdb_check, 12);
        sViewsWithIds.put(R.id.buy_btn, 13);
    }
    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings clears
     * it.
     */
    private  long mDirtyFlags = -1L;

    @androidx.annotation.NonNull
    private final ConstraintLayout mRootLayout;
    public BottomBuyBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root){
        // 14 covers the root slot plus the highest registered index, 13. If the count were
        // smaller, mapBindings would write past the end of the array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, sViewsWithIds));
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
        // requestRebind queues executeBindings, so the dirty flag stays 1 until that queued pass
        // clears it.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variable is ever stored. The method returns true whatever id is given.
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the base constructor received 0, so there
        // is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    private BottomBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base parameters. For example, slot 13 (buy_btn) is passed
        // first as buyButton, and slot 10 (zfb_flg) becomes zfbFlag.
        super(bindingComponent, root, 0
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[5]
            , (AppCompatCheckBox) bindings[8]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (AppCompatCheckBox) bindings[12]
            , (RelativeLayout) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag replaces it with this binding, so a
        // lookup by view returns this instance.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
        
    }
}
