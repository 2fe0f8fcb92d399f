/*
 * Concrete binding for the translation settings screen, filling SpeedBinding's view fields with 26
 * views found under root. mapBindings places each id from the viewsWithIds table in its slot, with
 * slot 0 being the ScrollView root. The constructor passes those slots to SpeedBinding in that
 * class's parameter order. Binding state is one dirty flag that construction and invalidateAll set
 * and executeBindings clears, and no variables or observable fields are held.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mg.subtitle.R;

public class TranslationSettingBinding extends SpeedBinding {

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Ids occupy slots 1 to 25. translation_setting_root_layout at slot 17 is cast to an inner
   * LinearLayout and is a different view from the ScrollView root in slot 0.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.translation_start_new_layout, 1);
    viewsWithIds.put(R.id.text_language_view, 2);
    viewsWithIds.put(R.id.main_source_title_textview, 3);
    viewsWithIds.put(R.id.main_source_view, 4);
    viewsWithIds.put(R.id.translation_source_textview, 5);
    viewsWithIds.put(R.id.source_flag, 6);
    viewsWithIds.put(R.id.main_to_title_textview, 7);
    viewsWithIds.put(R.id.main_to_view, 8);
    viewsWithIds.put(R.id.translation_to_textview, 9);
    viewsWithIds.put(R.id.to_flag, 10);
    viewsWithIds.put(R.id.main_type_textview, 11);
    viewsWithIds.put(R.id.main_type_view, 12);
    viewsWithIds.put(R.id.translation_type_textview, 13);
    viewsWithIds.put(R.id.type_flag, 14);
    viewsWithIds.put(R.id.voice_start_btn, 15);
    viewsWithIds.put(R.id.voice_textview, 16);
    viewsWithIds.put(R.id.translation_setting_root_layout, 17);
    viewsWithIds.put(R.id.main_speed_layout, 18);
    viewsWithIds.put(R.id.main_speed_imageview, 19);
    viewsWithIds.put(R.id.main_speed_textview, 20);
    viewsWithIds.put(R.id.speed_type_textview, 21);
    viewsWithIds.put(R.id.main_result_layout, 22);
    viewsWithIds.put(R.id.main_ocr_imageview, 23);
    viewsWithIds.put(R.id.main_ocr_textview, 24);
    viewsWithIds.put(R.id.ocr_type_textview, 25);
  }

  /**
   * Holds -1 until the constructor's invalidateAll sets it to 1. executeBindings resets it to 0.
   */
  private long dirtyFlags = -1L;

  public TranslationSettingBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // The 26 slots are the root plus the 25 ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
  }

  private TranslationSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows SpeedBinding's parameters. For example, the first view is slot 23
    // (main_ocr_imageview), and the ScrollView root in slot 0 is the fourteenth argument.
    super(bindingComponent, root, 0, (ImageView) bindings[23], (TextView) bindings[24],
        (RelativeLayout) bindings[22], (TextView) bindings[3], (RelativeLayout) bindings[4],
        (ImageView) bindings[19], (RelativeLayout) bindings[18], (TextView) bindings[20],
        (TextView) bindings[7], (RelativeLayout) bindings[8], (TextView) bindings[11],
        (RelativeLayout) bindings[12], (TextView) bindings[25], (ScrollView) bindings[0],
        (ImageView) bindings[6], (TextView) bindings[21], (RelativeLayout) bindings[2],
        (ImageView) bindings[10], (LinearLayout) bindings[17], (TextView) bindings[5],
        (LinearLayout) bindings[1], (TextView) bindings[9], (TextView) bindings[13],
        (ImageView) bindings[14], (LinearLayout) bindings[15], (TextView) bindings[16]);
    // rootScrollView is not declared in this class, so it comes from SpeedBinding. It can only be
    // used after the super call above has run.
    this.rootScrollView.setTag(null);
    setRootTag(root);
    // Raises the dirty flag and requests a rebind, so executeBindings runs once after
    // construction.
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
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int id, Object variable, int value) {
    // Zero local fields were passed to the parent, so no observable field change is ever handled.
    return false;
  }

}
