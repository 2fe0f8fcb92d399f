/*
 * Concrete binding for the fragment_new_home layout. Its constructor asks
 * ViewDataBinding.mapBindings for a 25-slot array: one slot for the root ScrollView plus 24 for
 * the id-mapped views. It passes those slots to the parent constructor in that constructor's
 * parameter order. One dirty-flag word does the tracking: invalidateAll sets it and requests a
 * rebind, hasPendingBindings tests it, and executeBindings clears it, since no variables or
 * observable fields are bound.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;

public class FragmentNewHomeBindingImpl extends FragmentNewHomeBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is left for the root, which has no entry here. The array size passed to mapBindings
    // is therefore the highest slot plus one: 24 + 1 = 25.
    sViewsWithIds.put(R.id.translation_start_new_layout, 1);
    sViewsWithIds.put(R.id.text_language_view, 2);
    sViewsWithIds.put(R.id.main_source_title_textview, 3);
    sViewsWithIds.put(R.id.main_source_view, 4);
    sViewsWithIds.put(R.id.translation_source_textview, 5);
    sViewsWithIds.put(R.id.source_flag, 6);
    sViewsWithIds.put(R.id.main_to_title_textview, 7);
    sViewsWithIds.put(R.id.main_to_view, 8);
    sViewsWithIds.put(R.id.translation_to_textview, 9);
    sViewsWithIds.put(R.id.to_flag, 10);
    sViewsWithIds.put(R.id.subtitle_start_btn, 11);
    sViewsWithIds.put(R.id.subtitle_textview, 12);
    sViewsWithIds.put(R.id.translation_time_root_layout, 13);
    sViewsWithIds.put(R.id.task_layout, 14);
    sViewsWithIds.put(R.id.share_layout, 15);
    sViewsWithIds.put(R.id.translation_setting_root_layout, 16);
    sViewsWithIds.put(R.id.main_translate_layout, 17);
    sViewsWithIds.put(R.id.main_translate_imageview, 18);
    sViewsWithIds.put(R.id.main_translate_textview, 19);
    sViewsWithIds.put(R.id.translation_type_textview, 20);
    sViewsWithIds.put(R.id.main_result_layout, 21);
    sViewsWithIds.put(R.id.main_ocr_imageview, 22);
    sViewsWithIds.put(R.id.main_ocr_textview, 23);
    sViewsWithIds.put(R.id.ocr_type_textview, 24);
  }

  public FragmentNewHomeBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private FragmentNewHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered here to match the parent parameters, and a field name need not match its
    // id. For example, slot 15 (share_layout) becomes inviteLayout and slot 22
    // (main_ocr_imageview) becomes ocrImageView.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.RelativeLayout) bindings[21]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[24]
        , (android.widget.ScrollView) bindings[0]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[20]
        );
    // The root ScrollView's mapping tag is cleared before setRootTag attaches this binding to the
    // root.
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value counts as pending, so a single bit is enough when nothing is bound
        // individually.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until the first executeBindings. The field starts as all
      // ones, and invalidateAll leaves it at 1.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    // Nothing is stored; every variable id is answered with true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (the local field count passed up is 0), so no change requests a
    // rebind.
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
