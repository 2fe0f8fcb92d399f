/*
 * Lists colour choices as RecyclerView rows, with each row's swatch drawable picked by AppHelper2
 * from the entry's colour value. A row gets the selected background when its colour equals the
 * colour currently in use, which AppHelper2 reads on every bind. That is the result background
 * colour when useAltColor is true, otherwise the result text colour. Taps go to the listener set
 * with setOnItemClickListener, which receives the entry and its bound position. The adapter never
 * changes a stored colour itself, so once the listener saves a new choice the rows must be rebound
 * to move the highlight.
 */
package com.mg.translation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.base.AppHelper2;
import com.mg.base.vo.ResultStyleVO;
import com.mg.translation.R;

import java.util.List;

public class ResultStyleAdapter extends RecyclerView.Adapter<ResultStyleAdapter.ResultStyleViewHolder> {

    private ResultStyleClickListener listener;

    private final List<ResultStyleVO> items;

    private final Context context;

    /**
     * Picks which current colour each row is compared with in onBindViewHolder: the result
     * background when true, the result text when false.
     */
    private final boolean useAltColor;

    public ResultStyleAdapter(Context context, List<ResultStyleVO> vos, boolean useAltColor){
        this.items = vos;
        this.context = context;
        this.useAltColor = useAltColor;
    }


    @Override
    public void onBindViewHolder(@NonNull ResultStyleViewHolder holder, @SuppressLint("RecyclerView") int pos) {
        ResultStyleVO vo = items.get(pos);
        // The second argument is fixed to false here, so the swatch drawable depends only on the
        // entry's colour.
        holder.colorView.setBackgroundResource(AppHelper2.getItemBackgroundByType(vo.getColor(), false));

        // The lambda captures pos as bound, so the listener gets the position this row had at its
        // last bind.
        holder.itemLayout.setOnClickListener(v -> {
            // With no listener set, taps do nothing.
            if(listener != null) {
                listener.onItemClick(vo, pos);
            }
        });

        int value = 0;
        if(useAltColor) {
            value = AppHelper2.getResultBackgroundColor(this.context);
        } else {
            value = AppHelper2.getResultTextColor(this.context);
        }

        // The current colour is re-read on every bind, so a rebind after the choice changes moves
        // the highlight to the matching entry.
        if(vo.getColor() == value) {
            holder.itemLayout.setBackgroundResource(R.drawable.translate_result_style_item_p_bg);
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.translate_result_style_item_bg);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        if(items == null)
            return 0;
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when items are inserted or removed ahead of a row.
        return position;
    }

    @NonNull
    @Override
    public ResultStyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.speed_style_item_view, parent, false);
        ResultStyleViewHolder viewHolder = new ResultStyleViewHolder(view);
        return viewHolder;
    }

    public void setOnItemClickListener(ResultStyleClickListener listener) {
        this.listener = listener;
    }

    public static class ResultStyleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        ImageView colorView;
        public ResultStyleViewHolder(View view) {
            super(view);
            this.itemLayout = view.findViewById(R.id.item_view);
            this.colorView = view.findViewById(R.id.color_name);
        }
    }

    public interface ResultStyleClickListener {
        void onItemClick(ResultStyleVO item, int position);
    }
}
