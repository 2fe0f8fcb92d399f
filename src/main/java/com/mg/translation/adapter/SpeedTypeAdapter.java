/*
 * Lists speed types as RecyclerView rows, marking the one whose flag equals the int stored under
 * "speed_type" in KeyValueStore, or SpeedConstant.SPEED_DEFAULT_FLAG when none is stored. Each row
 * shows the type's name, a marked or plain background and text colour, and a badge view. Taps go
 * to the listener with the entry and its bound position, and saving the choice is left to the
 * listener. The list can be swapped through setItems, after which the caller must notify the
 * adapter so RecyclerView re-reads the count and the rows.
 */
package com.mg.translation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.base.KeyValueStore;
import com.mg.translation.R;
import com.mg.translation.speed.base.SpeedConstant;
import com.mg.translation.speed.vo.SpeedTypeVO;

import java.util.List;


public class SpeedTypeAdapter extends RecyclerView.Adapter<SpeedTypeAdapter.SpeedTypeViewHolder> {

    private SpeedTypeClickListener listener;

    /**
     * Not final, so setItems can replace it; it may be null, which getItemCount treats as empty.
     */
    private List<SpeedTypeVO> items;

    private final Context context;
    public SpeedTypeAdapter(Context context, List<SpeedTypeVO> lans){
        this.items = lans;
        this.context = context;
    }


    public void setCounty(String country) {
    }

    @NonNull
    @Override
    public SpeedTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.speed_type_item_view, parent, false);
        SpeedTypeViewHolder viewHolder = new SpeedTypeViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SpeedTypeViewHolder holder, @SuppressLint("RecyclerView") int pos) {
        final SpeedTypeVO vo = items.get(pos);

        // Re-read on every bind; when nothing is saved, the default constant decides which row is
        // marked.
        int value = KeyValueStore.getInstance(context).getInt("speed_type", SpeedConstant.SPEED_DEFAULT_FLAG);

        // Both branches set the background and the text colour, so recycled rows always match
        // their own state.
        if (vo.getFlag() == value) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.textView.setTextColor(ContextCompat.getColor(context, com.mg.base.R.color.translate_language_select_color));
        } else {
            holder.layout.setBackground(ContextCompat.getDrawable(context, R.drawable.recycler_bg));
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_262626));
        }
        holder.textView.setText(vo.getName());

        // The free badge is shown only for non-VIP types
        holder.vipBadge.setVisibility(vo.isVip() ? View.GONE : View.VISIBLE);

        // The listener is attached to the whole row and captures this bind's entry and position.
        holder.itemView.setOnClickListener(v -> {
            if(listener != null) {
                listener.onItemClick(vo, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if(items == null)
            return 0;
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    public class SpeedTypeViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        RelativeLayout layout;
        ImageView vipBadge;

        public SpeedTypeViewHolder(View itemView) {
            super(itemView);
            layout = (RelativeLayout) itemView.findViewById(R.id.layout);
            textView = (TextView) itemView.findViewById(R.id.textview);
            // The badge view toggled in onBindViewHolder.
            vipBadge = itemView.findViewById(R.id.free_view);
        }
    }

    public void setOnItemClickListener(SpeedTypeClickListener listener) {
        this.listener = listener;
    }

    public interface SpeedTypeClickListener {
        /**
         * 点击事件
         */
        void onItemClick(SpeedTypeVO speedTypeVO, int position);
    }

    public void setItems(List<SpeedTypeVO> items) {
        // Replaces only the reference and does not tell the RecyclerView, so a notify call must
        // follow or the old rows and count stay on screen.
        this.items = items;
    }

    public List<SpeedTypeVO> getItems() {
        // Returns the live list, not a copy, so edits made through it change what later binds
        // show.
        return items;
    }
}
