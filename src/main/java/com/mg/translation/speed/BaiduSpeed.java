/*
 * Offers real-time speech recognition and translation over a websocket connection, behind the
 * BaseSpeedControl interface. speedToText checks both language codes against a fixed supported
 * list and reads two keys through TranslatorSelector. It then replaces any running BaiduThread
 * with a new one. That thread builds a BaiDuWebSocketClient, connects it, and passes the client's
 * connect, disconnect, content and error callbacks on to the caller's SpeedListener. Both close()
 * and a new speedToText call stop the current thread through normalClose, whose volatile flag
 * keeps a client that is not yet connected from staying open.
 */
package com.mg.translation.speed;

import android.content.Context;
import android.media.projection.MediaProjection;
import android.os.Process;
import android.text.TextUtils;

import com.mg.base.Logger;
import com.mg.base.http.ServerAddress;
import com.mg.base.vo.SpeedVoiceVO;
import com.mg.translation.R;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.speed.baidu.BaiDuWebSocketClient;
import com.mg.translation.speed.base.BaseSpeedControl;
import com.mg.translation.speed.base.SpeedListener;
import com.mg.translation.speed.base.WebSocketClientListen;
import com.mg.translation.speed.vo.SpeedResultVO;
import com.mg.translation.utils.TranslatorSelector;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 百度语音识别
 */
public class BaiduSpeed extends BaseSpeedControl{

    /**
     * The thread started by the latest speedToText call; it is replaced on each call and stays
     * null until the first one.
     */
    private BaiduThread mBaiduThread;
    /**
     * Built lazily by initLanguage on the first getSupportLanguage call and reused after that.
     */
    private List<LanguageVO> mSrcLanguageList;
    /**
     * Used to read keys from TranslatorSelector, to build localized error messages and to
     * construct the socket client.
     */
    private final Context mContext;

    public BaiduSpeed(Context context){
        this.mContext = context;
    }

