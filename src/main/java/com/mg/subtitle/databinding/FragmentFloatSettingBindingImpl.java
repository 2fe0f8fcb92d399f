/*
 * Fills FragmentFloatSettingBinding's fields from an inflated fragment_float_setting tree and
 * keeps the binding library's rebind state. The id table fixes a slot for each view, mapBindings
 * collects the views into those slots, and the private constructor casts them into the base
 * fields. There are no variables or observed fields, so executeBindings only resets the dirty
 * flag.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.mg.subtitle.R;

public class FragmentFloatSettingBindingImpl extends com.mg.subtitle.databinding.FragmentFloatSettingBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eight views with ids take slots 1 to 8. Slot 0 is the root NestedScrollView, so
        // mapBindings is told to expect 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_capture, 1);
        sViewsWithIds.put(R.id.auto_align_switch, 2);
        sViewsWithIds.put(R.id.auto_hide_layout, 3);
        sViewsWithIds.put(R.id.auto_hide_title_text, 4);
        sViewsWithIds.put(R.id.auto_hide_desc_text, 5);
        sViewsWithIds.put(R.id.auto_hide_switch, 6);
        sViewsWithIds.put(R.id.size_seek_bar, 7);
        sViewsWithIds.put(R.id.alpha_seek_bar, 8);
    }
    @androidx.annotation.NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public FragmentFloatSettingBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFloatSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the base constructor's alphabetical parameters; for
        // example, alphaSeekBar is slot 8 and ivCapture is slot 1. A cast that does not match the
        // layout's view type throws a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.SeekBar) bindings[7]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag is cleared, and then setRootTag stores this binding on the root so that
        // later lookups from that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the binding's own lock, the same lock that invalidateAll and
            // executeBindings hold when they write it.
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId)  {
        // No observable objects are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
