package com.mg.translation.speed.vo;

/**
 * An audio source of voice mode: flag 1 microphone, 2 phone audio (SPEED_SOURCE_VALUE).
 */
public class SpeedSourceVO {
    private final int flag;
    private final String name;

    public SpeedSourceVO(int flag, String name) {
        this.flag = flag;
        this.name = name;
    }

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }
}
