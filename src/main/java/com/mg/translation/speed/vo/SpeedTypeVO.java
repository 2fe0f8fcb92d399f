/*
 * Describes a selectable mode by an int flag, a display name, optional tips and a vip marker.
 * Constructors that omit tips leave it null, and those that omit vip leave it false. Equality and
 * hashing use flag alone, so two entries with the same flag but different names, tips or vip
 * settings count as the same item.
 */
package com.mg.translation.speed.vo;

import java.io.Serializable;
import java.util.Objects;

public class SpeedTypeVO implements Serializable {

    private int flag;
    private String name;
    private String tips;
    private boolean vip;

    public SpeedTypeVO(int flag, String name) {
        this.flag = flag;
        this.name = name;
    }

    public SpeedTypeVO(int flag, String name, boolean vip) {
        this.flag = flag;
        this.name = name;
        this.vip = vip;
    }


    public SpeedTypeVO(int flag, String name, String tips, boolean vip) {
        this.flag = flag;
        this.name = name;
        this.tips = tips;
        this.vip = vip;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so a subclass instance with the same flag also compares equal.
        if (!(o instanceof SpeedTypeVO)) return false;
        SpeedTypeVO that = (SpeedTypeVO) o;
        return flag == that.flag;
    }

    @Override
    public int hashCode() {
        // Hashes only flag, matching equals, so entries equal by flag share a hash bucket.
        return Objects.hash(flag);
    }
}
