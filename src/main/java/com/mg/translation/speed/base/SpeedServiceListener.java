package com.mg.translation.speed.base;

/**
 * Callbacks of SendVoiceService. onSendMessage runs on the recording thread.
 */
public interface SpeedServiceListener {
    void initAudioRecordSuccess();

    /**
     * One slice of 16 kHz mono 16-bit little-endian PCM.
     */
    void onSendMessage(byte[] data);

    void onServiceError(String message);
}
