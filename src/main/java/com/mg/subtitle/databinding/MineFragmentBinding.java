/*
 * Concrete binding for the personal screen layout. It gathers 28 view slots from the inflated
 * hierarchy into an array and hands them, by index, to the PersonalBinding constructor. The static
 * viewsWithIds table ties each resource id to its slot, mapBindings fills the array from root, and
 * slot 0 holds the NestedScrollView root. No variables are stored, so one dirty flag is the whole
 * binding state: construction and invalidateAll raise it, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.subtitle.R;

public class MineFragmentBinding extends PersonalBinding {

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps each view id to its index in the bindings array. The ids take indices 1 through 27, and
   * index 0 is the root view, which has no entry here.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.guidelineVerticalLeft, 1);
    viewsWithIds.put(R.id.guidelineVerticalRight, 2);
    viewsWithIds.put(R.id.guidelineLeft, 3);
    viewsWithIds.put(R.id.guidelineRight, 4);
    viewsWithIds.put(R.id.iv_avatar, 5);
    viewsWithIds.put(R.id.tv_login, 6);
    viewsWithIds.put(R.id.tv_desc, 7);
    viewsWithIds.put(R.id.user_point_view, 8);
    viewsWithIds.put(R.id.group_login, 9);
    viewsWithIds.put(R.id.ivMyAccelerationTimeCenter, 10);
    viewsWithIds.put(R.id.mine_vip_icon, 11);
    viewsWithIds.put(R.id.mine_vip_textview, 12);
    viewsWithIds.put(R.id.open_vip_btn, 13);
    viewsWithIds.put(R.id.vip_flag_end_view, 14);
    viewsWithIds.put(R.id.task_layout, 15);
    viewsWithIds.put(R.id.subtitle_item_title_textview, 16);
    viewsWithIds.put(R.id.subtitle_item_tips_textview, 17);
    viewsWithIds.put(R.id.subtitle_item_day_textview, 18);
    viewsWithIds.put(R.id.subtitle_item_day_unit_textview, 19);
    viewsWithIds.put(R.id.subtitle_item_buy_btn, 20);
    viewsWithIds.put(R.id.speed_layout, 21);
    viewsWithIds.put(R.id.voice_item_title_textview, 22);
    viewsWithIds.put(R.id.voice_item_tips_textview, 23);
    viewsWithIds.put(R.id.voice_item_time_textview, 24);
    viewsWithIds.put(R.id.voice_item_time_unit_textview, 25);
    viewsWithIds.put(R.id.voice_item_buy_btn, 26);
    viewsWithIds.put(R.id.recyclerView, 27);
  }

  /**
   * Starts at -1 with every bit set until the constructor's invalidateAll sets it to 1. A value of
   * 1 means a rebind is pending, and 0 means executeBindings has run.
   */
  private long dirtyFlags = -1L;
  // views
  @androidx.annotation.NonNull
  private final NestedScrollView rootScrollView;

  public MineFragmentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // The slot count of 28 is the 27 mapped ids plus the root slot. An id added to the table with
    // a higher index than this count would fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includes, viewsWithIds));
  }

  private MineFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the PersonalBinding constructor, not the id table. For example, the
    // first view passed is slot 9 (group_login), and slot 27 (the RecyclerView) is the eleventh.
    super(bindingComponent, root, 0, (View) bindings[9], (Guideline) bindings[3], (Guideline) bindings[4],
        (Guideline) bindings[1], (Guideline) bindings[2], (ImageView) bindings[5], (View) bindings[10],
        (ImageView) bindings[11], (TextView) bindings[12], (TextView) bindings[13],
        (RecyclerView) bindings[27], (ConstraintLayout) bindings[21], (TextView) bindings[20],
        (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[17], (TextView) bindings[16],
        (ConstraintLayout) bindings[15], (TextView) bindings[7], (TextView) bindings[6],
        (ImageView) bindings[8], (ImageView) bindings[14], (TextView) bindings[26], (TextView) bindings[24],
        (TextView) bindings[25], (TextView) bindings[23], (TextView) bindings[22]);
    this.rootScrollView = (NestedScrollView) bindings[0];
    // Clears the plain tag left on the root view. setRootTag then records this binding on root so
    // DataBindingUtil can return it for that view later.
    this.rootScrollView.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock that invalidateAll and executeBindings write under, so
    // callers on other threads see a consistent value.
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
    // No view expressions depend on data, so executing bindings only resets the pending flag.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int id, Object variable, int value) {
    // The local field count passed up is 0, so no observable field is registered and no change is
    // ever handled.
    return false;
  }

}
