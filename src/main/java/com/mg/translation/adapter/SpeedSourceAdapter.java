/*
 * Lists source options as RecyclerView rows and marks the one whose flag matches the int stored
 * under "SPEED_SOURCE_VALUE" in KeyValueStore, or 2 when nothing is stored. The marked row gets a
 * white background and the select text colour; the others get the recycler_bg drawable and
 * color_262626 text. Both branches set both properties, so recycled rows never carry the wrong
 * look. Taps pass the entry and its bound position to the listener; the adapter does not save the
 * choice, so the stored value must change and the rows rebind for the mark to move.
 */
package com.mg.translation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.base.KeyValueStore;
import com.mg.translation.R;
import com.mg.translation.speed.vo.SpeedSourceVO;

import java.util.List;


public class SpeedSourceAdapter extends RecyclerView.Adapter<SpeedSourceAdapter.SpeedSourceViewHolder> {

    private SpeedSourceClickListener listener;

    private List<SpeedSourceVO> items;

    private final Context context;
    public SpeedSourceAdapter(Context context, List<SpeedSourceVO> lans){
        this.items = lans;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull SpeedSourceViewHolder holder, @SuppressLint("RecyclerView") int pos) {
        final SpeedSourceVO vo = items.get(pos);

        // With no value saved, the entry whose flag is 2 is the one marked.
        int value = KeyValueStore.getInstance(context).getInt("SPEED_SOURCE_VALUE", 2);

        if (vo.getFlag() == value) {
            // A colour background here and a drawable in the other branch each replace whatever
            // background the recycled row had.
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.textView.setTextColor(ContextCompat.getColor(context, com.mg.base.R.color.translate_language_select_color));
        } else {
            holder.layout.setBackground(ContextCompat.getDrawable(context, R.drawable.recycler_bg));
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_262626));
        }
        holder.textView.setText(vo.getName());

        // The listener is attached to the whole row view and captures this bind's entry and
        // position.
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

    @NonNull
    @Override
    public SpeedSourceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Shares speed_type_item_view with SpeedTypeAdapter; the holder expects a RelativeLayout
        // under R.id.layout and a TextView under R.id.textview.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.speed_type_item_view, parent, false);
        SpeedSourceViewHolder viewHolder = new SpeedSourceViewHolder(view);

        return viewHolder;
    }

    public class SpeedSourceViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        RelativeLayout layout;
        public SpeedSourceViewHolder(View itemView) {
            super(itemView);
            // These casts require those exact view types in the layout.
            layout = (RelativeLayout) itemView.findViewById(R.id.layout);
            textView = (TextView) itemView.findViewById(R.id.textview);
        }
    }

    public void setOnItemClickListener(SpeedSourceClickListener listener) {
        this.listener = listener;
    }

    public interface SpeedSourceClickListener {
        void onItemClick(SpeedSourceVO speedTypeVO, int position);
    }


}
