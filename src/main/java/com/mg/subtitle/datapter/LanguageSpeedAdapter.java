/*
 * Lists SpeedTypeVO choices in bottom_item_view. It highlights the one whose flag equals the int
 * stored under "speed_type" in KeyValueStore, falling back to SpeedConstant.SPEED_DEFAULT_FLAG
 * when nothing is stored. The selected row gets a white background and colorPrimary text; every
 * other row gets the ripple drawable and black text. Because the value is read on each bind, a
 * caller that changes it must notify the adapter to move the highlight.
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
import com.mg.translation.speed.base.SpeedConstant;
import com.mg.translation.speed.vo.SpeedTypeVO;

public class LanguageSpeedAdapter extends BaseQuickAdapter<SpeedTypeVO, QuickViewHolder> {
    private final Context mContext;

    public LanguageSpeedAdapter(Context context){
        this.mContext = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable SpeedTypeVO speedTypeVO) {
        if(speedTypeVO==null){
            return;
        }
        // Read per row, not cached in a field, so rows always reflect the stored selection at the
        // moment they are bound.
        int type = KeyValueStore.getInstance(mContext).getInt("speed_type", SpeedConstant.SPEED_DEFAULT_FLAG);
        if(speedTypeVO.getFlag()==type){
            // 选中
            holder.setBackgroundColor(R.id.layout, ContextCompat.getColor(mContext,R.color.white));
            holder.setTextColor(R.id.textview, ContextCompat.getColor(mContext,R.color.colorPrimary));
        }else{
            // Both branches set background and text colour, so a recycled row that was highlighted
            // is reset.
            holder.getView(R.id.layout).setBackground(AppCompatResources.getDrawable(mContext, R.drawable.ripple_bg));
            holder.setTextColor(R.id.textview, ContextCompat.getColor(mContext,R.color.black));
        }
        holder.setText(R.id.textview, speedTypeVO.getName());
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.bottom_item_view, viewGroup);
    }
}
