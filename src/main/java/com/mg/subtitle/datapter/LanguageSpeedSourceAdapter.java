/*
 * Lists SpeedSourceVO choices in bottom_item_view. It highlights the one whose flag equals the int
 * stored under "SPEED_SOURCE_VALUE" in KeyValueStore, or 2 when nothing is stored. The selected
 * row gets a white background and colorPrimary text; others get the ripple drawable and black
 * text. The selection is read on every bind, so a change is shown only after the adapter is
 * notified.
 */
package com.mg.subtitle.datapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.mg.base.KeyValueStore;
import com.mg.subtitle.R;
import com.mg.translation.speed.vo.SpeedSourceVO;

public class LanguageSpeedSourceAdapter extends BaseQuickAdapter<SpeedSourceVO, QuickViewHolder> {
    private final Context mContext;

    public LanguageSpeedSourceAdapter(Context context){
        this.mContext = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable SpeedSourceVO speedSourceVO) {
        if(speedSourceVO==null){
            return;
        }
        // The key is upper case, unlike the lower-case keys of the sibling adapters; code that
        // saves this selection must use exactly this string.
        int type = KeyValueStore.getInstance(mContext).getInt("SPEED_SOURCE_VALUE", 2);
        if(speedSourceVO.getFlag()==type){
            // 选中
            holder.setBackgroundColor(R.id.layout, ContextCompat.getColor(mContext,R.color.white));
            holder.setTextColor(R.id.textview, ContextCompat.getColor(mContext,R.color.colorPrimary));
        }else{
            // Both branches set background and text colour, so a recycled highlighted row is
            // reset.
            holder.getView(R.id.layout).setBackground(AppCompatResources.getDrawable(mContext, R.drawable.ripple_bg));
            holder.setTextColor(R.id.textview, ContextCompat.getColor(mContext,R.color.black));
        }
        holder.setText(R.id.textview, speedSourceVO.getName());
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.bottom_item_view, viewGroup);
    }
}
