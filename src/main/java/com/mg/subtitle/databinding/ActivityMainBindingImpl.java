/*
 * Concrete binding for the activity_main layout. The constructor has ViewDataBinding.mapBindings
 * walk the inflated tree into a six-slot array, hands the slots to the parent's view fields, and
 * then marks everything dirty. Nothing here holds variables or observed fields, so a rebind only
 * clears the dirty flag.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each number is a fixed slot in the bindings array. Slot 0 holds the root, which has no entry
    // here, so the ids start at 1.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tablayout, 2);
    sViewsWithIds.put(R.id.helpView, 3);
    sViewsWithIds.put(R.id.userInfoView, 4);
    sViewsWithIds.put(R.id.container_pager, 5);
  }

  public ActivityMainBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order. For example, the ViewPager2
    // with id container_pager sits in slot 5 and becomes containerPager, the first view argument.
    super(bindingComponent, root, 0
        , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[4]
        );
    // The root's mapping tag is dropped before setRootTag records this binding on the root.
    this.rootLayout.setTag(null);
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
