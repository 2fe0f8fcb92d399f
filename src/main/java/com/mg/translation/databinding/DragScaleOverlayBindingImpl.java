/*
 * Binds the drag-and-scale overlay layout to SelectLocationViewBinding. It finds the root
 * FrameLayout and two child views by ID once, when the binding is built. Nothing is data-bound, so
 * the rebind cycle only moves a dirty flag: invalidateAll raises it and schedules a rebind, and
 * executeBindings clears it.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.translation.R;
import com.mg.translation.view.DragScaleView;
import com.mg.translation.view.SelectBtnView;

public class DragScaleOverlayBindingImpl extends SelectLocationViewBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Each value is a slot in the bindings array that mapBindings fills. Slot 0 holds the
        // root, so the array size passed below is 3. The view with ID overlay is read from slot 1
        // as a SelectBtnView.
        VIEWS_WITH_IDS.put(R.id.overlay, 1);
        VIEWS_WITH_IDS.put(R.id.dragScaleView, 2);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass.
     * invalidateAll then sets it to 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public DragScaleOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private DragScaleOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DragScaleView) bindings[2]
            , (SelectBtnView) bindings[1]
            );
        // The root is kept here because the base constructor takes only the two child views.
        // Clearing its tag removes the marker mapBindings read, and setRootTag lets later lookups
        // on root find this binding.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
