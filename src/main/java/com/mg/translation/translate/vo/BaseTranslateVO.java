/*
 * Mutable data holder for one translation: the text, its source and target country values, the
 * translated result and a list of integer types, read and written through plain getters and
 * setters.
 */
package com.mg.translation.translate.vo;

import java.util.List;

public class BaseTranslateVO {

    private String content;
    private String sourceCountry;
    private String toCountry;
    private String translateResult;
    private List<Integer> typeList;
    private boolean isHttpError;

    /**
     * Leaves every field null, and the flag false, until the setters fill them.
     */
    public BaseTranslateVO() {
    }

    public String getContent() {
        return content;
    }

    public String getSourceCountry() {
        return sourceCountry;
    }

    public String getToCountry() {
        return toCountry;
    }

    public String getTranslateResult() {
        return translateResult;
    }

    public List<Integer> getTypeList() {
        return typeList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSourceCountry(String sourceCountry) {
        this.sourceCountry = sourceCountry;
    }

    public void setToCountry(String toCountry) {
        this.toCountry = toCountry;
    }

    public void setTranslateResult(String translateResult) {
        this.translateResult = translateResult;
    }

    public void setTypeList(List<Integer> typeList) {
        this.typeList = typeList;
    }

    public BaseTranslateVO(String content, String sourceCountry, String toCountry) {
        this.content = content;
        this.sourceCountry = sourceCountry;
        this.toCountry = toCountry;
    }


    /**
     * Sets only the two country values; content keeps its default null.
     */
    public BaseTranslateVO(String sourceCountry, String toCountry) {
        this.content = content;
        this.sourceCountry = sourceCountry;
        this.toCountry = toCountry;
    }

}
