/*
 * Holds one recognition result: source text, an optional translation, and flags for whether it
 * needs translation, is final and hides its source. Identity rests on the uniquely key alone, so
 * results for the same segment compare equal and hash alike whatever their text or flags.
 * Translations set through setTranslate pass through AppActivityRouter.maskCensoredWords first.
 */
package com.mg.translation.speed.vo;

import com.google.android.gms.common.internal.Objects;
import com.mg.translation.utils.AppActivityRouter;

import java.io.Serializable;

public class SpeedResultVO implements Serializable {

    public String source;


    /**
     * Writing this public field directly skips the masking that setTranslate applies.
     */
    public String translate;

    //是否需要翻译
    private boolean isNeedTranslate;

    //是否结束
    public boolean isEnd;

    //是否隐藏原文，只显示翻译
    private boolean isHideSource;

    //唯一标志
    private String uniquely;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTranslate() {
        return translate;
    }

    public boolean isNeedTranslate() {
        return isNeedTranslate;
    }

    public void setNeedTranslate(boolean needTranslate) {
        isNeedTranslate = needTranslate;
    }

    public void setTranslate(String translate) {
        // Stores the masked form rather than the text passed in, so getTranslate may differ from
        // the argument.
        this.translate = AppActivityRouter.maskCensoredWords(translate);
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public boolean isHideSource() {
        return isHideSource;
    }

    public void setHideSource(boolean hideSource) {
        isHideSource = hideSource;
    }

    public String getUniquely() {
        return uniquely;
    }

    public void setUniquely(String uniquely) {
        this.uniquely = uniquely;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SpeedResultVO that = (SpeedResultVO) o;
        // Two results whose uniquely values are both null compare equal. The exact class check
        // means a subclass instance never equals a base instance.
        return Objects.equal(uniquely, that.uniquely);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(uniquely);
    }
}
