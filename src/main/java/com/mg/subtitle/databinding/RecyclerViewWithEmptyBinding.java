/*
 * Concrete binding for a layout whose ConstraintLayout root holds a RecyclerView and an
 * empty-state TextView, and it feeds both to BaseRecyclerviewFragmentBinding. mapBindings walks
 * root into a three-slot array using the viewsWithIds table. The constructor then passes slots 2
 * and 1 in the order the parent expects, and a single dirty flag tracks whether a rebind is
 * pending.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.subtitle.R;

public class RecyclerViewWithEmptyBinding extends BaseRecyclerviewFragmentBinding {

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  @androidx.annotation.Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, the list is slot 1 and empty_view is slot 2. The constructor reverses
    // the two because the parent takes emptyView first.
    viewsWithIds.put(R.id.recyclerView, 1);
    viewsWithIds.put(R.id.empty_view, 2);
  }

  /**
   * Holds -1 until the constructor's invalidateAll sets it to 1. executeBindings then sets it to
   * 0.
   */
  private long dirtyFlags = -1L;
  // views
  @androidx.annotation.NonNull
  private final ConstraintLayout rootLayout;

  public RecyclerViewWithEmptyBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // The slot count of 3 is the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private RecyclerViewWithEmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
            ,(TextView) bindings[2],(RecyclerView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int id, @androidx.annotation.Nullable Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, so this only clears the pending flag that hasPendingBindings
    // reads.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int id, Object variable, int value) {
    return false;
  }

}
