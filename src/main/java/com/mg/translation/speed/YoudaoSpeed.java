/*
 * Runs one streaming speech translation session that turns captured audio into text. speedToText
 * looks up both language codes with the inherited getLanguageVo and closes any earlier session. It
 * then either hands the whole request to another control made by SpeedFactory, or builds a signed
 * websocket URL and starts a YoudaoThread. That thread creates a YoudaoWebSocketClient over the
 * MediaProjection and passes the client's connect, content, error and disconnect events straight
 * on to the caller's SpeedListener. Between calls, mYoudaoThread and mISpeedControl hold the
 * current session so that close can stop whichever path was taken, and the language list is built
 * lazily on first request.
 */
package com.mg.translation.speed;

import android.content.Context;
import android.media.projection.MediaProjection;

import com.mg.base.SignatureUtil;
import com.mg.base.Logger;
import com.mg.base.http.ServerAddress;
import com.mg.translation.R;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.speed.base.BaseSpeedControl;
import com.mg.translation.speed.base.ISpeedControl;
import com.mg.translation.speed.base.SpeedFactory;
import com.mg.translation.speed.base.SpeedListener;
import com.mg.translation.speed.base.WebSocketClientListen;
import com.mg.translation.speed.vo.SpeedResultVO;
import com.mg.translation.speed.youdao.YoudaoWebSocketClient;
import com.mg.translation.utils.TranslatorSelector;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Description：有道语音
 */
public class YoudaoSpeed extends BaseSpeedControl {
    /**
     * Needed for string lookups, for SpeedFactory and for the websocket client, so it must stay
     * valid for the whole session.
     */
    private final Context mContext;
    /**
     * Thread of the latest websocket session; a new one replaces it on each websocket start, and
     * stopSpeed signals it.
     */
    private YoudaoThread mYoudaoThread;
    /**
     * Control that the latest delegated session was handed to; close closes it along with the
     * websocket thread.
     */
    private ISpeedControl mISpeedControl;
    /**
     * Stays null until getSupportLanguage first runs initLanguage.
     */
    private List<LanguageVO> mSrcLanguageList;

    public YoudaoSpeed(Context context) {
        mContext = context;
    }

    /**
     * Non-static inner class, so it reads mContext from the enclosing object; all connection work
     * happens in run on this thread instead of the caller's.
     */
    public class YoudaoThread extends Thread {
        private MediaProjection mediaProjection;
        private SpeedListener speedListener;
        private String uri;
        /**
         * Volatile because run assigns it on this thread while onStop reads it from the thread
         * that calls close.
         */
        private volatile YoudaoWebSocketClient mYoudaoWebSocketClient;
        /**
         * Volatile so a stop requested from another thread is seen by the checks in run without
         * extra locking.
         */
        private volatile boolean mStopped;

        public YoudaoThread(MediaProjection mediaProjection, String uri, SpeedListener speedListener) {
            this.mediaProjection = mediaProjection;
            this.speedListener = speedListener;
            this.uri = uri;
        }

        /**
         * Stops the client only if run has already created it. Before that the field is still null,
         * and run sees the stop flag and does not connect.
         */
        public void onStop() {
            // Set before the null check so that run sees the stop even when it assigns the client
            // just after this check, since run tests the flag right after that assignment.
            mStopped = true;
            if (mYoudaoWebSocketClient != null) {
                mYoudaoWebSocketClient.stop();
            }
        }

        @Override
        public void run() {
            // Thread's own run does nothing here, because the constructor passes no Runnable
            // target.
            super.run();
            try {
                // The anonymous listener maps each client event one to one onto the SpeedListener,
                // and each call is guarded because the caller may pass a null listener.
                mYoudaoWebSocketClient = new YoudaoWebSocketClient(mContext, new URI(uri), mediaProjection, new WebSocketClientListen() {
                    @Override
                    public void connectSuccess() {
                        if (speedListener != null) {
                            // A successful connection is reported as onInitSuccess.
                            speedListener.onInitSuccess();
                        }
                    }

                    @Override
                    public void onContent(SpeedResultVO speedResultVO) {
                        if (speedListener != null) {
                            speedListener.onContent(speedResultVO);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (speedListener != null) {
                            // Client errors pass their code and message through unchanged, unlike
                            // the fixed codes -1 and -2 set in this class.
                            speedListener.onFail(code, msg);
                        }
                    }

                    @Override
                    public void disConnect() {
                        if (speedListener != null) {
                            speedListener.onDisconnect();
                        }
                    }
                });
                // Stop was requested while the client was being built, so the connection is never
                // opened and nothing needs stopping.
                if (mStopped) {
                    return;
                }
                // If onStop runs during this call, its stop may come before the connection exists,
                // so the flag is checked again afterwards and stop repeated.
                mYoudaoWebSocketClient.connectWebSocketClient();
                if (mStopped) {
                    mYoudaoWebSocketClient.stop();
                }
            } catch (URISyntaxException e) {
                // A malformed URI never reaches a client; the failure is reported with code -2,
                // which keeps it apart from the -1 that speedToText uses for unsupported
                // languages.
                e.printStackTrace();
                if (speedListener != null) {
                    speedListener.onFail(-2, e.getMessage());
                }
            }
        }
    }

