/*
 * Data-binding implementation for the floating list panel. It finds the panel's views by id, hands
 * them to the parent binding's fields and requests a first rebind. No variables or observable
 * fields exist, so a rebind only resets the dirty flag.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.translation.R;

/**
 * Maps the four child ids of speed_type_layout; the root (id root) is slot 0. No variables.
 */
public class SpeedTypeLayoutBindingImpl extends SpeedTypeLayoutBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The constructor reads these slots back: 1 as LinearLayout, 2 as TextView, 3 as ImageView
        // and 4 as RecyclerView.
        VIEWS_WITH_IDS.put(R.id.container, 1);
        VIEWS_WITH_IDS.put(R.id.title_text, 2);
        VIEWS_WITH_IDS.put(R.id.icon, 3);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 4);
    }

    /**
     * Starts fully dirty; invalidateAll narrows it to 1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public SpeedTypeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root in slot 0 plus the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private SpeedTypeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // The root's tag is cleared, and setRootTag then tags the root with this binding so later
        // lookups of that view return this instance.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
        // Accepts any variable id; there is nothing to bind.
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
