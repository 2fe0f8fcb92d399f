/*
 * Data-binding implementation for the speech model selection dialog. The constructor maps eleven
 * ids plus the root into twelve slots, casts each slot to its view type in the parent's parameter
 * order, and tags the root. Without variables, executeBindings only resets the dirty flag that
 * invalidateAll raised.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.translation.R;

/**
 * Binds whisper_model_selection_dialog onto WhisperModelSelectionBinding; the RelativeLayout root
 * is whipserRelativeLayout (slot 0).
 */
public class WhisperModelSelectionBindingImpl extends WhisperModelSelectionBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slot numbers must match the casts in the constructor: slots 4 and 5 are RadioButtons, 3
        // a RadioGroup, 6 and 9 LinearLayouts, 8 a RecyclerView, and 10 and 11 Buttons.
        VIEWS_WITH_IDS.put(R.id.dialog_title, 1);
        VIEWS_WITH_IDS.put(R.id.message_text, 2);
        VIEWS_WITH_IDS.put(R.id.whipser_radio_group, 3);
        VIEWS_WITH_IDS.put(R.id.check_box1, 4);
        VIEWS_WITH_IDS.put(R.id.option_radio_btn, 5);
        VIEWS_WITH_IDS.put(R.id.option_radio_group, 6);
        VIEWS_WITH_IDS.put(R.id.textview, 7);
        VIEWS_WITH_IDS.put(R.id.recyclerview, 8);
        VIEWS_WITH_IDS.put(R.id.whipser_top_button_view, 9);
        VIEWS_WITH_IDS.put(R.id.check_box_button, 10);
        VIEWS_WITH_IDS.put(R.id.confirm_button, 11);
    }

    /**
     * -1 marks all flags pending until the first executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;

    public WhisperModelSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root in slot 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private WhisperModelSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor's parameters, not the slot numbers;
        // for example, slot 0 (the root) is passed eleventh as the RelativeLayout.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[4]
            , (Button) bindings[10]
            , (Button) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (RadioButton) bindings[5]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[7]
            , (RadioGroup) bindings[3]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[9]
            );
        // Clears the root's tag before setRootTag stores this binding on it.
        this.whipserRelativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
        // Returns true for every id even though no variable exists.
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
