/*
 * Concrete binding for vip_item_view. The constructor collects the FrameLayout root and six
 * id-tagged views in one tree walk, fills the parent fields and marks itself dirty. Without
 * variables or observed fields, a rebind pass does nothing but clear the flag.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;

@SuppressWarnings("unchecked")
public class VipItemViewBindingImpl extends VipItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the six ids take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_view, 1);
        sViewsWithIds.put(R.id.tips_name, 2);
        sViewsWithIds.put(R.id.price_unit_textview, 3);
        sViewsWithIds.put(R.id.price_name, 4);
        sViewsWithIds.put(R.id.tip_textviews, 5);
        sViewsWithIds.put(R.id.tehui_flag, 6);
    }

    public VipItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven array slots: the root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private VipItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order: priceName is slot 4 since price_name was mapped to
        // 4, and rootFrame is the root in slot 0.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.rootFrame.setTag(null);
        // Records this binding on the root so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks work pending; requestRebind then schedules executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id reports success and the value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the lock, so a concurrent invalidateAll is not lost halfway.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
