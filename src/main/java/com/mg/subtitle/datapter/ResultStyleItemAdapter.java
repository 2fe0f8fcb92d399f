/*
 * Shows result background style choices. Each row's color_name view gets a background by the
 * item's colour and shows the item's text. The row whose colour equals the current result
 * background colour is highlighted and previews the saved settings: alpha, text size, and a text
 * colour AppHelper2.getResultItemColor derives from the current text colour. Other rows preview
 * the item's own alpha and text size in white.
 */
package com.mg.subtitle.datapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.mg.base.AppHelper2;
import com.mg.base.vo.ResultStyleVO;
import com.mg.subtitle.R;

public class ResultStyleItemAdapter extends BaseQuickAdapter<ResultStyleVO, QuickViewHolder> {

    private final Context mContext;
    /**
     * Refreshed from the stored background colour on every bind; nothing depends on its value
     * between binds.
     */
    private int mBackColor = 0;

    public ResultStyleItemAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable ResultStyleVO s) {
        if(s==null){
            return;
        }
        TextView notation = holder.getView(R.id.color_name);
        notation.setBackgroundResource(AppHelper2.getItemBackgroundByType(s.getColor(),false));
        notation.setText(s.getText());
        mBackColor = AppHelper2.getResultBackgroundColor(mContext);
        if(s.getColor()==mBackColor){
            // Derived from the saved text colour, so the selected row shows the text colour the
            // result will actually use.
            int color = AppHelper2.getResultItemColor(mContext, AppHelper2.getResultTextColor(mContext));
            View rootView = holder.getView(R.id.item_view);
            rootView.setBackgroundResource(R.drawable.result_style_item_p_bg);
            // Applies to the drawable set by getItemBackgroundByType above, so this must come
            // after that call.
            notation.getBackground().setAlpha(AppHelper2.getResultAlpha(mContext));
            notation.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppHelper2.getResultTextSize(mContext));
            notation.setTextColor(color);
        }else{
            View rootView = holder.getView(R.id.item_view);
            rootView.setBackgroundResource(R.drawable.result_style_item_bg);
            // Every branch sets alpha, text size and text colour, so a recycled highlighted row is
            // fully reset.
            notation.getBackground().setAlpha(s.getAlpha());
            notation.setTextSize(TypedValue.COMPLEX_UNIT_SP, s.getTextSize());
            notation.setTextColor(Color.WHITE);
        }
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.result_style_item_view, viewGroup);
    }
}
