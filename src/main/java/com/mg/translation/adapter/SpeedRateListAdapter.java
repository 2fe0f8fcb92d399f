/*
 * Lists speech-rate numbers as RecyclerView rows, each showing the Float's toString text, and
 * highlights the row equal to the float saved under "SPEED_RATE_KEY" in KeyValueStore. The saved
 * value is re-read on every bind and defaults to 1f, so with nothing saved the 1.0 row is marked.
 * Taps pass the Float and its bound position to the listener from setOnItemClickListener. The
 * adapter never writes the store, so the caller saves the choice and rebinds to move the
 * highlight.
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

import java.util.List;

public class SpeedRateListAdapter extends RecyclerView.Adapter<SpeedRateListAdapter.SpeedRateViewHolder> {

    private SpeedRateClickListener listener;

    private final List<Float> items;

    private final Context context;

    private final boolean showSelected;

    public SpeedRateListAdapter(Context context, List<Float> items, boolean showSelected) {
        this.items = items;
        this.context = context;
        this.showSelected = showSelected;
    }

    @Override
    public void onBindViewHolder(@NonNull SpeedRateListAdapter.SpeedRateViewHolder holder, @SuppressLint("RecyclerView") int pos) {
        // The list must hold no nulls, because the comparison below unboxes this value.
        Float vo = items.get(pos);
        holder.itemLayout.setOnClickListener(v -> {
            if(listener != null) {
                listener.onItemClick(vo, pos);
            }
        });

        // A missing key yields 1f.
        float value = KeyValueStore.getInstance(context).getFloat("SPEED_RATE_KEY", 1f);

        // vo is unboxed, so this compares float values rather than references, and only an exact
        // match counts: a saved 1.5f marks the 1.5f row, but a saved 1.49f marks none.
        if (vo == value) {
            holder.itemLayout.setBackgroundResource(R.drawable.translate_result_style_item_p_bg);
            holder.nameView.setBackgroundResource(AppHelper2.getItemBackground(true));
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.translate_result_style_item_bg);
            holder.nameView.setBackgroundResource(AppHelper2.getItemBackground(false));
        }
        // Float's toString always includes a decimal part, so 1f shows as "1.0" and 0.75f as
        // "0.75".
        holder.nameView.setText(vo.toString());
    }

    @Override
    public int getItemCount() {
        if(items == null)
            return 0;
        // A null list counts as zero rows.
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }


    @NonNull
    @Override
    public SpeedRateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the speech queue item layout, so this holder looks up the same R.id.item_view and
        // R.id.text_name.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.speed_queque_item_view, parent, false);
        return new SpeedRateViewHolder(view);
    }



    public static class SpeedRateViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView nameView;
        public SpeedRateViewHolder(View view) {
            super(view);
            this.itemLayout = view.findViewById(R.id.item_view);
            this.nameView = view.findViewById(R.id.text_name);
        }
    }

    public void setOnItemClickListener(SpeedRateListAdapter.SpeedRateClickListener listener) {
        this.listener = listener;
    }

    public interface SpeedRateClickListener {
        void onItemClick(Float item, int position);
    }

}
