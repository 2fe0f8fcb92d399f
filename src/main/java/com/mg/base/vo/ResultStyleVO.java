package com.mg.base.vo;

/**
 * One choice of the result overlay's style: a colour index (see AppHelper2.getResultItemColor)
 * with, for the style previews, the alpha, text size and label to show.
 */
public class ResultStyleVO {
    private final int color;
    private int alpha;
    private int textSize;
    private String text;
    private int colorRes;

    public ResultStyleVO(int color, int alpha, int textSize, String text) {
        this.color = color;
        this.alpha = alpha;
        this.textSize = textSize;
        this.text = text;
    }

    public ResultStyleVO(int color, int colorRes) {
        this.color = color;
        this.colorRes = colorRes;
    }

    public int getColor() {
        return color;
    }

    public int getAlpha() {
        return alpha;
    }

    public int getTextSize() {
        return textSize;
    }

    public String getText() {
        return text;
    }
}