    /**
     * Builds the request URL and its signature. The signed input is key, salt, seconds and secret
     * in that order, e.g. key "K", salt "S", time "1234" and secret "Z" give digest("KS1234Z");
     * the same salt and time go into the query so the two sides can be matched.
     */
    private String getUri(String ydApiKey, String baiduAppId, String from, String to) {
        String api_key = ydApiKey;
        String appSecret = baiduAppId;

        // A fresh random salt on each call, so two URLs built in the same second still get
        // different salts and signatures.
        String uuid = UUID.randomUUID().toString();
        // Integer division drops the milliseconds: 1234567 ms becomes "1234".
        String curtime = String.valueOf(System.currentTimeMillis() / 1000);

        // The order of the four parts is fixed; swapping any two gives a different digest and the
        // sign no longer matches the query values.
        String input = api_key + uuid + curtime + appSecret;

        String sign = SignatureUtil.digest(input, null);

        // The audio parameters are fixed here: 16000 samples per second, wav format, one channel,
        // stream mode and sign type v4, all sent as query values.
        String sampleRate = "16000";
        String audioFormat = "wav";
        String channel = "1";
        String transmode = "stream";
        String signType = "v4";
        // The base address goes through ServerAddress.resolve before the query is appended.
        String serverUrl = ServerAddress.resolve("wss://openapi.youdao.com/stream_speech_trans");
        // from and to are the codes of the two entries, so English to Chinese yields
        // from=en-US&to=zh-CHS; salt and curtime repeat the exact values that went into the sign.
        String requestUrl = serverUrl + "?appKey=" + api_key
                + "&salt=" + uuid + "&curtime=" + curtime
                + "&sign=" + sign + "&version=" + "v1"
                + "&channel=" + channel + "&format=" + audioFormat
                + "&signType=" + signType + "&rate=" + sampleRate
                + "&from=" + from + "&to=" + to
                + "&transPattern=" + transmode;

        return requestUrl;
    }

