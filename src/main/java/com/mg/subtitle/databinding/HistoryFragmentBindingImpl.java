/*
 * Concrete binding for the history list. It maps two view ids and a ConstraintLayout root into a
 * 3-slot array, passes the list and empty views to the base class, and keeps the root privately. A
 * single dirty flag starts with every bit set and is cleared by executeBindings, which binds no
 * expressions.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mg.subtitle.R;
import com.mg.subtitle.view.SlideRecyclerView;

public class HistoryFragmentBindingImpl extends HistoryFragmentBinding  {


    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 and 2 follow the root's slot 0 in the array filled by mapBindings.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
    }
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings has run.
     */
    private  long mDirtyFlags = -1L;

    @androidx.annotation.NonNull
    private final ConstraintLayout mRootLayout;
    public HistoryFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root){
        // The size 3 covers the root plus the two registered ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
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
        // Schedules executeBindings instead of calling it, so the pending state holds until then.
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

    private HistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (empty_view) goes to emptyView and slot 1 (recyclerView) goes to recyclerView,
        // following the order of the base parameters.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (SlideRecyclerView) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag, then setRootTag stores this binding on the root so it can
        // be found again from the view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
        
    }
}
