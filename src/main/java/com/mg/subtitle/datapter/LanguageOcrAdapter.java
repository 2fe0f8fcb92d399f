/*
 * Lists OCR type choices from OcrTypeVO items in bottom_item_view. It highlights the one whose
 * flag equals the int stored under "ocr_type" in KeyValueStore, or 2 when nothing is stored. The
 * selected row gets a white background and colorPrimary text; others get the ripple drawable and
 * black text. The stored value is read on each bind, so after it changes the caller must notify
 * the adapter to repaint the highlight.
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
import com.mg.translation.ocr.vo.OcrTypeVO;

public class LanguageOcrAdapter extends BaseQuickAdapter<OcrTypeVO, QuickViewHolder> {
    private final Context mContext;

    public LanguageOcrAdapter(Context context){
        this.mContext = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable OcrTypeVO ocrTypeVO) {
        if(ocrTypeVO==null){
            return;
        }
        // Read per row rather than cached, so every row bound in one pass compares against the
        // same current value.
        int type = KeyValueStore.getInstance(mContext).getInt("ocr_type", 2);
        if(ocrTypeVO.getFlag()==type){
            // 选中
            holder.setBackgroundColor(R.id.layout, ContextCompat.getColor(mContext,R.color.white));
            holder.setTextColor(R.id.textview, ContextCompat.getColor(mContext,R.color.colorPrimary));
        }else{
            // Both branches set background and text colour, so a recycled row that was selected is
            // fully reset.
            holder.getView(R.id.layout).setBackground(AppCompatResources.getDrawable(mContext, R.drawable.ripple_bg));
            holder.setTextColor(R.id.textview, ContextCompat.getColor(mContext,R.color.black));
        }
        holder.setText(R.id.textview, ocrTypeVO.getName());
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.bottom_item_view, viewGroup);
    }
}
