/*
 * Orders LanguageVO items so the one keyed Auto comes first and the rest follow by localized
 * display name, compared with a Collator for the locale read at construction.
 */
package com.mg.translation.utils;

import android.content.Context;

import com.mg.translation.language.LanguageVO;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class LanguageComparator implements Comparator<LanguageVO> {
    private final Collator collator;
    private final Context context;

    public LanguageComparator(Context context) {
        this.context = context;
        Locale locale = context.getResources().getConfiguration().locale;
        collator = Collator.getInstance(locale);
    }

    @Override
    public int compare(LanguageVO lhs, LanguageVO rhs) {
        // "Auto" is always sorted first
        if("Auto".equals(lhs.getKey())){
            return -1;
        } else if("Auto".equals(rhs.getKey())){
            return 1;
        }
        // Names are looked up from resources on every comparison, and a later locale change keeps
        // the old collator.
        String o1 = context.getString(lhs.getNameResId());
        String o2 = context.getString(rhs.getNameResId());

        if (collator.compare(o1, o2) > 0) {
            return 1;
        } else if (collator.compare(o1, o2) < 0) {
            return -1;
        }
        return 0;
    }
}
