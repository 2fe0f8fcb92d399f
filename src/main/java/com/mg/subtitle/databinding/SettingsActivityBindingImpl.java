/*
 * Concrete binding for the settings screen. It registers four view ids, lets mapBindings fill a
 * 5-slot array whose slot 0 is the ConstraintLayout root, and passes the image, root, frame,
 * toolbar and title views to its superclass. A single dirty flag starts with every bit set and is
 * cleared by executeBindings, which evaluates no expressions.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mg.subtitle.R;

public class SettingsActivityBindingImpl extends ActivityBaseBinding  {


    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // The numbering starts at 1 because slot 0 holds the root.
        sViewsWithIds.put(R.id.base_top_imageview, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.settings, 4);
    }
    /**
     * Starts at -1 so the binding is pending until the first executeBindings.
     */
    private  long mDirtyFlags = -1L;
    public SettingsActivityBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root){
        // The size 5 is the root plus the four registered ids. A smaller size would overflow at
        // index 4.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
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
        // requestRebind defers executeBindings, so the flag set above stays 1 until it runs.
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

    private SettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass constructor. Slot 1 (base_top_imageview) comes
        // first, then the root from slot 0, then slot 4 (settings), slot 2 (toolbar) and slot 3
        // (tvTitle).
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[4]
            , (Toolbar) bindings[2]
            , (TextView) bindings[3]
            );
        // rootConstraintLayout is the root from slot 0. Its mapping tag is cleared before
        // setRootTag stores this binding on the root view.
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
        
    }
}
