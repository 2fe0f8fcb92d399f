/*
 * Describes one engine choice by its numeric type, display name and icon resource, fixed once
 * built.
 */
package com.mg.translation.translate.vo;

import java.util.Objects;

/**
 * A selectable translation engine. Equality uses only the type id.
 */
public class TranslateTypeVO {

    private final int flag;
    private final String name;
    private final int imageRes;

    public TranslateTypeVO(int flag, String name, int imageRes) {
        this.flag = flag;
        this.name = name;
        this.imageRes = imageRes;
    }

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public int getImageRes() {
        return imageRes;
    }

    /**
     * Two entries with the same flag but different names or icons count as equal, so list lookups
     * match by engine type alone.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TranslateTypeVO)) return false;
        return flag == ((TranslateTypeVO) o).flag;
    }

    /**
     * Hashes only flag, matching equals, so sets and map keys treat all entries of one type as
     * one.
     */
    @Override
    public int hashCode() {
        return Objects.hash(flag);
    }
}
