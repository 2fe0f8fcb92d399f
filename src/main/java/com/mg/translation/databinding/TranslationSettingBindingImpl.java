/*
 * Builds TranslationSettingBinding from an inflated settings view. mapBindings walks the hierarchy
 * and stores the root at slot 0 and twelve ID'd children at slots 1 to 12, and the private
 * constructor casts each slot to its base-class field type. No expressions are bound, so the
 * rebind cycle only toggles mDirtyFlags between 1 and 0.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.base.view.SafeNestedScrollView;
import com.mg.translation.R;

public class TranslationSettingBindingImpl extends TranslationSettingBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Each value is the slot read in the constructor below: for example, one_line_view is
        // stored at 5 and becomes oneLineLayout, and speed_auto_view at 11 becomes speedAutoView.
        // The size 13 passed to mapBindings must stay one more than the highest slot.
        VIEWS_WITH_IDS.put(R.id.translation_setting_root_layout, 1);
        VIEWS_WITH_IDS.put(R.id.translation_setting_content_layout, 2);
        VIEWS_WITH_IDS.put(R.id.translation_source_textview, 3);
        VIEWS_WITH_IDS.put(R.id.translation_to_textview, 4);
        VIEWS_WITH_IDS.put(R.id.one_line_view, 5);
        VIEWS_WITH_IDS.put(R.id.subtitle_oneline_switch, 6);
        VIEWS_WITH_IDS.put(R.id.speed_type_view, 7);
        VIEWS_WITH_IDS.put(R.id.speed_type_textview, 8);
        VIEWS_WITH_IDS.put(R.id.speed_source_view, 9);
        VIEWS_WITH_IDS.put(R.id.speed_source_textview, 10);
        VIEWS_WITH_IDS.put(R.id.speed_auto_view, 11);
        VIEWS_WITH_IDS.put(R.id.result_setting, 12);
    }

    private long mDirtyFlags = -1L;

    public TranslationSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    private TranslationSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base-class parameter order, not slot order. Slot 1 goes to
        // scrollView, and slot 0, the root, goes to translationSettingRootLayout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[7]
            , (Switch) bindings[6]
            , (LinearLayout) bindings[2]
            , (SafeNestedScrollView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the root's mapping tag and stores this binding on it; invalidateAll then
        // schedules the first, empty binding pass.
        this.translationSettingRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
}
