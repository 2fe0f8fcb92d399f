/*
 * Binds the personal page's menu rows: icon, title, the tvUnRead view shown according to
 * isSelected, and a row background picked from three selector drawables according to the item's
 * flags.
 */
package com.mg.subtitle.datapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.mg.subtitle.R;
import com.mg.subtitle.module.userinfo.my.MineMenuItem;

public class MenuAdapter extends BaseQuickAdapter<MineMenuItem, QuickViewHolder> {
    /**
     * Used only to load the background drawables.
     */
    private Context mContext;

    public MenuAdapter(Context context){
        this.mContext = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int i, @Nullable MineMenuItem mineMenuItem) {
        if(mineMenuItem==null){
            return;
        }
        holder.setImageResource(R.id.iv_icon,mineMenuItem.getIconRes());
        // Visibility follows isSelected on every bind, so a recycled row never keeps the previous
        // item's state.
        holder.setVisible(R.id.tvUnRead,mineMenuItem.isSelected());
        holder.setText(R.id.tv_title,mineMenuItem.getTitle());
        ConstraintLayout rootLayout = holder.getView(R.id.rlRoot);

        // Flags are checked in order: showBadge gives the top drawable, else showDot gives the
        // bottom one, else the middle one. An item with both flags gets the top drawable.
        if(mineMenuItem.isShowBadge()){
            rootLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.personal_selector_my_item_top));
        }else if(mineMenuItem.isShowDot()){
            rootLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.personal_selector_my_item_bottom));
        }else{
            rootLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.personal_selector_my_item_middle));
        }
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.personal_item_menu, viewGroup);
    }
}
