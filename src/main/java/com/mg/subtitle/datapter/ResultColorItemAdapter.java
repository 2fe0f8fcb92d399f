/*
 * Shows result colour choices. Each row's color_name view gets the background that
 * AppHelper2.getItemBackgroundByType returns for the item's colour. The row whose colour equals
 * the current result text colour gets the highlighted item background and the saved result text
 * size; other rows get the plain background and the item's own text size.
 */
package com.mg.subtitle.datapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.mg.base.AppHelper2;
import com.mg.base.Logger;
import com.mg.base.vo.ResultStyleVO;
import com.mg.subtitle.R;

public class ResultColorItemAdapter extends BaseQuickAdapter<ResultStyleVO, QuickViewHolder> {

    private final Context mContext;
    /**
     * Overwritten on every bind with the current text colour; it carries nothing from one bind to
     * the next.
     */
    private int mBackColor = 0;

    public ResultColorItemAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable ResultStyleVO s) {
        if(s==null){
            // Null items are logged and skipped, leaving the row as last bound.
            Logger.error("======null");
            return;
        }
        TextView notation = holder.getView(R.id.color_name);
        notation.setBackgroundResource(AppHelper2.getItemBackgroundByType(s.getColor(),false));
        mBackColor = AppHelper2.getResultTextColor(mContext);
        // An exact int comparison, so only an item with the same colour value counts as selected.
        if(s.getColor()==mBackColor){
            View rootView = holder.getView(R.id.item_view);
            rootView.setBackgroundResource(R.drawable.result_style_item_p_bg);
            notation.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppHelper2.getResultTextSize(mContext));
        }else{
            // Both branches set the root background and text size, so a recycled highlighted row
            // is reset.
            View rootView = holder.getView(R.id.item_view);
            rootView.setBackgroundResource(R.drawable.result_style_item_bg);
            notation.setTextSize(TypedValue.COMPLEX_UNIT_SP, s.getTextSize());
        }
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.result_style_item_view, viewGroup);
    }
}
