/*
 * Shows speech queue options as RecyclerView rows and marks the one whose flag equals the int
 * stored under "SPEED_QUEUE_KEY" in KeyValueStore. Every bind re-reads that stored value, so
 * rebinding after it changes moves the highlight, and the adapter never writes the value itself. A
 * tap hands the entry and its bound position to the listener from setOnItemClickListener, which is
 * where any saving would take place. Rows come from the speed_queque_item_view layout, with an
 * outer LinearLayout and a name TextView that each get a selected or a plain background.
 */
package com.mg.translation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.base.AppHelper2;
import com.mg.base.KeyValueStore;
import com.mg.translation.R;
import com.mg.translation.speed.vo.SpeechQueueVO;

import java.util.List;

public class SpeechQueueListAdapter extends RecyclerView.Adapter<SpeechQueueListAdapter.SpeechQueueViewHolder> {

    private SpeechQueueClickListener listener;

    private final List<SpeechQueueVO> items;

    private final Context context;

    private final boolean showSelected;

    public SpeechQueueListAdapter(Context context, List<SpeechQueueVO> items, boolean showSelected) {
        this.items = items;
        this.context = context;
        this.showSelected = showSelected;
    }

    @Override
    public void onBindViewHolder(@NonNull SpeechQueueListAdapter.SpeechQueueViewHolder holder, @SuppressLint("RecyclerView") int pos) {
        SpeechQueueVO vo = items.get(pos);
        // The click lambda captures this bind's entry and position.
        holder.itemLayout.setOnClickListener(v -> {
            if(listener != null) {
                listener.onItemClick(vo, pos);
            }
        });

        // A missing key yields 0, so with nothing saved the entry whose flag is 0 is the one
        // highlighted.
        int value = KeyValueStore.getInstance(context).getInt("SPEED_QUEUE_KEY", 0);

        // Each branch sets both the row background and the name background, so a recycled row
        // never keeps the other state's look.
        if (vo.getFlag() == value) {
            holder.itemLayout.setBackgroundResource(R.drawable.translate_result_style_item_p_bg);
            holder.nameView.setBackgroundResource(AppHelper2.getItemBackground(true));
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.translate_result_style_item_bg);
            holder.nameView.setBackgroundResource(AppHelper2.getItemBackground(false));
        }
        // The name is set on every bind, replacing any text left from a recycled row.
        holder.nameView.setText(vo.getName());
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
    public SpeechQueueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same item layout as SpeedRateListAdapter; the holder looks up R.id.item_view and
        // R.id.text_name in it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.speed_queque_item_view, parent, false);
        return new SpeechQueueViewHolder(view);
    }



    public static class SpeechQueueViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView nameView;
        public SpeechQueueViewHolder(View view) {
            super(view);
            this.itemLayout = view.findViewById(R.id.item_view);
            this.nameView = view.findViewById(R.id.text_name);
        }
    }

    public void setOnItemClickListener(SpeechQueueClickListener listener) {
        this.listener = listener;
    }

    public interface SpeechQueueClickListener {
        void onItemClick(SpeechQueueVO item, int position);
    }

}
