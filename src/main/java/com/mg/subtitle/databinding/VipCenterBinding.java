/*
 * Binds a screen whose RelativeLayout root holds 21 identified views, among them a ScrollView, a
 * RecyclerView, a ProgressBar and several text and image views. The constructor collects all 22
 * views through mapBindings, hands the 21 inner ones to VipFragmentBinding and keeps the root in a
 * private field. It declares no variables and observes no fields, so invalidateAll marks it dirty
 * and executeBindings only marks it clean.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.subtitle.R;

public class VipCenterBinding extends VipFragmentBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers index the array mapBindings returns; the view with id root gets slot 1, a
        // ScrollView, and is distinct from the layout root in slot 0.
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.center_info_view, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.nickname, 4);
        sViewsWithIds.put(R.id.time_tips_textview, 5);
        sViewsWithIds.put(R.id.vip_flag_first_view, 6);
        sViewsWithIds.put(R.id.open_btn_layout, 7);
        sViewsWithIds.put(R.id.open_vip_btn, 8);
        sViewsWithIds.put(R.id.vip_tips_textview, 9);
        sViewsWithIds.put(R.id.vip_flag_textview, 10);
        sViewsWithIds.put(R.id.vip_flag_end_view, 11);
        sViewsWithIds.put(R.id.pay_list_view, 12);
        sViewsWithIds.put(R.id.subtitle_title_textview, 13);
        sViewsWithIds.put(R.id.subtitle_flag_icon, 14);
        sViewsWithIds.put(R.id.voice_title_textview, 15);
        sViewsWithIds.put(R.id.voice_flag_icon, 16);
        sViewsWithIds.put(R.id.recyclerview, 17);
        sViewsWithIds.put(R.id.progressbar, 18);
        sViewsWithIds.put(R.id.vip_title_textview, 19);
        sViewsWithIds.put(R.id.buy_btn, 20);
        sViewsWithIds.put(R.id.huiyuanxieyi_textview, 21);
    }
    /**
     * The root is held here because the superclass constructor receives only the 21 inner views.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    // 0 once bindings have been executed, non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public VipCenterBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 22 slots: the root in slot 0 plus the 21 ids registered in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private VipCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot numbers jump: buy_btn in slot
        // 20 comes first and center_info_view in slot 2 second. Renumbering sViewsWithIds without
        // updating these indices would cast the wrong views.
        super(bindingComponent, root, 0
            , (TextView) bindings[20]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[21]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[12]
            , (ProgressBar) bindings[18]
            , (RecyclerView) bindings[17]
            , (ScrollView) bindings[1]
            , (ImageView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (ImageView) bindings[11]
            , (ImageView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[19]
            , (ImageView) bindings[16]
            , (TextView) bindings[15]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag ties the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this){
            mDirtyFlags = 0;
        }
    }
}
