/*
 * Lists saved translation groups, each with its name and a formatted time. Taps on each row are
 * forwarded to the DeleteListen given at construction, with the row's TranslateClassifyVO:
 * delete_layout calls delete, the whole layout calls click, and edit_btn calls editor. The adapter
 * itself changes no data; the listener decides what each tap does.
 */
package com.mg.subtitle.datapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.mg.base.AppHelper2;
import com.mg.base.vo.TranslateClassifyVO;
import com.mg.subtitle.R;

public class HistoryClassifyAdapter extends BaseQuickAdapter<TranslateClassifyVO, QuickViewHolder> {

    /**
     * May be null; each click handler checks it, so with no listener taps do nothing.
     */
    private DeleteListen mDeleteListen;

    public HistoryClassifyAdapter(DeleteListen listen){
        this.mDeleteListen = listen;
    }


    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable TranslateClassifyVO translateClassifyVO) {
        if(translateClassifyVO==null){
            return;
        }
        holder.setText(R.id.title_textview, translateClassifyVO.getName());
        holder.setText(R.id.time_textview, AppHelper2.formatDateTime(translateClassifyVO.getCurTime()));
        // Listeners are set again on every bind and replace the ones from the holder's previous
        // item, so a recycled row always reports the item it currently shows.
        holder.getView(R.id.delete_layout).setOnClickListener(view->{
            if(mDeleteListen!=null){
                mDeleteListen.delete(translateClassifyVO);
            }
        });
        holder.getView(R.id.layout).setOnClickListener(view->{
            if(mDeleteListen!=null){
                mDeleteListen.click(translateClassifyVO);
            }
        });
        holder.getView(R.id.edit_btn).setOnClickListener(view->{
            if(mDeleteListen!=null){
                mDeleteListen.editor(translateClassifyVO);
            }
        });
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.history_clsyyify_item_view, viewGroup);
    }

    /**
     * Implemented by the owner of the list; each method receives the exact item object of the row
     * that was tapped.
     */
    public interface DeleteListen{
        void delete(TranslateClassifyVO translateClassifyVO);
        void click(TranslateClassifyVO translateClassifyVO);
        void editor(TranslateClassifyVO translateClassifyVO);
    }
}
