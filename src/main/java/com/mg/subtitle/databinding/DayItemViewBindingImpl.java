/*
 * Concrete binding for day_item_view that maps its eight views into a bindings array with
 * ViewDataBinding.mapBindings. Slots 1 to 7 go to the base-class fields, and slot 0, the layout
 * root, goes to the private rootLayout. A single dirty flag set by invalidateAll and cleared by
 * executeBindings tracks whether a rebind is pending. No variables or observed fields are
 * involved.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.mg.subtitle.R;

public class DayItemViewBindingImpl extends DayItemViewBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot. For example, day_btn takes slot 7, which the constructor
        // passes first as dayBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.day_icon_imagview, 1);
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.day_title_textview, 3);
        sViewsWithIds.put(R.id.num_textview, 4);
        sViewsWithIds.put(R.id.day_type_imagview, 5);
        sViewsWithIds.put(R.id.day_content_textview, 6);
        sViewsWithIds.put(R.id.day_btn, 7);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    /**
     * Slot 0: the root RelativeLayout, held here because the base class has no field for it.
     */
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    public DayItemViewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // An array size of 8 covers the seven id slots plus slot 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DayItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's parameter order, not slot order: 7, 6, 1, 3, 5, 4, 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Must be assigned after super returns, because it is a field of this subclass.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to put this view in slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the binding dirty, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A value of 0 means the last executeBindings ran after the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one bit is used, since there are no variables to track separately.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {

        // Returns true for any id and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId)  {
        // No fields are observed, with a count of 0, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag, which is the whole effect of a rebind here.
            mDirtyFlags = 0;
        }
    }
}
