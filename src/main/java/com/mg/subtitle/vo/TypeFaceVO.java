package com.mg.subtitle.vo;

import android.graphics.Typeface;

/**
 * One entry of the font picker: the typeface, the id stored for it (AppHelper2.setTypefaceType)
 * and its label.
 */
public class TypeFaceVO {
    private final Typeface typeface;
    private final int position;
    private final String name;

    public TypeFaceVO(Typeface typeface, int position, String name) {
        this.typeface = typeface;
        this.position = position;
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }
}
