/*
 * Turns captured audio into recognized text through a socket client, under the shared
 * speech-control base type. The list of supported source languages is built on the first request
 * and then reused. speedToText checks both languages, shuts down any running client through close,
 * and starts a new client whose callbacks are passed on to the caller's listener. A single client
 * field holds the current session, so each new start replaces the one before it.
 */
package com.mg.translation.speed;

import android.content.Context;
import android.media.projection.MediaProjection;

import com.mg.translation.R;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.speed.base.BaseSpeedControl;
import com.mg.translation.speed.base.SpeedListener;
import com.mg.translation.speed.base.WebSocketClientListen;
import com.mg.translation.speed.vo.SpeedResultVO;
import com.mg.translation.speed.vosk.VoskSocketClient;

import java.util.ArrayList;
import java.util.List;

public class VoskSpeed extends BaseSpeedControl {
    private final Context mContext;
    /**
     * Current recognition session. speedToText sets it and close stops it, but it stays set after
     * stopping.
     */
    private VoskSocketClient mVoskSocketClient;
    /**
     * Null until getSupportLanguage first runs; after that it holds the fixed list that
     * initLanguage builds.
     */
    private List<LanguageVO> mSrcLanguageList;

    public VoskSpeed(Context context) {
        this.mContext = context;
    }

    /**
     * Each entry pairs a display name and a string resource with a short language code.
     */
    private void initLanguage() {
        mSrcLanguageList = new ArrayList<>();
        mSrcLanguageList.add(new LanguageVO("English", R.string.language_English, "en"));
        mSrcLanguageList.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh"));
        mSrcLanguageList.add(new LanguageVO("Russian", R.string.language_Russian, "rus"));
        mSrcLanguageList.add(new LanguageVO("French", R.string.language_French, "fr"));
        mSrcLanguageList.add(new LanguageVO("German", R.string.language_German, "de"));
        mSrcLanguageList.add(new LanguageVO("Spanish", R.string.language_Spanish, "es"));
        mSrcLanguageList.add(new LanguageVO("Portuguese", R.string.language_Portuguese, "pt"));
        mSrcLanguageList.add(new LanguageVO("Turkish", R.string.language_Turkish, "tr"));
        mSrcLanguageList.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese, "vi"));
        mSrcLanguageList.add(new LanguageVO("Italian", R.string.language_Italian, "it"));
        mSrcLanguageList.add(new LanguageVO("Dutch", R.string.language_Dutch, "nl"));
        mSrcLanguageList.add(new LanguageVO("Catalan", R.string.language_Catalan, "ca"));
        mSrcLanguageList.add(new LanguageVO("Persian", R.string.language_Persian, "fa"));
        mSrcLanguageList.add(new LanguageVO("Ukrainian", R.string.language_Ukrainian, "ukr"));
        mSrcLanguageList.add(new LanguageVO("Kazakh", R.string.language_Kazakh, "kk"));
        mSrcLanguageList.add(new LanguageVO("Japanese", R.string.language_Japanese, "ja"));
        mSrcLanguageList.add(new LanguageVO("Hindi", R.string.language_Hindi, "hi"));
        mSrcLanguageList.add(new LanguageVO("Czech", R.string.language_Czech, "cs"));
        mSrcLanguageList.add(new LanguageVO("Polish", R.string.language_Polish, "pl"));
        mSrcLanguageList.add(new LanguageVO("Telugu", R.string.language_Telugu, "te"));
        mSrcLanguageList.add(new LanguageVO("Tajik", R.string.language_Tajik, "tgk"));
        mSrcLanguageList.add(new LanguageVO("Gujarati", R.string.language_Gujarati, "gu-IN"));
        mSrcLanguageList.add(new LanguageVO("Breton", R.string.language_Breton, "br"));
        mSrcLanguageList.add(new LanguageVO("Korean", R.string.language_Korean, "ko"));
        mSrcLanguageList.add(new LanguageVO("Uzbek ", R.string.language_Uzbek, "uz"));
        mSrcLanguageList.add(new LanguageVO("Esperanto ", R.string.language_Esperanto, "eo"));
        mSrcLanguageList.add(new LanguageVO("Swedish", R.string.language_Swedish, "sv"));
        mSrcLanguageList.add(new LanguageVO("Filipino", R.string.language_Filipino, "fil"));
        mSrcLanguageList.add(new LanguageVO("Tunisian_Arabic", R.string.language_Tunisian_Arabic, "ar——tn"));
        mSrcLanguageList.add(new LanguageVO("Arabic", R.string.language_Arabic, "ar"));
        // The last entry reuses the English name resource and code but adds a country resource, so
        // it appears as a regional variant of English.
        mSrcLanguageList.add(new LanguageVO("India (English)", R.string.language_English, "en", "English", R.string.country_India));
    }

    @Override
    public int getFlag() {
        return 1;
    }

    @Override
    public String getSpeedName() {
        return mContext.getString(R.string.ocr_type_google);
    }

    @Override
    public List<LanguageVO> getSupportLanguage() {
        // The list is built on the first call, and later calls return the same list object. A
        // caller that changes the returned list therefore changes what later calls see.
        if (mSrcLanguageList == null) {
            initLanguage();
        }
        return mSrcLanguageList;
    }

    @Override
    public void speedToText(String srcLanguage, String dstLanguage, MediaProjection mediaProjection, SpeedListener speedListener) {

        // A null lookup means the language is not offered. The listener gets onFail with code -1
        // and the localized unsupported-language message, and nothing starts. Because either
        // failed check returns before close, a session that is already running keeps going.
        LanguageVO srcLanguageVO = getLanguageVo(srcLanguage, false);
        if (srcLanguageVO == null) {
            if (speedListener != null) {
                speedListener.onFail(-1, mContext.getString(R.string.speed_not_support_language_str));
            }
            return;
        }
        LanguageVO dstLanguageVO = getLanguageVo(dstLanguage, false);
        if (dstLanguageVO == null) {
            if (speedListener != null) {
                speedListener.onFail(-1, mContext.getString(R.string.speed_not_support_language_str));
            }
            return;
        }
        // Stops the previous client before the field is overwritten; otherwise the old session
        // would keep running with no reference left to stop it.
        close();
        // The source side passes the plain code, while the destination passes its speech code.
        // Each callback checks the listener for null because the listener is optional.
        mVoskSocketClient = new VoskSocketClient(mContext, mediaProjection, srcLanguageVO.getCode(), dstLanguageVO.getSpeechCode(), new WebSocketClientListen() {
            @Override
            public void connectSuccess() {
                if (speedListener != null) {
                    speedListener.onInitSuccess();
                }
            }

            @Override
            public void disConnect() {
                if (speedListener != null) {
                    speedListener.onDisconnect();
                }
            }

            @Override
            public void onContent(SpeedResultVO search) {
                if (speedListener != null) {
                    speedListener.onContent(search);
                }
            }

            @Override
            public void onError(int responseCode, String message) {
                if (speedListener != null) {
                    speedListener.onFail(responseCode, message);
                }
            }
        });
        // The constructor only builds the client; recognition begins here, and connectSuccess
        // later reports onInitSuccess to the listener.
        mVoskSocketClient.initRecognizer();
    }

    @Override
    public void close() {
        // Does nothing if no session was ever started. The field is not cleared, so a second call
        // stops the same client again.
        if (mVoskSocketClient != null) {
            mVoskSocketClient.stop();
        }
    }

}
