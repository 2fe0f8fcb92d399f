/*
 * Supplies DownloadViewBinding for the translation alert dialog layout by mapping four views into
 * a slot array: the root and three children found by ID. These are passed to the base constructor.
 * Nothing is data-bound, so invalidateAll and executeBindings only raise and clear a dirty flag.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.translation.R;

public class TranslationAlertDialogBindingImpl extends DownloadViewBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slot 1 is the RelativeLayout with this ID, slot 2 the ProgressBar and slot 3 the title
        // TextView. Slot 0 is the root, which makes the array size 4.
        VIEWS_WITH_IDS.put(R.id.translation_alert_dialog_root_view, 1);
        VIEWS_WITH_IDS.put(R.id.progressbar, 2);
        VIEWS_WITH_IDS.put(R.id.title, 3);
    }

    private long mDirtyFlags = -1L;

    public TranslationAlertDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private TranslationAlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[2]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            );
        // primaryLayout is a base-class field; its mapping tag is cleared before root is tagged
        // with this binding and the first rebind is scheduled.
        this.primaryLayout.setTag(null);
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
