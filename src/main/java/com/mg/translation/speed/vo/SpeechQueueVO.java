package com.mg.translation.speed.vo;

/**
 * A read-aloud queue mode: flag 0 replaces what is being spoken, 1 queues after it.
 */
public class SpeechQueueVO {
    private final int flag;
    private final String name;

    public SpeechQueueVO(int flag, String name) {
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