    /**
     * Each entry pairs a display name and a string resource with the code that later reaches the
     * client as sourceKey or toKey. The codes are passed on unchanged, so editing one here changes
     * what the client is given, for example "jp" for Japanese or "kor" for Korean.
     */
    private void initLanguage(){
        mSrcLanguageList = new ArrayList<>();
        mSrcLanguageList.add(new LanguageVO("English", R.string.language_English,"en"));
        mSrcLanguageList.add(new LanguageVO("Chinese",R.string.language_Chinese, "zh"));
        mSrcLanguageList.add(new LanguageVO("Japanese",R.string.language_Japanese, "jp"));
        mSrcLanguageList.add(new LanguageVO("Korean",R.string.language_Korean, "kor"));
        mSrcLanguageList.add(new LanguageVO("French",R.string.language_French, "fra"));
        mSrcLanguageList.add(new LanguageVO("Spanish",R.string.language_Spanish, "spa"));
        mSrcLanguageList.add(new LanguageVO("Thai",R.string.language_Thai, "th"));
        mSrcLanguageList.add(new LanguageVO("Arabic",R.string.language_Arabic, "ara"));
        mSrcLanguageList.add(new LanguageVO("Russian",R.string.language_Russian, "ru"));
        mSrcLanguageList.add(new LanguageVO("Portuguese",R.string.language_Portuguese, "pt"));
        mSrcLanguageList.add(new LanguageVO("German",R.string.language_German, "de"));
        mSrcLanguageList.add(new LanguageVO("Italian",R.string.language_Italian, "it"));
        mSrcLanguageList.add(new LanguageVO("Greek",R.string.language_Greek, "el"));
        mSrcLanguageList.add(new LanguageVO("Dutch",R.string.language_Dutch, "nl"));
        mSrcLanguageList.add(new LanguageVO("Polish",R.string.language_Polish, "pl"));
        mSrcLanguageList.add(new LanguageVO("Bulgaria",R.string.language_Bulgarian, "bul"));
        mSrcLanguageList.add(new LanguageVO("Danish",R.string.language_Danish, "dan"));
        mSrcLanguageList.add(new LanguageVO("Finnish",R.string.language_Finnish, "fin"));
        mSrcLanguageList.add(new LanguageVO("Czech",R.string.language_Czech, "cs"));
        mSrcLanguageList.add(new LanguageVO("Romanian",R.string.language_Romanian, "rom"));
        mSrcLanguageList.add(new LanguageVO("Swedish",R.string.language_Swedish, "swe"));
        mSrcLanguageList.add(new LanguageVO("Hungarian",R.string.language_Hungarian, "hu"));
        mSrcLanguageList.add(new LanguageVO("Vietnamese",R.string.language_Vietnamese, "vie"));
        mSrcLanguageList.add(new LanguageVO("Indonesian",R.string.language_Indonesian, "id"));
        mSrcLanguageList.add(new LanguageVO("Catalan",R.string.language_Catalan, "cat"));
        mSrcLanguageList.add(new LanguageVO("Hebrew",R.string.language_Hebrew, "heb"));
        mSrcLanguageList.add(new LanguageVO("Hindi",R.string.language_Hindi, "hi"));
        mSrcLanguageList.add(new LanguageVO("Malay",R.string.language_Malay, "may"));
        mSrcLanguageList.add(new LanguageVO("Norwegian",R.string.language_Norwegian, "nor"));
        mSrcLanguageList.add(new LanguageVO("Icelandic",R.string.language_Icelandic, "ice"));
        mSrcLanguageList.add(new LanguageVO("Filipino",R.string.language_Filipino, "fil"));
        mSrcLanguageList.add(new LanguageVO("Khmer",R.string.language_Khmer, "hkm"));
        mSrcLanguageList.add(new LanguageVO("Croatian",R.string.language_Croatian, "hrv"));
        mSrcLanguageList.add(new LanguageVO("Latvian",R.string.language_Latvian, "lav"));
        mSrcLanguageList.add(new LanguageVO("Bengali",R.string.language_Bengali, "ben"));
        mSrcLanguageList.add(new LanguageVO("Nepali",R.string.language_Nepali, "nep"));
        mSrcLanguageList.add(new LanguageVO("Afrikaans",R.string.language_Afrikaans, "afr"));
        mSrcLanguageList.add(new LanguageVO("Sinhala",R.string.language_Sinhala, "sin"));
        mSrcLanguageList.add(new LanguageVO("Slovak",R.string.language_Slovak, "sk"));
        mSrcLanguageList.add(new LanguageVO("Serbian",R.string.language_Serbian, "srp"));
        mSrcLanguageList.add(new LanguageVO("Swahili",R.string.language_Swahili, "swa"));
        mSrcLanguageList.add(new LanguageVO("Turkish",R.string.language_Turkish, "tr"));
        mSrcLanguageList.add(new LanguageVO("Ukrainian",R.string.language_Ukrainian, "ukr"));
        mSrcLanguageList.add(new LanguageVO("Armenian",R.string.language_Armenian, "arm"));
    }

    /**
     * Closes only the thread from the most recent speedToText call. If that thread has not yet
     * built its client, it will not connect.
     */
    @Override
    public void close() {
        // Runs on every close, including the one speedToText makes before starting a new thread,
        // so each replacement also logs this process id.
        Logger.error("关stopSpeed闭   baidu :"+ Process.myPid());
        if(mBaiduThread!=null){
            mBaiduThread.normalClose();
        }
    }

    @Override
    public int getFlag() {
        return 2;
    }

    @Override
    public String getSpeedName() {
        return "百度语音识别";
    }

    @Override
    public List<LanguageVO> getSupportLanguage() {
        // Every call returns the same list instance, so edits a caller makes to it persist in this
        // object.
        if(mSrcLanguageList ==null){
            initLanguage();
        }
        return mSrcLanguageList;
    }

    @Override
    public void speedToText(String fromLanguage, String toLanguage, MediaProjection mediaProjection, SpeedListener eventListener) {
        // A null lookup is treated as an unsupported code. The call then reports -1 with a
        // localized message, starts no thread and leaves any running thread untouched.
        LanguageVO sourceLanguageVO = getLanguageVo(fromLanguage, false);
        if(sourceLanguageVO ==null){
            if(eventListener !=null){
                eventListener.onFail(-1, mContext.getString(R.string.speed_not_support_language_str));
            }
            return;
        }
        LanguageVO toLanguageVO = getLanguageVo(toLanguage, false);
        if(toLanguageVO ==null){
            if(eventListener !=null){
                eventListener.onFail(-1, mContext.getString(R.string.speed_not_support_language_str));
            }
            return;
        }

        // Both keys must be non-empty; otherwise the listener gets -5 and no thread starts. When
        // both are present they are bundled into a SpeedVoiceVO for the client.
        String llmKey = TranslatorSelector.getDeepSeekApiKey(mContext);
        String baiduAppKey = TranslatorSelector.getOcrApiKey(mContext);
        if(TextUtils.isEmpty(llmKey) || TextUtils.isEmpty(baiduAppKey)){
            if(eventListener !=null){
                eventListener.onFail(-5, "error");
            }
            return;
        }



        SpeedVoiceVO speedVoiceVO = new SpeedVoiceVO(llmKey, baiduAppKey);
        // Each call closes the previous thread before replacing it, so close() reaches the only
        // running one.
        close();
        // The new thread is stored before start(), so a close() that runs right after this call
        // already reaches it.
        mBaiduThread = new BaiduThread(
                sourceLanguageVO.getCode(),
                toLanguageVO.getCode(),
                mediaProjection,
                speedVoiceVO,
                eventListener
        );
        mBaiduThread.start();
    }

