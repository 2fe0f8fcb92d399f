/*
 * Lists TranslateTypeVO choices in bottom_item_view. It highlights the one whose flag equals the
 * int stored under "translate_type" in KeyValueStore, or 2 when nothing is stored. The selected
 * row gets a white background and colorPrimary text; others get the ripple drawable and black
 * text. The selection is read on every bind, so after it changes the adapter must be notified to
 * repaint.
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
import com.mg.translation.translate.vo.TranslateTypeVO;

public class LanguageTranslateAdapter extends BaseQuickAdapter<TranslateTypeVO, QuickViewHolder>{

    private final Context mContext;

    public LanguageTranslateAdapter(Context context){
        this.mContext = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable TranslateTypeVO translateTypeVO) {
        if(translateTypeVO==null){
            return;
        }
        // Read per row rather than cached, so all rows in one pass compare against the current
        // stored flag.
        int type = KeyValueStore.getInstance(mContext).getInt("translate_type", 2);
        if(translateTypeVO.getFlag()==type){
            // 选中
            holder.setBackgroundColor(R.id.layout, ContextCompat.getColor(mContext,R.color.white));
            holder.setTextColor(R.id.textview, ContextCompat.getColor(mContext,R.color.colorPrimary));
        }else{
            // Both branches set background and text colour, so a recycled highlighted row is fully
            // reset.
            holder.getView(R.id.layout).setBackground(AppCompatResources.getDrawable(mContext, R.drawable.ripple_bg));
            holder.setTextColor(R.id.textview, ContextCompat.getColor(mContext,R.color.black));
        }
        holder.setText(R.id.textview, translateTypeVO.getName());
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.bottom_item_view, viewGroup);
    }
}
