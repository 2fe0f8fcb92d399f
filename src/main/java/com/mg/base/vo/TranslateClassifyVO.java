/*
 * Room entity for the table TranslateClassifyVO. Each row stores a name, an int flag and a long
 * curTime. The class is also Serializable, so a row can be passed as a whole object.
 */
package com.mg.base.vo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Desc 翻译类型
 */
@Entity(tableName = "TranslateClassifyVO")
public class TranslateClassifyVO implements Serializable {

    private String name;
    private int flag;
    private long curTime;
    /**
     * Because _id is a boxed Long with autoGenerate, inserting a row whose _id is null lets Room
     * assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private Long _id;

    public long getCurTime() {
        return curTime;
    }

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public Long get_id() {
        return _id;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