    /**
     * Owns one socket client, created inside run(). Before run() builds it, normalClose only keeps
     * it from connecting and onStop does nothing.
     */
    public class BaiduThread extends Thread{
        private final MediaProjection mediaProjection;
        private final SpeedListener speedListener;
        private final SpeedVoiceVO speedVoiceVO;
        /**
         * Written by run() on the worker thread and read by normalClose and onStop from other
         * threads; it is volatile so those callers see it once it is set.
         */
        private volatile BaiDuWebSocketClient mBaiDuWebSocketClient;
        /**
         * Set by normalClose and checked by run() both before and after connecting. Nothing clears
         * it, so once set it blocks any later connect on this thread.
         */
        private volatile boolean mClosed;
        /**
         * Codes from LanguageVO.getCode, handed to the client unchanged.
         */
        private String sourceKey, toKey;

        public BaiduThread(String sourceKey, String toKey, MediaProjection mediaProjection, SpeedVoiceVO speedVoiceVO, SpeedListener speedListener){
            this.sourceKey = sourceKey;
            this.toKey = toKey;
            this.mediaProjection = mediaProjection;
            this.speedListener = speedListener;
            this.speedVoiceVO = speedVoiceVO;
        }

        /**
         * The flag is set before the client is checked, so either this method or run() closes the
         * client, whichever runs first. If the client is still null here, run() sees the flag
         * instead.
         */
        public void normalClose(){
            mClosed = true;
            if(mBaiDuWebSocketClient!=null){
                mBaiDuWebSocketClient.normalClose();
            }
        }

        /**
         * Unlike normalClose, this leaves mClosed unset, so it does not stop run() from connecting
         * later.
         */
        public void onStop(){
            if(mBaiDuWebSocketClient!=null){
                mBaiDuWebSocketClient.stop();
            }
        }

        @Override
        public void run() {
            super.run();
            try {
                // The listener forwards each callback only when a SpeedListener was given, so
                // passing null makes the session silent.
                mBaiDuWebSocketClient = new BaiDuWebSocketClient(mContext, new URI(ServerAddress.resolve("wss://aip.baidubce.com/ws/realtime_speech_trans")), mediaProjection, sourceKey, toKey, speedVoiceVO, new WebSocketClientListen() {
                    @Override
                    public void connectSuccess() {
                        if(speedListener!=null){
                            speedListener.onInitSuccess();
                        }
                    }

                    @Override
                    public void disConnect() {
                        if(speedListener!=null){
                            speedListener.onDisconnect();
                        }
                    }

                    @Override
                    public void onContent(SpeedResultVO speedResultVO) {
                        if(speedListener!=null){
                            speedListener.onContent(speedResultVO);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if(speedListener!=null){
                            speedListener.onFail(code, msg);
                        }
                    }
                });
                // A close that arrived while the client was being constructed ends the run here,
                // without connecting.
                if(mClosed){
                    return;
                }
                mBaiDuWebSocketClient.connectWebSocketClient();
                // If normalClose ran while connectWebSocketClient was in progress, the client is
                // closed again after that call returns, so the session does not stay open.
                if(mClosed){
                    mBaiDuWebSocketClient.normalClose();
                }
            } catch (URISyntaxException e) {
                // Only a malformed address is caught here, and it is reported as -2 with the
                // exception message. Any other exception escapes run() and ends the thread without
                // a listener callback.
                e.printStackTrace();
                if(speedListener!=null){
                    speedListener.onFail(-2, e.getMessage());
                }
            }
        }
    }
}
