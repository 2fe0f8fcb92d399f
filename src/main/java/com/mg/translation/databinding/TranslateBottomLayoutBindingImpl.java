/*
 * Concrete binding for translate_bottom_layout. The static table gives each view with an id a
 * slot, and mapBindings fills an eight-slot array from the inflated tree. The private constructor
 * hands the slots to the parent's fields. With no layout variables, the only state is a dirty flag
 * that marks a pending rebind and is cleared by executeBindings.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.translation.R;

public class TranslateBottomLayoutBindingImpl extends TranslateBottomLayoutBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 1 to 7 and the root takes slot 0, so mapBindings is asked for 8
        // slots. Adding an id means raising that count and extending the casts in the constructor.
        sViewsWithIds.put(R.id.rootView, 1);
        sViewsWithIds.put(R.id.source_textview, 2);
        sViewsWithIds.put(R.id.main_center_view, 3);
        sViewsWithIds.put(R.id.to_textview, 4);
        sViewsWithIds.put(R.id.close_btn, 5);
        sViewsWithIds.put(R.id.edittext, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    private long mDirtyFlags = -1L;

    public TranslateBottomLayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                            @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TranslateBottomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type and matched by position. For example, slot 5 from
        // R.id.close_btn becomes closeButton, slot 1 from R.id.rootView becomes rootView, and slot
        // 0 becomes container.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[5]
            , (EditText) bindings[6]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[7]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // container is the root, so its layout tag is cleared before setRootTag attaches the
        // binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single flag bit; requestRebind leads to executeBindings, which resets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change is never reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
