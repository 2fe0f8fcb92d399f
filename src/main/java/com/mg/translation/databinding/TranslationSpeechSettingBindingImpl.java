/*
 * Builds TranslationSpeechSettingBinding from an inflated speech settings view. mapBindings fills
 * an eight-slot array with the root at slot 0 and seven ID'd children at slots 1 to 7, and the
 * constructor casts them to the base field types. There are no variables, so the rebind cycle only
 * sets mDirtyFlags to 1 and back to 0.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.translation.R;

public class TranslationSpeechSettingBindingImpl extends TranslationSpeechSettingBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slots are read back below: for example, queque_spanner at 6 becomes queueSpanner and
        // rate_spanner at 7 becomes rateSpanner. The size 8 passed to mapBindings is one more than
        // the highest slot.
        VIEWS_WITH_IDS.put(R.id.translation_setting_root_layout, 1);
        VIEWS_WITH_IDS.put(R.id.title_layout, 2);
        VIEWS_WITH_IDS.put(R.id.close_btn, 3);
        VIEWS_WITH_IDS.put(R.id.speed_auto_view, 4);
        VIEWS_WITH_IDS.put(R.id.speed_auto_switch, 5);
        VIEWS_WITH_IDS.put(R.id.queque_spanner, 6);
        VIEWS_WITH_IDS.put(R.id.rate_spanner, 7);
    }

    private long mDirtyFlags = -1L;

    public TranslationSpeechSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private TranslationSpeechSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the view with ID translation_setting_root_layout, is cast to LinearLayout and
        // becomes contentLayout. Slot 0, the root, becomes translationSettingRootLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (Spinner) bindings[6]
            , (Spinner) bindings[7]
            , (RelativeLayout) bindings[0]
            , (Switch) bindings[5]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[1]
            );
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
        // Returns true for any id and stores nothing, since the layout has no variables.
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
