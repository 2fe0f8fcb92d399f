/*
 * Data-binding implementation for the bottom language list row. It maps the row's views into eight
 * slots, passes seven of them to the parent in its parameter order and keeps the root for itself.
 * The layout has no variables, so binding does nothing beyond clearing the dirty flag.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.translation.R;

/**
 * Maps the seven child ids of translate_bottom_language_item_view; the LinearLayout root is slot 0.
 */
public class TranslateBottomLanguageItemViewBindingImpl extends TranslateBottomLanguageItemViewBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Each id gets a fixed slot; the constructor's casts rely on these numbers, so slot 7 must
        // stay the buy flag ImageView and slot 2 the RelativeLayout.
        VIEWS_WITH_IDS.put(R.id.title_textview, 1);
        VIEWS_WITH_IDS.put(R.id.layout, 2);
        VIEWS_WITH_IDS.put(R.id.textview, 3);
        VIEWS_WITH_IDS.put(R.id.english_title, 4);
        VIEWS_WITH_IDS.put(R.id.source_textview, 5);
        VIEWS_WITH_IDS.put(R.id.download_view, 6);
        VIEWS_WITH_IDS.put(R.id.buy_flag_view, 7);
    }

    /**
     * The root LinearLayout from slot 0, which the parent class does not expose.
     */
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public TranslateBottomLanguageItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private TranslateBottomLanguageItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the parent's parameter order, which is alphabetical: slot 7 comes first as
        // buyFlagView and slot 1 comes last as titleTextview.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Slot 0 is the root itself, since the root view has no id of its own in the map.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Returns true for any id; nothing is stored.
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
