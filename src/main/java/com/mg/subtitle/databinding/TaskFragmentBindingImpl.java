/*
 * Builds the task_fragment binding. viewIdMap maps four view ids to slots 1 to 4, mapBindings
 * fills a five-slot array with the NestedScrollView root in slot 0, and the private constructor
 * casts the slots into the TaskFragmentBinding constructor. No variables are bound, so dirtyFlags
 * alone shows pending work, set to 1 by invalidateAll and to 0 by executeBindings.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.subtitle.R;

public class TaskFragmentBindingImpl extends TaskFragmentBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // R.id.jifen_tips_textview takes slot 1 and becomes jifenTipsTextView; the other three ids
        // take slots 2 to 4.
        viewIdMap.put(R.id.jifen_tips_textview, 1);
        viewIdMap.put(R.id.data_textview, 2);
        viewIdMap.put(R.id.data_unit_textview, 3);
        viewIdMap.put(R.id.day_recyclerview, 4);
    }

    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;

    /**
     * -1 has every bit set, so hasPendingBindings() is true from the start; the constructor's
     * invalidateAll then sets the value to 1.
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
        // Returns true for any variableId and stores nothing.
        return true;
    }

    public TaskFragmentBindingImpl(@Nullable DataBindingComponent component,
                                   @NonNull View root) {
        // The size 5 is four mapped ids plus the root slot.
        this(component, root, mapBindings(component, root, 5, bindingComponent, viewIdMap));
    }
    private TaskFragmentBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[1]
        );
        // The root of task_fragment must be a NestedScrollView, or this cast throws
        // ClassCastException.
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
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
