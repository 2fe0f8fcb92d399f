/*
 * Holds the Vosk error codes passed to onError and the 16 kHz sample rate used to build the
 * Recognizer.
 */
package com.mg.translation.speed.vosk;

public class VoskSpeedConstant {
    /**
     * 模型不存在
     */
    public final static int MODel_NOT_EXISTS = 1010;

    /**
     * 识别器初始化错误
     */
    public final static int INIT_RECONIZER_ERROR = 1011;

    public static final int AUDIO_SLICE_MS = 200;
    public static final int AUDIO_RATE = 16_000;

}
