/*
 * Holds one recognized text block: source text, its translation, screen bounds, line count,
 * orientation, text size and a flag. It can be passed between components as a Parcelable or stored
 * through Java serialization, where the Rect is written by hand. Equality and hashing use only the
 * source text and ignore case.
 */
package com.mg.translation.ocr.vo;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Objects;

public class OcrResultVO implements Serializable, Parcelable {
    private String sourceStr;

    private String destStr;

    /**
     * Rect is not Serializable, so the field is transient and handled by writeObject and
     * readObject.
     */
    private transient Rect rect;

    private int lines = 1;

    private boolean verticalState = false;

    private float textSize;

    private int ocrFlag;

    public OcrResultVO() {
    }

    public String getDestStr() {
        return destStr;
    }

    public int getLines() {
        return lines;
    }

    public int getOcrFlag() {
        return ocrFlag;
    }

    public Rect getRect() {
        return rect;
    }

    public String getSourceStr() {
        return sourceStr;
    }

    public float getTextSize() {
        return textSize;
    }

    public boolean isVerticalState() {
        return verticalState;
    }

    public void setDestStr(String destStr) {
        this.destStr = destStr;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    public void setOcrFlag(int ocrFlag) {
        this.ocrFlag = ocrFlag;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public void setSourceStr(String sourceStr) {
        this.sourceStr = sourceStr;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setVerticalState(boolean verticalState) {
        this.verticalState = verticalState;
    }

    public static final Parcelable.Creator<OcrResultVO> CREATOR = new Parcelable.Creator<OcrResultVO>() {
        @Override
        public OcrResultVO createFromParcel(Parcel source) {
            return new OcrResultVO(source);
        }

        @Override
        public OcrResultVO[] newArray(int size) {
            return new OcrResultVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public OcrResultVO(String sourceStr) {
        this.sourceStr = sourceStr;
    }

    /**
     * Field order here must match the Parcel constructor exactly because Parcel reads are
     * positional; the boolean travels as the byte 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sourceStr);
        dest.writeString(this.destStr);
        dest.writeParcelable(this.rect, flags);
        dest.writeInt(this.lines);
        dest.writeByte(this.verticalState ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.textSize);
        dest.writeInt(this.ocrFlag);
    }

    protected OcrResultVO(Parcel in) {
        this.sourceStr = in.readString();
        this.destStr = in.readString();
        // Rect's own class loader is passed so the nested Parcelable can be resolved.
        this.rect = in.readParcelable(Rect.class.getClassLoader());
        this.lines = in.readInt();
        this.verticalState = in.readByte() != 0;
        this.textSize = in.readFloat();
        this.ocrFlag = in.readInt();
    }

    /**
     * After the default fields come a presence flag and then left, top, right, bottom; a null rect
     * writes only false. readObject must read in the same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeBoolean(rect != null);
        if (rect != null) {
            out.writeInt(rect.left);
            out.writeInt(rect.top);
            out.writeInt(rect.right);
            out.writeInt(rect.bottom);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // When the flag is false, rect keeps the null that a transient field gets after default
        // deserialization.
        if (in.readBoolean()) {
            rect = new Rect(in.readInt(), in.readInt(), in.readInt(), in.readInt());
        }
    }

    /**
     * Compares only sourceStr, ignoring case, so "Hello" with one translation equals "HELLO" with
     * another, and two null sources are equal; in a HashSet such results collapse to one entry.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OcrResultVO ocrResultVO = (OcrResultVO) o;
        String source1 = sourceStr != null ? sourceStr.toLowerCase() : sourceStr;
        String source2 = ocrResultVO.sourceStr != null ? ocrResultVO.sourceStr.toLowerCase() : ocrResultVO.sourceStr;
        return Objects.equals(source1, source2);
    }

    @Override
    public int hashCode() {
        // 与 equals 保持一致，忽略大小写
        return Objects.hash(sourceStr != null ? sourceStr.toLowerCase() : null);
    }
}
