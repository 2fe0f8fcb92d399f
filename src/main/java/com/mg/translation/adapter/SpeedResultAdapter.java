/*
 * Renders translation results as RecyclerView rows, each with a translated line and a source line.
 * On every bind it reads the display settings instead of caching them: the source-visibility flag
 * from KeyValueStore, and the text size, typeface and colour from AppHelper2. Rebinding after a
 * settings change therefore restyles the visible rows. The source line is drawn one sp smaller and
 * at 70% opacity, in the same colour as the translation. An empty translation hides its own line.
 */
package com.mg.translation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.base.AppHelper2;
import com.mg.base.KeyValueStore;
import com.mg.translation.R;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.speed.vo.SpeedResultVO;

import java.util.List;

/**
 * 翻译结果适配器
 */
public class SpeedResultAdapter extends RecyclerView.Adapter<SpeedResultAdapter.SpeedResultViewHolder> {

    /**
     * May be null; binding and counting both treat null as an empty list.
     */
    private List<SpeedResultVO> results;

    private final Context context;
    private String label;
    public SpeedResultAdapter(Context context, List<SpeedResultVO> results){
        this.results = results;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull SpeedResultViewHolder holder, @SuppressLint("RecyclerView") int pos) {
        // A null list binds nothing, which matches getItemCount reporting zero rows.
        if(this.results == null){
            return;
        }
        SpeedResultVO speedResult = this.results.get(pos);
        // The source text is set before visibility is decided, so a hidden row still holds current
        // text if it is shown later.
        holder.sourceView.setText(speedResult.getSource());

        boolean showSource = KeyValueStore.getInstance(this.context).getBoolean("SPEED_SOURCE_SHOW_KEY", false);
        KeyValueStore.getInstance(this.context).getBoolean("SPEED_TYPE_SHOW_KEY", false);
        if(showSource){
            holder.sourceView.setVisibility(View.GONE);
        } else {
            holder.sourceView.setVisibility(View.VISIBLE);
        }
        // Size is applied in sp units below.
        int size = AppHelper2.getResultTextSize(context);
        int fontType = AppHelper2.getTypefaceType(context);
        // The typeface is chosen by the stored font index and applied to both lines so they match.
        Typeface typeface = AppHelper2.getTypefaceByPosition(context, fontType);
        holder.translateView.setTypeface(typeface);
        holder.sourceView.setTypeface(typeface);

        holder.translateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        // The source is one sp smaller: a setting of 16 gives 16sp for the translation and 15sp
        // for the source.
        holder.sourceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size - 1);

        String translate = speedResult.getTranslate();

        // The stored result text colour is passed through getResultItemColor to get the colour
        // that is actually drawn on both lines.
        int color = AppHelper2.getResultItemColor(this.context, AppHelper2.getResultTextColor(this.context));
        // TextUtils.isEmpty treats null and "" alike, so either one hides the translation line;
        // any old text stays in the view but is not visible.
        if(TextUtils.isEmpty(translate)){
            holder.translateView.setVisibility(View.GONE);
        } else {
            holder.translateView.setVisibility(View.VISIBLE);
            holder.translateView.setText(translate);
        }

        // Colours are set on every bind, so recycled rows pick up the current setting.
        holder.translateView.setTextColor(color);
        holder.sourceView.setTextColor(color);
        // At 70% opacity the source appears fainter than the translation in the same colour.
        holder.sourceView.setAlpha(0.7f);
    }

    @NonNull
    @Override
    public SpeedResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.translate_speed_result_item_view, parent, false);
        SpeedResultViewHolder viewHolder = new SpeedResultViewHolder(view);
        return viewHolder;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if(this.results == null){
            return 0;
        }
        return this.results.size();
    }

    /**
     * Looks up the row's views once per inflated row so binds can reuse them.
     */
    public class SpeedResultViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout layout;

        TextView translateView;

        TextView sourceView;

        public SpeedResultViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            translateView = itemView.findViewById(R.id.translation_result_translate_textview);
            sourceView = itemView.findViewById(R.id.translation_result_source_textview);
        }
    }

    public interface SpeedResultClickListener {
        void onItemClick(LanguageVO vo, int position);
    }


}
