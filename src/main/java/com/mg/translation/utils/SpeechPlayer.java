/*
 * Speaks text by streaming audio from a Google Translate text-to-speech URL through a single
 * shared MediaPlayer. The lazily created singleton loads the supported language list once. speak
 * checks the requested language against that list, URL-encodes the text, builds the request URL
 * and passes it through ServerAddress.resolve, then releases any existing player before preparing
 * a new one asynchronously. The new player starts when it is prepared and is released when it
 * completes. Unsupported languages and playback failures are reported through ErrorCallback with
 * localized text, and stop releases the current player.
 */
package com.mg.translation.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.mg.base.KeyValueStore;
import com.mg.base.Logger;
import com.mg.base.http.ServerAddress;
import com.mg.translation.R;
import com.mg.translation.language.LanguageVO;

import java.net.URLEncoder;
import java.util.List;

import language.SecondaryLanguageRepository;

/**
 * 播放翻译后文本
 */
public class SpeechPlayer {
    private MediaPlayer mediaPlayer;
    private List<LanguageVO> languages;
    private Context context;
    /**
     * The singleton keeps the Context it was first created with; later getInstance arguments are
     * ignored once it exists.
     */
    private static SpeechPlayer instance;

    private SpeechPlayer(Context context) {
        this.context = context;
        languages = SecondaryLanguageRepository.getInstance(context).getLanguages();
    }

    public static SpeechPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SpeechPlayer(context);
        }
        return instance;
    }

    public void speak(String text, LanguageVO languageCode, SpeechPlayer.ErrorCallback callback) {
        if (TextUtils.isEmpty(text) || languages == null) {
            return;
        }
        // indexOf uses LanguageVO.equals, and the matching list entry, not the argument, supplies
        // the code that goes into the URL.
        int currentIndex = languages.indexOf(languageCode);
        if (currentIndex == -1) {
            if (callback != null) {
                callback.onError(context.getString(R.string.voice_not_support_str));
            }
            return;
        }

        try {
            // If encoding throws, the raw text is sent unchanged.
            text = URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        LanguageVO languageVO = languages.get(currentIndex);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://translate.google.com/translate_tts?ie=UTF-8&client=tw-ob&tl=");
        stringBuilder.append(languageVO.getCode());
        stringBuilder.append("&q=");
        stringBuilder.append(text);
        String url_trans = ServerAddress.resolve(stringBuilder.toString());
        Logger.error("stringBuilder:" + url_trans + "\t" + languageVO.getCode() + "\t:" + text.length());
        // Stops and releases the previous player, so starting a new utterance cuts off one that is
        // still playing.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(url_trans);
            // prepareAsync returns immediately; playback begins only in the prepared listener.
            mediaPlayer.prepareAsync();
            // The speed comes from the stored SPEED_RATE_KEY value, where the default 1.0 means
            // normal speed; setPlaybackParams requires Android 6.0 or later.
            float speedRate = KeyValueStore.getInstance(context).getFloat("SPEED_RATE_KEY", 1.0f);
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speedRate));//播放倍数
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    // 媒体播放器已准备好，可以开始播放
                    Logger.error("准备好了，可以开始播放");
                    player.start();
                }
            });
            mediaPlayer.setOnErrorListener((player, what, extra) -> {
                // Handle the error
                Logger.error("播放出现问题");
                if (callback != null && mediaPlayer != null) {
                    callback.onError(context.getString(R.string.speed_error_tips_str));
                }
                // Returning false makes MediaPlayer also call the completion listener, which then
                // releases the player.
                return false;
            });
            mediaPlayer.setOnCompletionListener(player -> {
                // 播放完成后的操作
                Logger.error("播放完成");
                // Clears the shared field after release, so a later stop() finds null and does
                // nothing.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(context.getString(R.string.speed_error_tips_str));
            }
        }
    }

    // 语音合成
    public void speakInLanguage(String text, String languageCode, SpeechPlayer.ErrorCallback callback) {
        // Wraps the bare code in a new LanguageVO, with 0 and an empty string as its other
        // arguments, so that speak can match it against the supported list.
        speak(text, new LanguageVO(languageCode, 0, ""), callback);

    }

    // 停止当前播放的语音
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Receives user-facing error text already resolved from string resources.
     */
    public interface ErrorCallback {
        void onError(String error);
    }
}
