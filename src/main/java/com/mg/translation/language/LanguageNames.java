package com.mg.translation.language;

import android.icu.text.Transliterator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Names of a language given its key (the English name, "Traditional_Chinese") or its code, taken
 * from the platform's locale data.
 */
public class LanguageNames {

    private static Map<String, Locale> localesByKey;
    private static Transliterator pinyin;

    /**
     * The language's name in the language itself ("Español" for "Spanish"); the key itself when
     * the platform does not know it.
     */
    public static String getDisplayName(String key) {
        Locale locale = findLocale(key);
        if (locale == null) {
            return key;
        }
        String name = locale.getDisplayName(locale);
        return name.isEmpty() ? key : name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }

    /**
     * The English name of a language code or tag ("zh-TW" gives "Chinese (Taiwan)"); null for an
     * unknown code.
     */
    public static String getEnglishName(String code) {
        if (code == null) {
            return null;
        }
        String name = Locale.forLanguageTag(code).getDisplayName(Locale.ENGLISH);
        return name.isEmpty() ? null : name;
    }

    /**
     * The pinyin of the language's Chinese name, without spaces ("xibanyayu" for "Spanish"), so
     * the search box finds languages by pinyin; null when the platform does not know the key.
     */
    public static synchronized String getPinyin(String key) {
        Locale locale = findLocale(key);
        if (locale == null) {
            return null;
        }
        if (pinyin == null) {
            pinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return pinyin.transliterate(locale.getDisplayName(Locale.SIMPLIFIED_CHINESE)).replace(" ", "");
    }

    private static synchronized Locale findLocale(String key) {
        if (key == null) {
            return null;
        }
        if (localesByKey == null) {
            localesByKey = new HashMap<>();
            for (String code : Locale.getISOLanguages()) {
                Locale locale = new Locale(code);
                localesByKey.put(locale.getDisplayLanguage(Locale.ENGLISH).toLowerCase(Locale.ROOT), locale);
            }
            localesByKey.put("traditional chinese", Locale.forLanguageTag("zh-Hant"));
            localesByKey.put("chinese", Locale.forLanguageTag("zh-Hans"));
        }
        return localesByKey.get(key.trim().replace('_', ' ').toLowerCase(Locale.ROOT));
    }
}
