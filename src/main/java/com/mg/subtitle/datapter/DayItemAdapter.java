/*
 * Binds each daily task row: title, content, a reward count prefixed with "+", an action button
 * and an icon. The button's text, background and text colour follow the task's done state and, for
 * unfinished type "2" tasks, whether the package at getDown_url is available. The icon is chosen
 * by the task's type string. The constructor's context supplies strings, colours and the package
 * check, and the item list comes through BaseQuickAdapter.
 */
package com.mg.subtitle.datapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.mg.subtitle.R;
import com.mg.subtitle.module.userinfo.task.DayVO;
import com.mg.subtitle.utils.AppUtils;

public class DayItemAdapter extends BaseQuickAdapter<DayVO, QuickViewHolder> {
    /**
     * Used for string and colour lookups and for AppUtils.isPackageAvailable, so it must stay
     * valid while rows are bound.
     */
    private final Context mContext;

    public DayItemAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable DayVO dayVO) {
        holder.setText(R.id.day_title_textview,dayVO.getName());
        holder.setText(R.id.day_content_textview,dayVO.getContent());
        // An unfinished type "2" task shows "obtain" once the package is found, and "download"
        // otherwise, on the normal background in white.
        if(!dayVO.isState()&&"2".equals(dayVO.getType())){
            holder.setBackgroundResource(R.id.day_btn,R.drawable.task_btn_bg);
            holder.setTextColor(R.id.day_btn,ContextCompat.getColor(mContext,R.color.white));
            if(AppUtils.isPackageAvailable(mContext,dayVO.getDown_url())){
                holder.setText(R.id.day_btn,mContext.getString(R.string.task_obtain));
            }else{
                holder.setText(R.id.day_btn,mContext.getString(R.string.task_download_str));
            }
        }else{
            // Covers every finished task and unfinished tasks of other types. Finished shows the
            // completed text on the complete background in colour_41bdff; unfinished shows obtain
            // on the normal background in white. For example, state false with type "3" gives
            // obtain in white.
            holder.setText(R.id.day_btn,dayVO.isState()?mContext.getString(R.string.task_completed):mContext.getString(R.string.task_obtain));
            holder.setBackgroundResource(R.id.day_btn,dayVO.isState()?R.drawable.task_btn_complete_bg:R.drawable.task_btn_bg);
            holder.setTextColor(R.id.day_btn,dayVO.isState()? ContextCompat.getColor(mContext,R.color.color_41bdff):ContextCompat.getColor(mContext,R.color.white));
        }
        // The count is concatenated as it is, so a value of 5 shows "+5".
        holder.setText(R.id.num_textview,"+"+dayVO.getNum());
        // A switch on a String throws NullPointerException when getType() is null. Case "9" has no
        // break, so it shares type "1"'s play icon. Any type not listed gets the evaluation icon.
        switch (dayVO.getType()){
            case "7":
                //签到
                holder.setImageResource(R.id.day_icon_imagview,R.mipmap.task_register_icon);
                break;
            case "9":
                //视频或者图片翻译
            case "1":
                //图片界面
                holder.setImageResource(R.id.day_icon_imagview,R.mipmap.task_play_icon);
                break;
            case "2":
                //去下载
                holder.setImageResource(R.id.day_icon_imagview,R.mipmap.task_down_icon);
                break;
            case "3":
                //去分享
                holder.setImageResource(R.id.day_icon_imagview,R.mipmap.task_share_icon);
                break;
            default:
                //去5分得好评
                holder.setImageResource(R.id.day_icon_imagview,R.mipmap.task_pingjia_icon);
                break;
        }
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        // The view type argument is ignored, so every row inflates day_item_view.
        return new QuickViewHolder(R.layout.day_item_view,viewGroup);
    }
}
