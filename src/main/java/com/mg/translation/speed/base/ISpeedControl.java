package com.mg.translation.speed.base;

import android.media.projection.MediaProjection;

import com.mg.translation.language.LanguageVO;

import java.util.List;

/**
 * A speech engine of voice mode: turns the captured audio into SpeedResultVO segments.
 */
public interface ISpeedControl {

    /**
     * Starts a session. Languages are the stored language keys; a null projection records the
     * microphone. Results and errors arrive through the listener.
     */
    void speedToText(String srcLanguage, String dstLanguage, MediaProjection mediaProjection, SpeedListener speedListener);

    /**
     * Ends the running session, if any.
     */
    void close();

    /**
     * The engine's speed_type: 1 Vosk, 2 Baidu, 3 Youdao, 4 Mango.
     */
    int getFlag();

    String getSpeedName();

    List<LanguageVO> getSupportLanguage();

    /**
     * The supported entry for a language key; with defaultIndex an unknown key gives the first
     * entry, otherwise null.
     */
    LanguageVO getLanguageVo(String language, boolean defaultIndex);

    int getIndexByTranslateLanguage(String language, boolean defaultIndex);
}
