/*
 * Concrete binding for about_fragment that finds its views once through
 * ViewDataBinding.mapBindings and tracks a pending rebind with one flag word. sViewsWithIds gives
 * each view id a slot in a nine-entry bindings array. The private constructor casts every slot to
 * the base-class field it fills. No variables or observed fields are bound, so a rebind pass only
 * clears the flag that invalidateAll sets.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.mg.subtitle.R;

public class AboutFragmentBindingImpl extends com.mg.subtitle.databinding.AboutFragmentBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 8. Slot 0 has no entry here, and the constructor reads it as
        // scrollView, the view whose tag it later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineVerticalTop, 1);
        sViewsWithIds.put(R.id.right_ear, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.layout_help, 4);
        sViewsWithIds.put(R.id.layout_user_agreement, 5);
        sViewsWithIds.put(R.id.layout_privacy_agreement, 6);
        sViewsWithIds.put(R.id.layout_app_version, 7);
        sViewsWithIds.put(R.id.tv_version, 8);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public AboutFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array size of 9 is the eight id slots plus slot 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AboutFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means nothing observable is watched, which is why onFieldChange
        // can always return false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag that mapBindings read to place this view in slot 0.
        this.scrollView.setTag(null);
        // Stores this binding on the root view, so later lookups for that view return this
        // instance instead of a new one.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the same lock that invalidateAll and executeBindings write under keeps
            // this check in step with them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1L is the only flag bit, since there is no per-variable state.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {

        // Stores nothing and reports true for every variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to push into views, the pass only resets the flag, so
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
