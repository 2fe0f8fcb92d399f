/*
 * Binds each TypeFaceVO to a bottom_item_view row that shows its name. The row whose own
 * getPosition() value equals the flag passed to the constructor is marked as selected. mFlag has
 * no setter, so the selection is fixed for the adapter's lifetime and a new choice needs a new
 * adapter.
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
import com.mg.subtitle.R;
import com.mg.subtitle.vo.TypeFaceVO;

/**
 * des 字体
 */
public class TypeFaceAdapter extends BaseQuickAdapter<TypeFaceVO, QuickViewHolder> {

    private final Context mContext;

    private int mFlag;


    public TypeFaceAdapter(Context context, int flag) {
        mContext = context;
        mFlag = flag;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable TypeFaceVO item) {
        // Compares against the item's stored position rather than the adapter position argument,
        // so list order does not change which row is highlighted.
        if (mFlag == item.getPosition()) {
            holder.setBackgroundColor(R.id.layout, ContextCompat.getColor(mContext, R.color.white));
            holder.setTextColor(R.id.textview, ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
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
