/*
 * Binds a layout whose root is a ConstraintLayout holding a Toolbar, a TabLayout and a ViewPager2,
 * and passes those three views to the HistoryActivityBinding constructor. viewIdMap maps
 * R.id.toolbar, R.id.tablayout and R.id.container_pager to slots 1 to 3, and mapBindings fills a
 * four-slot array with the root in slot 0. No variables are bound, so executeBindings only clears
 * dirtyFlags, which invalidateAll sets to 1.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.mg.subtitle.R;

public class ToolbarTabPagerBindingImpl extends HistoryActivityBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slot 1 is cast to Toolbar, slot 2 to TabLayout and slot 3 to ViewPager2 in the private
        // constructor.
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.tablayout, 2);
        viewIdMap.put(R.id.container_pager, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The initial value -1 keeps hasPendingBindings() true until executeBindings() resets it to 0.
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
        // Returns false because no observable fields are registered; the constructor passes 0 as
        // the local field count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId without storing it.
        return true;
    }

    public ToolbarTabPagerBindingImpl(@Nullable DataBindingComponent component,
                                      @NonNull View root) {
        // The size 4 is three mapped ids plus the root slot.
        this(component, root, mapBindings(component, root, 4, bindingComponent, viewIdMap));
    }
    private ToolbarTabPagerBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments go in reverse slot order, ViewPager2, TabLayout, Toolbar, to match the
        // HistoryActivityBinding constructor's parameter order.
        super(component, root, 0
                , (ViewPager2) bindings[3]
                , (TabLayout) bindings[2]
                , (Toolbar) bindings[1]
        );
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        requestRebind();
    }

}
