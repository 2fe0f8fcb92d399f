/*
 * Immutable flag and name pair for one OCR engine choice. equals and hashCode use flag alone, so
 * two entries with the same flag but different names count as one in indexOf and in hash sets.
 */
package com.mg.translation.ocr.vo;

import java.util.Objects;

/**
 * A selectable OCR engine. Equality uses only the engine flag.
 */
public class OcrTypeVO {

    private final int flag;
    private final String name;

    public OcrTypeVO(int flag, String name) {
        this.flag = flag;
        this.name = name;
    }

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OcrTypeVO)) return false;
        return flag == ((OcrTypeVO) o).flag;
    }

    @Override
    public int hashCode() {
        return Objects.hash(flag);
    }
}