    /**
     * Builds the list in a fixed order, which is the order getSupportLanguage returns. Entries
     * with a country use the five-argument constructor, and the ones ending in the argument 4 use
     * another; speedToText compares getType against 4 and 2 to decide where a request goes.
     */
    private void initLanguage() {
        mSrcLanguageList = new ArrayList<>();
        // Each code is sent unchanged as from or to in the websocket URL, so its spelling matters.
        mSrcLanguageList.add(new LanguageVO("English", R.string.language_English, "en-US"));
        mSrcLanguageList.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh-CHS"));
        mSrcLanguageList.add(new LanguageVO("Saudi Arabia (Arabic)", R.string.language_Arabic, "ar-SA", "Arabic", R.string.country_Saudi_Arabia));
        mSrcLanguageList.add(new LanguageVO("Israel (Arabic)", R.string.language_Arabic, "ar-IL", "Arabic", R.string.country_Israel));
        mSrcLanguageList.add(new LanguageVO("Jordan (Arabic)", R.string.language_Arabic, "ar-JO", "Arabic", R.string.country_Jordan));
        mSrcLanguageList.add(new LanguageVO("United Arab Emirates (Arabic)", R.string.language_Arabic, "ar-AE", "Arabic", R.string.country_United_Arab_Emirates));
        mSrcLanguageList.add(new LanguageVO("Bahrain (Arabic)", R.string.language_Arabic, "ar-BH", "Arabic", R.string.country_Bahrain));
        mSrcLanguageList.add(new LanguageVO("Algeria (Arabic)", R.string.language_Arabic, "ar-DZ", "Arabic", R.string.country_Algeria));
        mSrcLanguageList.add(new LanguageVO("Iraq (Arabic)", R.string.language_Arabic, "ar-IQ", "Arabic", R.string.country_Iraq));
        mSrcLanguageList.add(new LanguageVO("Kuwait (Arabic)", R.string.language_Arabic, "ar-KW", "Arabic", R.string.country_Kuwait));
        mSrcLanguageList.add(new LanguageVO("Morocco (Arabic)", R.string.language_Arabic, "ar-MA", "Arabic", R.string.country_Morocco));
        mSrcLanguageList.add(new LanguageVO("Tunisia (Arabic)", R.string.language_Arabic, "ar-TN", "Arabic", R.string.country_Tunisia));
        mSrcLanguageList.add(new LanguageVO("Oman (Arabic)", R.string.language_Arabic, "ar-OM", "Arabic", R.string.country_Oman));
        mSrcLanguageList.add(new LanguageVO("State of palestine (Arabic)", R.string.language_Arabic, "ar-PS", "Arabic", R.string.country_State_of_palestine));
        mSrcLanguageList.add(new LanguageVO("Qatar (Arabic)", R.string.language_Arabic, "ar-QA", "Arabic", R.string.country_Qatar));
        mSrcLanguageList.add(new LanguageVO("Lebanon (Arabic)", R.string.language_Arabic, "ar-LB", "Arabic", R.string.country_lebanon));
        mSrcLanguageList.add(new LanguageVO("Egypt (Arabic)", R.string.language_Arabic, "ar-EG", "Arabic", R.string.country_Egypt));
        mSrcLanguageList.add(new LanguageVO("Polish", R.string.language_Polish, "pl"));
        mSrcLanguageList.add(new LanguageVO("Danish", R.string.language_Danish, "da"));
        mSrcLanguageList.add(new LanguageVO("German", R.string.language_German, "de"));
        mSrcLanguageList.add(new LanguageVO("Russian", R.string.language_Russian, "ru"));
        mSrcLanguageList.add(new LanguageVO("France (French)", R.string.language_French, "fr", "French", R.string.country_France));
        mSrcLanguageList.add(new LanguageVO("Canada (French)", R.string.language_French, "fr-CA", "French", R.string.country_Canada));
        mSrcLanguageList.add(new LanguageVO("Finnish", R.string.language_Finnish, "fi"));
        mSrcLanguageList.add(new LanguageVO("Korean", R.string.language_Korean, "ko"));
        mSrcLanguageList.add(new LanguageVO("Dutch", R.string.language_Dutch, "nl"));
        mSrcLanguageList.add(new LanguageVO("Czech", R.string.language_Czech, "cs"));
        mSrcLanguageList.add(new LanguageVO("Croatian", R.string.language_Croatian, "hr"));
        mSrcLanguageList.add(new LanguageVO("Latvian", R.string.language_Latvian, "lv"));
        mSrcLanguageList.add(new LanguageVO("Romanian", R.string.language_Romanian, "ro"));
        mSrcLanguageList.add(new LanguageVO("Malay", R.string.language_Malay, "ms"));
        mSrcLanguageList.add(new LanguageVO("Portugal (Portuguese)", R.string.language_Portuguese, "pt", "Portuguese", R.string.country_Portugal));
        // Codes such as pt-BRA, es-COL and es-MEX are sent exactly as written here.
        mSrcLanguageList.add(new LanguageVO("Brazil (Portuguese)", R.string.language_Portuguese, "pt-BRA", "Portuguese", R.string.country_Brazil));
        mSrcLanguageList.add(new LanguageVO("Japanese", R.string.language_Japanese, "ja"));
        mSrcLanguageList.add(new LanguageVO("Swedish", R.string.language_Swedish, "sv"));
        mSrcLanguageList.add(new LanguageVO("Telugu", R.string.language_Telugu, "te"));
        mSrcLanguageList.add(new LanguageVO("India (Tamil)", R.string.language_Tamil, "ta", "Tamil", R.string.country_India));
        mSrcLanguageList.add(new LanguageVO("Singapore (Tamil)", R.string.language_Tamil, "ta-SG", "Tamil", R.string.country_Singapore));
        mSrcLanguageList.add(new LanguageVO("Sri Lanka (Tamil)", R.string.language_Tamil, "ta-LK", "Tamil", R.string.country_Sri_Lanka));
        mSrcLanguageList.add(new LanguageVO("Malaysia (Tamil)", R.string.language_Tamil, "ta-MY", "Tamil", R.string.country_Malaysia));
        mSrcLanguageList.add(new LanguageVO("Thai", R.string.language_Thai, "th"));
        mSrcLanguageList.add(new LanguageVO("Turkish", R.string.language_Turkish, "tr"));
        mSrcLanguageList.add(new LanguageVO("Spain (Spanish)", R.string.language_Spanish, "es", "Spanish", R.string.country_Spain));
        mSrcLanguageList.add(new LanguageVO("Argentina (Spanish)", R.string.language_Spanish, "es-AR", "Spanish", R.string.country_Argentina));
        mSrcLanguageList.add(new LanguageVO("Bolivia (Spanish)", R.string.language_Spanish, "es-BO", "Spanish", R.string.country_Bolivia));
        mSrcLanguageList.add(new LanguageVO("Chile (Spanish)", R.string.language_Spanish, "es-CL", "Spanish", R.string.country_Chile));
        mSrcLanguageList.add(new LanguageVO("Colombia (Spanish)", R.string.language_Spanish, "es-COL", "Spanish", R.string.country_Colombia));
        mSrcLanguageList.add(new LanguageVO("Costa Rica (Spanish)", R.string.language_Spanish, "es-CR", "Spanish", R.string.country_Costa_Rica));
        mSrcLanguageList.add(new LanguageVO("Ecuador (Spanish)", R.string.language_Spanish, "es-EC", "Spanish", R.string.country_Ecuador));
        mSrcLanguageList.add(new LanguageVO("El Salvador (Spanish)", R.string.language_Spanish, "es-SV", "Spanish", R.string.country_El_Salvador));
        mSrcLanguageList.add(new LanguageVO("USA (Spanish)", R.string.language_Spanish, "es-US", "Spanish", R.string.country_USA));
        mSrcLanguageList.add(new LanguageVO("Guatemala (Spanish)", R.string.language_Spanish, "es-GT", "Spanish", R.string.country_Guatemala));
        mSrcLanguageList.add(new LanguageVO("Honduras (Spanish)", R.string.language_Spanish, "es-HN", "Spanish", R.string.country_Honduras));
        mSrcLanguageList.add(new LanguageVO("Mexico (Spanish)", R.string.language_Spanish, "es-MEX", "Spanish", R.string.country_Mexico));
        mSrcLanguageList.add(new LanguageVO("Nicaragua (Spanish)", R.string.language_Spanish, "es-NI", "Spanish", R.string.country_Nicaragua));
        mSrcLanguageList.add(new LanguageVO("Panama (Spanish)", R.string.language_Spanish, "es-PA", "Spanish", R.string.country_Panama));
        mSrcLanguageList.add(new LanguageVO("Paraguay (Spanish)", R.string.language_Spanish, "es-PY", "Spanish", R.string.country_Paraguay));
        mSrcLanguageList.add(new LanguageVO("Peru (Spanish)", R.string.language_Spanish, "es-PE", "Spanish", R.string.country_Peru));
        mSrcLanguageList.add(new LanguageVO("Puerto Rico (Spanish)", R.string.language_Spanish, "es-PR", "Spanish", R.string.country_Puerto_Rico));
        mSrcLanguageList.add(new LanguageVO("Dominican_Republic (Spanish)", R.string.language_Spanish, "es-DO", "Spanish", R.string.country_Dominican_Republic));
        mSrcLanguageList.add(new LanguageVO("Uruguay (Spanish)", R.string.language_Spanish, "es-UY", "Spanish", R.string.country_Uruguay));
        mSrcLanguageList.add(new LanguageVO("Venezuela (Spanish)", R.string.language_Spanish, "es-VE", "Spanish", R.string.country_Venezuela));
        mSrcLanguageList.add(new LanguageVO("Italian", R.string.language_Italian, "it"));
        mSrcLanguageList.add(new LanguageVO("Hindi", R.string.language_Hindi, "hi"));
        mSrcLanguageList.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese, "vi"));
        // The traditional Chinese code is zh-TWN, distinct from zh-CHS above.
        mSrcLanguageList.add(new LanguageVO("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TWN"));
        mSrcLanguageList.add(new LanguageVO("Lao", R.string.language_Lao, "lo"));
        mSrcLanguageList.add(new LanguageVO("Bengal (Bengali)", R.string.language_Bengali, "bn", "Bengali", R.string.country_Bengal));
        mSrcLanguageList.add(new LanguageVO("India (Bengali)", R.string.language_Bengali, "bn-IN", "Bengali", R.string.country_India));
        mSrcLanguageList.add(new LanguageVO("Filipino", R.string.language_Filipino, "tl"));
        // From here on, most entries pass the trailing 4 rather than a country; the Urdu pair
        // below is the exception.
        mSrcLanguageList.add(new LanguageVO("Greek", R.string.language_Greek, "el", 4));
        mSrcLanguageList.add(new LanguageVO("Persian", R.string.language_Persian, "fa-IR", 4));
        mSrcLanguageList.add(new LanguageVO("Khmer", R.string.language_Khmer, "km-KH", 4));
        mSrcLanguageList.add(new LanguageVO("Kannada", R.string.language_Kannada, "kn-IN", 4));
        mSrcLanguageList.add(new LanguageVO("Macedonian", R.string.language_Macedonian, "mk-MK", 4));
        mSrcLanguageList.add(new LanguageVO("Malayalam", R.string.language_Malayalam, "ml-IN", 4));
        mSrcLanguageList.add(new LanguageVO("Mongolian ", R.string.language_Mongolian, "mn-MN", 4));
        mSrcLanguageList.add(new LanguageVO("Nepali", R.string.language_Nepali, "ne-NP", 4));
        mSrcLanguageList.add(new LanguageVO("Punjabi", R.string.language_Punjabi, "pa-guru-IN", 4));
        mSrcLanguageList.add(new LanguageVO("Sinhala", R.string.language_Sinhala, "si-LK", 4));
        mSrcLanguageList.add(new LanguageVO("Albanian", R.string.language_Albanian, "sq-AL", 4));
        mSrcLanguageList.add(new LanguageVO("Sundanese", R.string.language_Sundanese, "su-ID", 4));
        mSrcLanguageList.add(new LanguageVO("Swahili", R.string.language_Swahili, "sw-KE", 4));
        // The Urdu entries use the country constructor even though they sit among the entries that
        // pass 4.
        mSrcLanguageList.add(new LanguageVO("Pakistan (Urdu)", R.string.language_Urdu, "ur-PK", "Urdu", R.string.country_Pakistan));
        mSrcLanguageList.add(new LanguageVO("India (Urdu)", R.string.language_Urdu, "ur-IN", "Urdu", R.string.country_India));
        mSrcLanguageList.add(new LanguageVO("Uzbek ", R.string.language_Uzbek, "uz-UZ", 4));
        mSrcLanguageList.add(new LanguageVO("Zulu", R.string.language_Zulu, "zu-ZA", 4));
        mSrcLanguageList.add(new LanguageVO("Bulgaria", R.string.language_Bulgarian, "bg", 4));
        mSrcLanguageList.add(new LanguageVO("Catalan", R.string.language_Catalan, "ca", 4));
        mSrcLanguageList.add(new LanguageVO("Hebrew", R.string.language_Hebrew, "he", 4));
        mSrcLanguageList.add(new LanguageVO("Hungarian", R.string.language_Hungarian, "hu", 4));
        mSrcLanguageList.add(new LanguageVO("Indonesian", R.string.language_Indonesian, "id", 4));
        mSrcLanguageList.add(new LanguageVO("Lithuanian", R.string.language_Lithuanian, "lt-LT", 4));
        mSrcLanguageList.add(new LanguageVO("Norwegian", R.string.language_Norwegian, "no", 4));
        mSrcLanguageList.add(new LanguageVO("Slovak", R.string.language_Slovak, "sk", 4));
        mSrcLanguageList.add(new LanguageVO("Slovenian", R.string.language_Slovenian, "sl", 4));
        mSrcLanguageList.add(new LanguageVO("Serbian", R.string.language_Serbian, "sr", 4));
        mSrcLanguageList.add(new LanguageVO("Ukrainian", R.string.language_Ukrainian, "uk", 4));
        mSrcLanguageList.add(new LanguageVO("Afrikaans", R.string.language_Afrikaans, "af-ZA", 4));
        mSrcLanguageList.add(new LanguageVO("Amharic", R.string.language_Amharic, "am-ET", 4));
        mSrcLanguageList.add(new LanguageVO("Azerbaijani", R.string.language_Azerbaijani, "az-AZ", 4));
        mSrcLanguageList.add(new LanguageVO("Estonian", R.string.language_Estonian, "et-EE", 4));
        mSrcLanguageList.add(new LanguageVO("Basque ", R.string.language_Basque, "eu-ES", 4));
        mSrcLanguageList.add(new LanguageVO("Galician", R.string.language_Galician, "gl-ES", 4));
        mSrcLanguageList.add(new LanguageVO("Gujarati", R.string.language_Gujarati, "gu-IN", 4));
        mSrcLanguageList.add(new LanguageVO("Armenian", R.string.language_Armenian, "hy-AM", 4));
        mSrcLanguageList.add(new LanguageVO("Icelandic", R.string.language_Icelandic, "is-IS", 4));
        mSrcLanguageList.add(new LanguageVO("Javanese", R.string.language_Javanese, "jv-ID", 4));
        mSrcLanguageList.add(new LanguageVO("Georgian", R.string.language_Georgian, "ka-GE", 4));
        mSrcLanguageList.add(new LanguageVO("Marathi", R.string.language_Marathi, "mr-IN", 4));
        mSrcLanguageList.add(new LanguageVO("Burmese", R.string.language_Burmese, "my-MM", 4));
    }


    @Override
    public List<LanguageVO> getSupportLanguage() {
        // The list is built once; later calls return the same instance, so any change a caller
        // makes to it is seen by later calls.
        if (mSrcLanguageList == null) {
            initLanguage();
        }
        return mSrcLanguageList;
    }

    @Override
    public void speedToText(String srcLanguage, String dstLanguage, MediaProjection mediaProjection, SpeedListener speedListener) {
        // A null result ends the call with -1 before close runs, so a session that is already
        // running keeps going when the new languages are rejected.
        LanguageVO srcLanguageVo = getLanguageVo(srcLanguage, false);
        if (srcLanguageVo == null) {
            if (speedListener != null) {
                speedListener.onFail(-1, mContext.getString(R.string.speed_not_support_language_str));
            }
            return;
        }
        // The target goes through the same lookup, so both codes must be in the supported set.
        LanguageVO dstLanguageVo = getLanguageVo(dstLanguage, false);
        if (dstLanguageVo == null) {
            if (speedListener != null) {
                speedListener.onFail(-1, mContext.getString(R.string.speed_not_support_language_str));
            }
            return;
        }
        // Runs only after both languages pass the lookup; it stops the previous websocket thread
        // and closes any previous delegate before a new session starts.
        close();

        // Type 4 is checked before type 2, so a pair with one entry of each goes to the type 4
        // control. The delegate gets the original code strings, not the entries looked up here.
        if (srcLanguageVo.getType() == 4 || dstLanguageVo.getType() == 4) {
            mISpeedControl = SpeedFactory.createSpeed(mContext, 4);
            mISpeedControl.speedToText(srcLanguage, dstLanguage, mediaProjection, speedListener);
            return;
        }
        if (srcLanguageVo.getType() == 2 || dstLanguageVo.getType() == 2) {

            // Kept in mISpeedControl so that a later close reaches this delegate too.
            mISpeedControl = SpeedFactory.createSpeed(mContext, 2);
            mISpeedControl.speedToText(srcLanguage, dstLanguage, mediaProjection, speedListener);
            return;
        }
        // Only pairs where neither entry's type is 4 or 2 reach this websocket path.
        String apiKey = TranslatorSelector.getYdApiKey(mContext);
        // This value is the secret part of the signature input in getUri.
        String baiduAppId = TranslatorSelector.getBaiduAppId(mContext);
        // The codes of the two entries become from and to in the URL.
        String apiUri = getUri(apiKey, baiduAppId, srcLanguageVo.getCode(), dstLanguageVo.getCode());
        // A new thread for each session; any earlier one was already signalled by close above.
        mYoudaoThread = new YoudaoThread(mediaProjection, apiUri, speedListener);
        // Returns at once; success or failure arrives later through the SpeedListener from the new
        // thread.
        mYoudaoThread.start();
    }

    @Override
    public int getFlag() {
        // Fixed flag of this control, returned unchanged on every call.
        return 3;
    }

    @Override
    public String getSpeedName() {
        // Localized display name read from resources on each call.
        return mContext.getString(R.string.name_youdao_str);
    }

    /**
     * Only signals the thread and does not wait for it, so run may still be finishing when this
     * returns.
     */
    public void stopSpeed() {
        // Logs every stop request, even when no thread has been started.
        Logger.error("关stopSpeed闭   youdao");
        if (mYoudaoThread != null) {
            mYoudaoThread.onStop();
        }
    }

    @Override
    public void close() {
        // Stops the websocket path first, then closes the delegate, so whichever path the last
        // session took is ended.
        stopSpeed();
        // Null until speedToText has delegated once.
        if (mISpeedControl != null) {
            mISpeedControl.close();
        }
    }
}
