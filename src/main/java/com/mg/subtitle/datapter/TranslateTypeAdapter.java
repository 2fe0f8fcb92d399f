/*
 * Binds each TranslateTypeVO to a bottom_item_view row that shows its name. The row whose flag
 * equals the value stored under "translate_type" in KeyValueStore is drawn as selected, with a
 * white background and primary-colour text. Every other row gets the ripple background and black
 * text. The stored value is read again on every bind, so the list restyles only when its rows are
 * rebound.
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

public class TranslateTypeAdapter extends BaseQuickAdapter<TranslateTypeVO, QuickViewHolder> {

    private final Context mContext;

    public TranslateTypeAdapter(Context context) {
        mContext = context;

    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable TranslateTypeVO item) {
        if (item == null) return;
        // Falls back to 2 when nothing is stored, so with an empty store the item whose flag is 2
        // shows as selected.
        int translateType =KeyValueStore.getInstance(mContext).getInt("translate_type", 2);
        if(item.getFlag()==translateType){
            holder.setBackgroundColor(R.id.layout, ContextCompat.getColor(mContext, R.color.white));
            holder.setTextColor(R.id.textview, ContextCompat.getColor(mContext, R.color.colorPrimary));
        }else {
            holder.getView(R.id.layout).setBackground(AppCompatResources.getDrawable(mContext, R.drawable.ripple_bg));
            holder.setTextColor(R.id.textview, ContextCompat.getColor(mContext, R.color.black));
        }

        holder.setText(R.id.textview, item.getName());
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.bottom_item_view, parent);
    }
}
