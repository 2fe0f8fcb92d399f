/*
 * Concrete binding for the invite_fragment layout. mapBindings fills a seven-slot array; slots 1
 * to 6 go to the parent's typed view fields, and the root NestedScrollView in slot 0 is kept in a
 * private field instead of being exposed. Dirty tracking is set on invalidation and cleared by
 * executeBindings, with no variables to apply.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;

public class InviteFragmentBindingImpl extends InviteFragmentBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.invate_tops_textview, 1);
    sViewsWithIds.put(R.id.count_view, 2);
    sViewsWithIds.put(R.id.userinfo_kaivip_textview, 3);
    sViewsWithIds.put(R.id.count_textview, 4);
    sViewsWithIds.put(R.id.userinfo_invite_textview, 5);
    sViewsWithIds.put(R.id.userinfo_loginout_button, 6);
  }
  // views
  @androidx.annotation.NonNull
  private final NestedScrollView nestedScrollView;

  public InviteFragmentBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private InviteFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, slot 4 (id count_textview) becomes countTextView, the first view argument,
    // while slot 1 (invate_tops_textview) becomes invateTopsTextView.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[6]
        );
    // Slot 0 is the root. The parent has no field for it, so it is stored here before its mapping
    // tag is cleared.
    this.nestedScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.nestedScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every change because no observable fields are registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
