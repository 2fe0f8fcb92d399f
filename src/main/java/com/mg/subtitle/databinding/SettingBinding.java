/*
 * Concrete binding for a settings screen layout. It finds 34 views by id plus the root, passes
 * them to FragmentSettingBinding in that class's parameter order, and tracks a pending rebind in
 * one flag word. No variables or observed fields are declared, so binding never writes to a view
 * and only clears the flag. The id table, the array size 35 and the constructor's casts must be
 * kept in step with one another.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mg.subtitle.R;

public class SettingBinding extends FragmentSettingBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot in the array that mapBindings fills. Slots 1 to 34 are ids and
        // slot 0 is the root, which is why the array size is 35. Adding a view needs a new slot
        // number, a larger size and a new cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineVerticalTop, 1);
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.cropResultView, 3);
        sViewsWithIds.put(R.id.speedcCropResultView, 4);
        sViewsWithIds.put(R.id.root, 5);
        sViewsWithIds.put(R.id.speed_setting_layout, 6);
        sViewsWithIds.put(R.id.speed_source_view, 7);
        sViewsWithIds.put(R.id.speed_source_switch, 8);
        sViewsWithIds.put(R.id.speed_source_lineview, 9);
        sViewsWithIds.put(R.id.hide_hide_bottom_btn_layout, 10);
        sViewsWithIds.put(R.id.speed_option_switch, 11);
        sViewsWithIds.put(R.id.hide_voice_type_lineview, 12);
        sViewsWithIds.put(R.id.seting_save_layout, 13);
        sViewsWithIds.put(R.id.auto_save_view_switch, 14);
        sViewsWithIds.put(R.id.seting_save_lineview, 15);
        sViewsWithIds.put(R.id.setting_typeface_layout, 16);
        sViewsWithIds.put(R.id.setting_typeface_title_textview, 17);
        sViewsWithIds.put(R.id.setting_typeface_textview, 18);
        sViewsWithIds.put(R.id.spaceView30, 19);
        sViewsWithIds.put(R.id.setting_background_layout, 20);
        sViewsWithIds.put(R.id.setting_background_titleview, 21);
        sViewsWithIds.put(R.id.recyclerview, 22);
        sViewsWithIds.put(R.id.setting_background_alpha_layout, 23);
        sViewsWithIds.put(R.id.alpha_textview, 24);
        sViewsWithIds.put(R.id.alpha_progress_textview, 25);
        sViewsWithIds.put(R.id.apha_seekbar, 26);
        sViewsWithIds.put(R.id.alpha_left, 27);
        sViewsWithIds.put(R.id.alpha_right, 28);
        sViewsWithIds.put(R.id.setting_text_size_layout, 29);
        sViewsWithIds.put(R.id.textsize_textview, 30);
        sViewsWithIds.put(R.id.textsize_seekbar, 31);
        sViewsWithIds.put(R.id.setting_text_color_layout, 32);
        sViewsWithIds.put(R.id.setting_text_color_titleview, 33);
        sViewsWithIds.put(R.id.textColorRecyclerview, 34);
    }
    /**
     * Starts with all bits set. invalidateAll sets it to 1 and executeBindings sets it to 0, each
     * under this object's lock.
     */
    private long dirtyFlags = -1L;

    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;

    public SettingBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Size 35 is one more than the highest slot in sViewsWithIds, so slot 34 fits as the last
        // index of the array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private SettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FragmentSettingBinding's parameter order, not slot order: slot 27,
        // alpha_left, comes first and slot 2, top_view, comes last. Each cast must match the view
        // class the layout uses for that id, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.SeekBar) bindings[26]
            , (android.widget.Switch) bindings[14]
            , (com.mg.translation.floatview.CropResultView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[19]
            , (android.widget.Switch) bindings[11]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.Switch) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.mg.translation.floatview.SpeedResultView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.SeekBar) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Slot 0 is the layout's root view. It is cast to ConstraintLayout and kept only in this
        // class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on root so the library can return it for that view later.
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
        // Accepts any id and value without storing them, since this binding declares no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever marks a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
