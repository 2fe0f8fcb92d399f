/*
 * Binds a layout whose ConstraintLayout root holds editor, delete and close controls. It finds
 * them with mapBindings, passes the five inner views to BottomHistoryLayoutBinding and keeps the
 * root in its own private field. With no variables and no observed fields, invalidateAll marks it
 * dirty and executeBindings only marks it clean again.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;

public class EditorItemBinding extends BottomHistoryLayoutBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.editor_btn, 1);
        sViewsWithIds.put(R.id.editor_imageview, 2);
        sViewsWithIds.put(R.id.delete_btn, 3);
        sViewsWithIds.put(R.id.delete_imageview, 4);
        sViewsWithIds.put(R.id.close_btn, 5);
    }
    /**
     * The root is held here because the superclass constructor takes only the five child views.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // 0 once bindings have been executed, non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public EditorItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 6 slots: slot 0 is the root, slots 1 to 5 are editor_btn, editor_imageview, delete_btn,
        // delete_imageview and close_btn.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EditorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the superclass parameter order 5, 3, 4, 1, 2, that is close_btn, delete_btn,
        // delete_imageview, editor_btn, editor_imageview.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag ties the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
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
        synchronized (this){
            mDirtyFlags = 0;
        }
    }
}
