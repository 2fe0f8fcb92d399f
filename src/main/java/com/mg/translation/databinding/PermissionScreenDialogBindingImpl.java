/*
 * Connects the permission dialog layout to PermissionScreenDialogBinding. The root and six
 * id-tagged children fill a seven-slot array, and the constructor reorders the slots into the base
 * parameters and keeps the root in a private field. The root is then tagged and a first rebind
 * requested. mDirtyFlags, shared under the instance lock, tracks pending rebinds; with no
 * variables, a rebind only clears it.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public class PermissionScreenDialogBindingImpl extends PermissionScreenDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow these puts. For example, title_textview lands in slot 3 but feeds
        // titleTextView, the last constructor argument, while content_textview in slot 4 feeds the
        // second argument.
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.content_view, 2);
        sViewsWithIds.put(R.id.title_textview, 3);
        sViewsWithIds.put(R.id.content_textview, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.open_btn, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    // non-zero while a rebind is pending
    private long mDirtyFlags = -1;

    public PermissionScreenDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is root slot 0 plus the six ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }
    private PermissionScreenDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the base-class parameters: closeButton, contentTextView,
        // contentView, line, openButton, titleTextView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[2]
            , (View) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        // Slot 0 is the root itself; it is kept privately because the base class has no field for
        // it.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned; it turns the initial -1 flags into 1 and asks for a
        // rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered with the base, so there is no change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, a rebind only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
}
