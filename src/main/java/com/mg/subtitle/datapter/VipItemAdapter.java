/*
 * Binds PayVO plans to vip_item_view cards showing the product name and the price formatted by
 * AppHelper2.formatMoney. One card gets the selected background, and a promotion badge is toggled
 * per item. Selection is an adapter position held in mSelectIndex; setSelectIndex only stores it,
 * so the caller must trigger a rebind for the highlight to move.
 */
package com.mg.subtitle.datapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.mg.base.AppHelper2;
import com.mg.subtitle.R;
import com.mg.subtitle.module.buy.PayVO;

public class VipItemAdapter extends BaseQuickAdapter<PayVO, QuickViewHolder> {

    private final Context mContext;

    public VipItemAdapter(Context context) {
        mContext = context;
    }

    /**
     * Starts at 0, so the first card is highlighted until another index is set; an index outside
     * the list highlights no card.
     */
    private int mSelectIndex = 0;

    public void setSelectIndex(int selectIndex) {
        mSelectIndex = selectIndex;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable PayVO item) {
        if (item == null) return;

        // Matches the adapter position, so inserting or reordering plans shifts which one looks
        // selected unless the index is updated as well.
        if (mSelectIndex == position) {
            holder.getView(R.id.item_view).setBackgroundResource(R.drawable.vip_item_sub_bg);
        } else {
            holder.getView(R.id.item_view).setBackgroundResource(R.drawable.vip_item_bg);
        }
        // The promotion badge shows only when getFirstTag() is exactly 1; any other value hides
        // it.
        if (item.getFirstTag() == 1) {
            holder.getView(R.id.tehui_flag).setVisibility(View.VISIBLE);
        } else holder.getView(R.id.tehui_flag).setVisibility(View.GONE);


        holder.setText(R.id.tips_name, item.getProdName());
        holder.setText(R.id.price_name, AppHelper2.formatMoney(item.getPrice()));
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.vip_item_view, parent);
    }
}
