/*
 * Shows the lines of one saved translation, each row pairing the source text with its translated
 * text from a TranslateResultVO, using history_detail_item_view.
 */
package com.mg.subtitle.datapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.mg.base.vo.TranslateResultVO;
import com.mg.subtitle.R;

public class HistoryDetailAdapter extends BaseQuickAdapter<TranslateResultVO, QuickViewHolder> {
    private final Context mContext;

    public HistoryDetailAdapter(Context context){
        this.mContext = context;
    }


    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable TranslateResultVO translateResultVO) {
        // On a null item the row keeps the text from its previous binding.
        if(translateResultVO==null){
            return;
        }
        // Both text views are overwritten on every bind, so recycled rows never mix the source of
        // one item with the translation of another.
        holder.setText(R.id.translation_result_source_textview, translateResultVO.getFromContent());
        holder.setText(R.id.translation_result_translate_textview, translateResultVO.getToContent());
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.history_detail_item_view, viewGroup);
    }
}
