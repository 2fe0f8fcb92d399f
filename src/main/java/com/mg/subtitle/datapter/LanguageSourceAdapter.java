/*
 * Binds a language picker list that mixes section headers with selectable languages. A LanguageVO
 * with a section title shows only the title text. Other rows show the language's name, its display
 * name, optionally its key, and suffixes for auto-detect and alias. The row whose key equals the
 * value given to setCounty is highlighted. setCounty does not refresh any rows, so the caller must
 * notify the adapter afterwards.
 */
package com.mg.subtitle.datapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.mg.subtitle.R;
import com.mg.translation.language.LanguageNames;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.utils.TranslatorSelector;

public class LanguageSourceAdapter extends BaseQuickAdapter<LanguageVO, QuickViewHolder> {

    private final Context mContext;
    /**
     * When false, english_title is filled with the language key; when true it is not set here.
     */
    private boolean isEnglish;
    /**
     * Key of the selected language; while null, no row matches and none is highlighted.
     */
    private String mCounty;

    public LanguageSourceAdapter(Context context,boolean isEnglish){
        this.mContext = context;
        this.isEnglish = isEnglish;
    }

    /**
     * Only stores the key; rows already on screen keep their old highlight until rebound.
     */
    public void setCounty(String county){
        this.mCounty = county;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable LanguageVO languageVO) {
        if(languageVO==null){
            return;
        }
        RelativeLayout layout = holder.getView(R.id.layout);
        TextView textView = holder.getView(R.id.title_textview);
        // entries with a section title are shown as headers only
        if(!TextUtils.isEmpty(languageVO.getSectionTitle())){
            textView.setText(languageVO.getSectionTitle());
            textView.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
        // getKey() must not be null, since equals is called on it.
        if(languageVO.getKey().equals(mCounty)){
            holder.setBackgroundColor(R.id.layout, ContextCompat.getColor(mContext,R.color.white));
            holder.setTextColor(R.id.textview, ContextCompat.getColor(mContext,R.color.translate_language_select_color));
            holder.setTextColor(R.id.english_title, ContextCompat.getColor(mContext,R.color.translate_language_select_color));
        }else{
            holder.getView(R.id.layout).setBackground(AppCompatResources.getDrawable(mContext, R.drawable.recycler_bg));
            holder.setTextColor(R.id.textview, ContextCompat.getColor(mContext,R.color.color_262626));
            holder.setTextColor(R.id.english_title, ContextCompat.getColor(mContext,R.color.color_262626));
        }
        // Display name from the key; replaced below with the mapping key's display name when the
        // language has an alias.
        holder.setText(R.id.source_textview, LanguageNames.getDisplayName(languageVO.getKey()));
        String value = mContext.getString(languageVO.getNameResId());
        if(!isEnglish){
            holder.setText( R.id.english_title, languageVO.getKey());
        }
        if(TranslatorSelector.isAutoDetectLanguage(languageVO)){
            value = value+" ("+mContext.getString(R.string.auto_latin_str)+")";
        }
        // Suffixes stack in order. A language that is both auto-detect and aliased reads name,
        // then the auto text in brackets, then the alias text in brackets.
        if(languageVO.getAliasResId()!=0){
            value = value+" ("+mContext.getString(languageVO.getAliasResId())+")";
            holder.setText(R.id.source_textview, LanguageNames.getDisplayName(languageVO.getMappingKey()));
        }
        holder.setText(R.id.textview, value);
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.bottom_language_item_view, viewGroup);
    }
}
