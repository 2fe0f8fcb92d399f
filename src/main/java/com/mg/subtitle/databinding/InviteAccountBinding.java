/*
 * Concrete binding for the account layout. It looks up the layout's views by id once, hands them
 * to AccountBinding, and tracks in one flag word whether a rebind is pending. No variables or
 * observed fields exist, so a rebind only clears that flag.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.mg.subtitle.R;

public class InviteAccountBinding extends AccountBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the array that mapBindings fills. Slot 0 stays free for
        // the root view, which bindings[0] reads below, so the array size passed is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invite_btn, 1);
        sViewsWithIds.put(R.id.invite_state, 2);
        sViewsWithIds.put(R.id.fuli_qq_btn, 3);
        sViewsWithIds.put(R.id.userinfo_loginout_button, 4);
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 1, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    public InviteAccountBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InviteAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match AccountBinding's parameters: slot 3, the fuli_qq_btn view,
        // goes to fuliQqLayout, and slot 1, invite_btn, goes to inviteLayout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag once mapping has read it; setRootTag then stores this binding
        // on root so the library can find it from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings; until that runs, hasPendingBindings returns
        // true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Stores nothing and reports success for any id and value, since this binding declares no
        // variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes nothing to any view; it only clears the pending flag under the same lock that
            // invalidateAll takes.
            this.dirtyFlags = 0;
        }
    }
}
