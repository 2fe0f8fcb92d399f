/*
 * Subclasses supply getSupportLanguage, and both lookups search that list by key through
 * LanguageVO equality. With defaultIndex an unknown key falls back to index 0; a null list gives
 * -1 or null either way.
 */
package com.mg.translation.speed.base;

import com.mg.translation.language.LanguageVO;

import java.util.List;

/**
 * Language lookups shared by the speech engines; each engine supplies its list.
 */
public abstract class BaseSpeedControl implements ISpeedControl {

    @Override
    public int getIndexByTranslateLanguage(String language, boolean defaultIndex) {
        List<LanguageVO> languages = getSupportLanguage();
        if (languages == null) {
            return -1;
        }
        // Only the key of the probe matters, because LanguageVO equality compares keys alone.
        int index = languages.indexOf(new LanguageVO(language, 0, ""));
        if (index == -1 && defaultIndex) {
            index = 0;
        }
        return index;
    }

    @Override
    public LanguageVO getLanguageVo(String language, boolean defaultIndex) {
        int index = getIndexByTranslateLanguage(language, defaultIndex);
        if (index == -1) {
            return null;
        }
        return getSupportLanguage().get(index);
    }
}
