/*
 * Concrete binding for the speed setting layout: it maps 26 views once at construction, passes
 * them to SpeedSettingBinding's constructor and then tracks only a one-bit dirty state. With no
 * variables or observed fields, executeBindings has nothing to write to the views and just clears
 * mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings share that field under the
 * instance lock.
 */
package com.mg.translation.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.mg.translation.R;

public class SpeedSettingBindingImpl extends SpeedSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id its slot in the array that mapBindings returns. Slot 0 is reserved for the
        // root, so the slots run from 1 to 25 and the array size passed below is 26.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.translation_result_root_view, 1);
        sViewsWithIds.put(R.id.speed_top_view, 2);
        sViewsWithIds.put(R.id.setting_title_textiew, 3);
        sViewsWithIds.put(R.id.close_btn, 4);
        sViewsWithIds.put(R.id.speed_setting_hide_source_textview, 5);
        sViewsWithIds.put(R.id.speed_setting_hide_source_switch, 6);
        sViewsWithIds.put(R.id.speed_option_view, 7);
        sViewsWithIds.put(R.id.speed_option_switch, 8);
        sViewsWithIds.put(R.id.space_view, 9);
        sViewsWithIds.put(R.id.text_size_textview, 10);
        sViewsWithIds.put(R.id.textsize_seekbar, 11);
        sViewsWithIds.put(R.id.size_textsize, 12);
        sViewsWithIds.put(R.id.text_apha_textview, 13);
        sViewsWithIds.put(R.id.textapha_seekbar, 14);
        // This id backs the speedSettingTitleText field (the alpha value label).
        sViewsWithIds.put(R.id.apha_textsize, 15);
        sViewsWithIds.put(R.id.text_background_textview, 16);
        sViewsWithIds.put(R.id.recyclerview, 17);
        sViewsWithIds.put(R.id.textcolor_textview, 18);
        sViewsWithIds.put(R.id.textcolorrecyclerview, 19);
        sViewsWithIds.put(R.id.textplay_textview, 20);
        sViewsWithIds.put(R.id.play_option_switch, 21);
        sViewsWithIds.put(R.id.queque_textview, 22);
        sViewsWithIds.put(R.id.queque_spanner, 23);
        sViewsWithIds.put(R.id.rate_textview, 24);
        sViewsWithIds.put(R.id.rate_spanner, 25);
    }

    public SpeedSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree once, placing root at index 0 and each view whose id
        // is in sViewsWithIds at its listed slot. The private constructor then casts each view by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private SpeedSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field-name order, so the indices look shuffled:
        // speedSettingTitleText is 15 and containerLayout is the root at 0. Each cast must match the view type in
        // the XML, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.SeekBar) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the tag that inflation left on the root view (containerLayout, slot 0).
        // setRootTag then attaches this binding to root so it can be looked up from the view.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them; 1 is the only bit this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writers in invalidateAll and executeBindings, so this read sees
        // their latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variable is stored: the method returns true for every id and value.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change causes a rebind; the base constructor
        // was given 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags to 0 is the whole bind step here, since no view property depends
            // on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
