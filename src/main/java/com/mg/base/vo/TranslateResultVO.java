package com.mg.base.vo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Desc 翻译结果
 */
@Entity(tableName = "TranslateResultVO")
public class TranslateResultVO {

    /**
     * classId is a plain long column, and the entity declares no foreign key. Room therefore
     * accepts any value here, including one that matches no row.
     */
    private long classId;
    private String fromCountry;
    private String toCountry;
    private int flag;
    private String fromContent;
    private String toContent;
    private long curTime;
    /**
     * Stored as an int rather than a boolean, and the setter accepts any int.
     */
    private int isCollect;
    /**
     * Inserting a row whose _id is null lets Room generate the key.
     */
    @PrimaryKey(autoGenerate = true)
    private Long _id;


    public long getClassId() {
        return classId;
    }

    public long getCurTime() {
        return curTime;
    }

    public int getFlag() {
        return flag;
    }

    public String getFromContent() {
        return fromContent;
    }

    public String getFromCountry() {
        return fromCountry;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public String getToContent() {
        return toContent;
    }

    public String getToCountry() {
        return toCountry;
    }

    public Long get_id() {
        return _id;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFromContent(String fromContent) {
        this.fromContent = fromContent;
    }

    public void setFromCountry(String fromCountry) {
        this.fromCountry = fromCountry;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setToContent(String toContent) {
        this.toContent = toContent;
    }

    public void setToCountry(String toCountry) {
        this.toCountry = toCountry;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
