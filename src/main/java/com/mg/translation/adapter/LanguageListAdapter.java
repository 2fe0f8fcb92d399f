/*
 * Shows a RecyclerView list of LanguageVO rows. Entries with a section title become header rows,
 * and all other entries become selectable language rows. The list and the selected key come from
 * outside, through the constructor, setLanguages and setCounty. onBindViewHolder reads both each
 * time a row is drawn and highlights the row whose key equals the stored country. A tap on a
 * language row goes to the single OnLanguageClickListener with the item and its position; header
 * rows take no taps.
 */
package com.mg.translation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.translation.R;
import com.mg.translation.language.LanguageNames;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.utils.TranslatorSelector;


import java.util.List;

public class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.LanguageViewHolder> {

    /**
     * Not copied: the adapter reads the caller's list directly, and a null list gives zero rows.
     */
    private List<LanguageVO> languages;
    private OnLanguageClickListener clickListener;

    public List<LanguageVO> getLanguages() {
        return this.languages;
    }

    /**
     * Key of the selected language, compared with LanguageVO.getKey using equals. While this is
     * null, no row is highlighted.
     */
    private String country;

    private final Context context;
    private boolean expanded;
    /**
     * When true, onBindViewHolder gives the English-name view no new text.
     */
    private boolean hideEnglishTitle;

    public LanguageListAdapter(Context context, List<LanguageVO> languages, boolean expanded, boolean hideEnglishTitle) {
        this.languages = languages;
        this.context = context;
        this.expanded = expanded;
        this.hideEnglishTitle = hideEnglishTitle;
    }

    @Override
    public int getItemCount() {
        if (languages == null) return 0;
        return languages.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes whenever the list is reordered or an
        // item is inserted above it.
        return position;
    }

    /**
     * 绑定视图
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        final LanguageVO vo = languages.get(position);
        RelativeLayout layout = holder.layout;
        TextView titleView = holder.titleView;
        // A non-empty section title turns the row into a header: only titleView shows. The click
        // listener is cleared so that a recycled holder that was a language row stops reacting to
        // taps.
        if (!TextUtils.isEmpty(vo.getSectionTitle())) {
            titleView.setText(vo.getSectionTitle());
            titleView.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        } else {
            titleView.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
            // Both branches set the background and the text colours because holders are reused;
            // skipping one would leave the previous row's look on the view. getKey must not be
            // null here.
            if (vo.getKey().equals(country)) {   //如果相等
                //选中背景
                holder.layout.setBackgroundColor((ContextCompat.getColor(context, R.color.white)));
                holder.textView.setTextColor(ContextCompat.getColor(context, com.mg.base.R.color.translate_language_select_color));
                holder.englishTitleView.setTextColor(ContextCompat.getColor(context, com.mg.base.R.color.translate_language_select_color));
            } else {
                //背景
                holder.layout.setBackground(ContextCompat.getDrawable(context, R.drawable.recycler_bg));
                holder.textView.setTextColor((ContextCompat.getColor(context, R.color.color_262626)));
                holder.englishTitleView.setTextColor(ContextCompat.getColor(context, R.color.color_262626));
            }
            // The label is the local name, then " (auto_latin_str)" if isAutoDetectLanguage, then "
            // (alias)" if there is an alias, in that order.
            String titleStr = context.getString(vo.getNameResId());             //本地语言显示
            if (!hideEnglishTitle) {
                holder.englishTitleView.setText(vo.getKey());                //英文名字
            }
            if (TranslatorSelector.isAutoDetectLanguage(vo)) {  //如果是自动状态
                titleStr = titleStr + " (" + context.getString(R.string.auto_latin_str) + ")";
            }
            if (vo.getAliasResId() != 0) {              //有别名的显示
                titleStr = titleStr + " (" + context.getString(vo.getAliasResId()) + ")";       //显示别名
                // With an alias, the secondary line shows the display name of the mapping key
                // instead of the name of the item's own key.
                holder.sourceView.setText(LanguageNames.getDisplayName(vo.getMappingKey()));   //原意
            } else {
                holder.sourceView.setText(LanguageNames.getDisplayName(vo.getKey()));
            }
            holder.textView.setText(titleStr);

            holder.downloadView.setVisibility(vo.isDownloaded() ? View.VISIBLE : View.GONE);
            // The lambda captures the position from this bind. The listener is read at tap time,
            // so a listener set after binding still gets the event.
            holder.itemView.setOnClickListener((view -> {
                if (clickListener != null) clickListener.onLanguageSelected(vo, position);
            }));
        }

    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.translate_bottom_language_item_view, parent, false));
    }


    /**
     * Only swaps the reference; RecyclerView redraws nothing until one of the adapter's notify
     * methods is called.
     */
    public void setLanguages(List<LanguageVO> languages) {
        this.languages = languages;

    }

    public void setOnLanguageClickListener(OnLanguageClickListener onLanguageClickListener) {
        this.clickListener = onLanguageClickListener;
    }

    /**
     * 设置当前选择的语言，用语标注选中状态
     */
    public void setCounty(String country) {
        // Takes effect on rows bound after this call; rows already on screen keep their highlight
        // until they are rebound.
        this.country = country;
    }


    /**
     * Looks up the row's child views by id once per inflated view, so binding does not repeat
     * findViewById.
     */
    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        TextView textView;
        TextView titleView;
        TextView sourceView;
        TextView englishTitleView;
        ImageView buyFlagView;
        ImageView downloadView;

        public LanguageViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.layout);
            textView = view.findViewById(R.id.textview);
            titleView = view.findViewById(R.id.title_textview);
            sourceView = view.findViewById(R.id.source_textview);
            englishTitleView = view.findViewById(R.id.english_title);
            downloadView = view.findViewById(R.id.download_view);
            buyFlagView = view.findViewById(R.id.buy_flag_view);
        }
    }

    /**
     * Receives the tapped LanguageVO and its position; it is never called for header rows.
     */
    public interface OnLanguageClickListener {
        void onLanguageSelected(LanguageVO vo, int position);
    }
}
