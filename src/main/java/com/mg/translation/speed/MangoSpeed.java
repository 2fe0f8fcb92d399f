/*
 * Turns speech captured through a MediaProjection into text by streaming it over a signed
 * WebSocket connection that runs on a worker thread. speedToText first resolves both language
 * codes against a built-in table and reports unsupported codes through the listener. It then
 * builds the signed URI, stops any earlier worker and starts a new YoudaoThread. The thread
 * creates a MangoWebSocketClient and forwards its callbacks to the caller's SpeedListener.
 * stopSpeed and close reach the running client through the shared mYoudaoThread field, and the
 * thread's lock makes a stop take effect whether it arrives before, during or after connecting.
 */
package com.mg.translation.speed;

import android.content.Context;
import android.media.projection.MediaProjection;

import com.mg.base.Logger;
import com.mg.base.SignatureUtil;
import com.mg.base.http.ServerAddress;
import com.mg.translation.R;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.speed.base.BaseSpeedControl;
import com.mg.translation.speed.base.SpeedListener;
import com.mg.translation.speed.base.WebSocketClientListen;
import com.mg.translation.speed.mango.MangoWebSocketClient;
import com.mg.translation.speed.vo.SpeedResultVO;
import com.mg.translation.utils.TranslatorSelector;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MangoSpeed extends BaseSpeedControl {
    private final Context mContext;
    /**
     * The worker from the most recent speedToText call. Stopping it never sets this field back to
     * null, so it keeps pointing at the last thread after that thread ends.
     */
    private YoudaoThread mYoudaoThread;
    /**
     * Stays null until the first getSupportLanguage call fills it. After that the same list
     * instance is returned on every call.
     */
    private List<LanguageVO> mSrcLanguageList;

    /**
     * The context is used to load the failure message, to look up the keys in speedToText and by
     * the worker to build its client.
     */
    public MangoSpeed(Context mContext){
        this.mContext=mContext;
    }

    @Override
    public void close() {
        // Only stops the current worker. The object can be used again afterwards, because a later
        // speedToText starts a fresh thread.
        stopSpeed();
    }

    @Override
    public String getSpeedName() {
        return "谷歌语音识别";
    }

    @Override
    public List<LanguageVO> getSupportLanguage() {
        // The table is built lazily on first use. The check is not synchronized, so two threads
        // calling at the same moment could each build a list, and the last one assigned wins.
        if(mSrcLanguageList==null){
            initLanguage();
        }
        return mSrcLanguageList;
    }

    @Override
    public void speedToText(String srcLanguage, String toLanguage, MediaProjection mediaProjection, SpeedListener speedListener) {
        // A null result counts as unsupported. The listener gets code -1 and the method returns
        // before any key lookup, URI or thread is created, so an earlier worker keeps running.
        LanguageVO supportSrc=getLanguageVo(srcLanguage,false);
        if(supportSrc==null){
            if(speedListener!=null){
                speedListener.onFail(-1, mContext.getString( R.string.speed_not_support_language_str));
            }
            return;
        }
        // The target code is checked the same way and fails with the same code and message. Both
        // codes must therefore be in the table before anything starts.
        LanguageVO supportTo=getLanguageVo(toLanguage,false);
        if(supportTo==null){
            if(speedListener!=null){
                speedListener.onFail(-1, mContext.getString( R.string.speed_not_support_language_str));
            }
            return;
        }
        // Both values are read again on every call rather than cached, so a changed key takes
        // effect on the next speedToText.
        String apiKey= TranslatorSelector.getYdApiKey(mContext);
        String appId=TranslatorSelector.getBaiduAppId(mContext);
        // The resolved entries' codes from the table in initLanguage are passed, not the caller's
        // strings. The URI, with its salt and timestamp, is built once here, before the thread
        // starts.
        String uri=getUri(apiKey,appId,supportSrc.getCode(),supportTo.getCode());
        // Each call stops the previous worker before starting a new one, so stopSpeed and
        // close reach the only running thread.
        stopSpeed();
        // The listener and projection go straight to the worker. Every result, disconnect and
        // failure after this point reaches the caller from the worker's client callbacks, not from
        // this method.
        mYoudaoThread=new YoudaoThread(supportSrc.getCode(),supportTo.getCode(), mediaProjection,uri,speedListener);
        mYoudaoThread.start();
    }

    private String getUri(String youDaoId,String secretKey,String srcLanguage,String toLanguage){
        // A fresh random salt on every call means two URIs built in the same second still carry
        // different signatures.
        String salt = UUID.randomUUID().toString();
        // Integer division truncates milliseconds to whole seconds. For example, 123456789 ms
        // becomes "123456", and that exact string goes both into the signed input and into the
        // curtime parameter.
        String curTime = String.valueOf(System.currentTimeMillis() / 1000);
        // The signed input is the first argument, then salt, then curTime, then the second
        // argument, joined with no separators. Since speedToText passes apiKey first and appId
        // second, swapping those arguments changes both the appKey parameter and the signature.
        String sign = SignatureUtil.digest(youDaoId + salt + curTime + secretKey, null);
        // The base address passes through ServerAddress.resolve before the query is appended. The
        // values are joined without URL encoding, so they have to be valid as they stand, or the
        // worker's new URI fails with URISyntaxException. Only the source code is sent, as
        // langType. The other parameters are fixed strings.
        String uri=ServerAddress.resolve("wss://openapi.youdao.com/stream_asropenapi")+"?appKey=" + youDaoId + "&salt="+salt
                +"&curtime="+curTime+"&sign="+sign
                +"&version=v1&channel=1&format=wav&signType=v4&rate=16000&langType="+srcLanguage;
        return uri;
    }

    public void stopSpeed() {
        Logger.error("关stopSpeed闭  mango");
        // Safe to call before any speedToText call. With no worker yet, it only logs.
        if(mYoudaoThread!=null){
            mYoudaoThread.onStop();
        }
    }

    @Override
    public int getFlag() {
        return 4;
    }

    private void initLanguage(){
        // A new list is created on each call, so it replaces the list rather than adding to it.
        // The insertion order below is the order callers see in getSupportLanguage.
        mSrcLanguageList=new ArrayList<>();
        // The five-argument form carries a language name and a country resource for regional
        // variants. The three-argument form further down is used for languages listed only once.
        mSrcLanguageList.add(new LanguageVO("United Arab Emirates (Arabic)",R.string.language_Arabic,"ar-AE","Arabic",R.string.country_United_Arab_Emirates));
        mSrcLanguageList.add(new LanguageVO("Bahrain (Arabic)",R.string.language_Arabic,"ar-BH","Arabic",R.string.country_Bahrain));
        mSrcLanguageList.add(new LanguageVO("Algeria (Arabic)",R.string.language_Arabic,"ar-DZ","Arabic",R.string.country_Algeria));
        mSrcLanguageList.add(new LanguageVO("Egypt (Arabic)",R.string.language_Arabic,"ar-EG","Arabic",R.string.country_Egypt));
        mSrcLanguageList.add(new LanguageVO("Israel (Arabic)",R.string.language_Arabic,"ar-IL","Arabic",R.string.country_Israel));
        mSrcLanguageList.add(new LanguageVO("Iraq (Arabic)",R.string.language_Arabic,"ar-IQ","Arabic",R.string.country_Iraq));
        mSrcLanguageList.add(new LanguageVO("Jordan (Arabic)",R.string.language_Arabic,"ar-JO","Arabic",R.string.country_Jordan));
        mSrcLanguageList.add(new LanguageVO("Kuwait (Arabic)",R.string.language_Arabic,"ar-KW","Arabic",R.string.country_Kuwait));
        mSrcLanguageList.add(new LanguageVO("Lebanon (Arabic)",R.string.language_Arabic,"ar-LB","Arabic",R.string.country_lebanon));
        mSrcLanguageList.add(new LanguageVO("Morocco (Arabic)",R.string.language_Arabic,"ar-MA","Arabic",R.string.country_Morocco));
        mSrcLanguageList.add(new LanguageVO("Oman (Arabic)",R.string.language_Arabic,"ar-OM","Arabic",R.string.country_Oman));
        mSrcLanguageList.add(new LanguageVO("State of palestine (Arabic)",R.string.language_Arabic,"ar-PS","Arabic",R.string.country_State_of_palestine));
        mSrcLanguageList.add(new LanguageVO("Qatar (Arabic)",R.string.language_Arabic,"ar-QA","Arabic",R.string.country_Qatar));
        // The Saudi Arabia variant uses the bare code "ar", not a region-suffixed one, so a lookup
        // for plain "ar" lands on this entry.
        mSrcLanguageList.add(new LanguageVO("Saudi Arabia (Arabic)",R.string.language_Arabic,"ar","Arabic",R.string.country_Saudi_Arabia));
        mSrcLanguageList.add(new LanguageVO("Tunisia (Arabic)",R.string.language_Arabic,"ar-TN","Arabic",R.string.country_Tunisia));
        mSrcLanguageList.add(new LanguageVO("German",R.string.language_German,"de"));
        // English has one entry with code "en". A caller asking for a regional form such as
        // "en-US" will not find it in this table.
        mSrcLanguageList.add(new LanguageVO("English",R.string.language_English,"en"));
        mSrcLanguageList.add(new LanguageVO("Spain (Spanish)",R.string.language_Spanish,"es","Spanish",R.string.country_Spain));
        mSrcLanguageList.add(new LanguageVO("Argentina (Spanish)",R.string.language_Spanish,"es-AR","Spanish",R.string.country_Argentina));
        mSrcLanguageList.add(new LanguageVO("Bolivia (Spanish)",R.string.language_Spanish,"es-BO","Spanish",R.string.country_Bolivia));
        mSrcLanguageList.add(new LanguageVO("Chile (Spanish)",R.string.language_Spanish,"es-CL","Spanish",R.string.country_Chile));
        mSrcLanguageList.add(new LanguageVO("Colombia (Spanish)",R.string.language_Spanish,"es-COL","Spanish",R.string.country_Colombia));
        mSrcLanguageList.add(new LanguageVO("Costa Rica (Spanish)",R.string.language_Spanish,"es-CR","Spanish",R.string.country_Costa_Rica));
        mSrcLanguageList.add(new LanguageVO("Ecuador (Spanish)",R.string.language_Spanish,"es-EC","Spanish",R.string.country_Ecuador));
        mSrcLanguageList.add(new LanguageVO("El Salvador (Spanish)",R.string.language_Spanish,"es-SV","Spanish",R.string.country_El_Salvador));
        mSrcLanguageList.add(new LanguageVO("USA (Spanish)",R.string.language_Spanish,"es-US","Spanish",R.string.country_USA));
        mSrcLanguageList.add(new LanguageVO("Guatemala (Spanish)",R.string.language_Spanish,"es-GT","Spanish",R.string.country_Guatemala));
        mSrcLanguageList.add(new LanguageVO("Honduras (Spanish)",R.string.language_Spanish,"es-HN","Spanish",R.string.country_Honduras));
        mSrcLanguageList.add(new LanguageVO("Mexico (Spanish)",R.string.language_Spanish,"es-MEX","Spanish",R.string.country_Mexico));
        mSrcLanguageList.add(new LanguageVO("Nicaragua (Spanish)",R.string.language_Spanish,"es-NI","Spanish",R.string.country_Nicaragua));
        mSrcLanguageList.add(new LanguageVO("Panama (Spanish)",R.string.language_Spanish,"es-PA","Spanish",R.string.country_Panama));
        mSrcLanguageList.add(new LanguageVO("Paraguay (Spanish)",R.string.language_Spanish,"es-PY","Spanish",R.string.country_Paraguay));
        mSrcLanguageList.add(new LanguageVO("Peru (Spanish)",R.string.language_Spanish,"es-PE","Spanish",R.string.country_Peru));
        mSrcLanguageList.add(new LanguageVO("Puerto Rico (Spanish)",R.string.language_Spanish,"es-PR","Spanish",R.string.country_Puerto_Rico));
        mSrcLanguageList.add(new LanguageVO("Dominican_Republic (Spanish)",R.string.language_Spanish,"es-DO","Spanish",R.string.country_Dominican_Republic));
        mSrcLanguageList.add(new LanguageVO("Uruguay (Spanish)",R.string.language_Spanish,"es-UY","Spanish",R.string.country_Uruguay));
        mSrcLanguageList.add(new LanguageVO("Venezuela (Spanish)",R.string.language_Spanish,"es-VE","Spanish",R.string.country_Venezuela));
        mSrcLanguageList.add(new LanguageVO("France (French)",R.string.language_French,"fr","French",R.string.country_France));
        mSrcLanguageList.add(new LanguageVO("Canada (French)",R.string.language_French,"fr-CA","French",R.string.country_Canada));
        mSrcLanguageList.add(new LanguageVO("Italian",R.string.language_Italian,"it"));
        mSrcLanguageList.add(new LanguageVO("Japanese",R.string.language_Japanese,"ja"));
        mSrcLanguageList.add(new LanguageVO("Korean",R.string.language_Korean,"ko"));
        mSrcLanguageList.add(new LanguageVO("Dutch",R.string.language_Dutch,"nl"));
        mSrcLanguageList.add(new LanguageVO("Polish",R.string.language_Polish,"pl"));
        mSrcLanguageList.add(new LanguageVO("Portugal (Portuguese)",R.string.language_Portuguese,"pt","Portuguese",R.string.country_Portugal));
        mSrcLanguageList.add(new LanguageVO("Brazil (Portuguese)",R.string.language_Portuguese,"pt-BRA","Portuguese",R.string.country_Brazil));
        mSrcLanguageList.add(new LanguageVO("Russian",R.string.language_Russian,"ru"));
        mSrcLanguageList.add(new LanguageVO("Thai",R.string.language_Thai,"th"));
        mSrcLanguageList.add(new LanguageVO("Turkish",R.string.language_Turkish,"tr"));
        // The code stored here, not the caller's string, is what speedToText places into langType.
        // For example, choosing this entry sends "zh-CHS".
        mSrcLanguageList.add(new LanguageVO("Chinese",R.string.language_Chinese,"zh-CHS"));
        mSrcLanguageList.add(new LanguageVO("Traditional_Chinese",R.string.language_Traditional_Chinese,"zh-TWN"));
        mSrcLanguageList.add(new LanguageVO("Bulgaria",R.string.language_Bulgarian,"bg"));
        mSrcLanguageList.add(new LanguageVO("Catalan",R.string.language_Catalan,"ca"));
        mSrcLanguageList.add(new LanguageVO("Czech",R.string.language_Czech,"cs"));
        mSrcLanguageList.add(new LanguageVO("Danish",R.string.language_Danish,"da"));
        mSrcLanguageList.add(new LanguageVO("Greek",R.string.language_Greek,"el"));
        mSrcLanguageList.add(new LanguageVO("Finnish",R.string.language_Finnish,"fi"));
        mSrcLanguageList.add(new LanguageVO("Hebrew",R.string.language_Hebrew,"he"));
        mSrcLanguageList.add(new LanguageVO("Hindi",R.string.language_Hindi,"hi"));
        mSrcLanguageList.add(new LanguageVO("Croatian",R.string.language_Croatian,"hr"));
        mSrcLanguageList.add(new LanguageVO("Hungarian",R.string.language_Hungarian,"hu"));
        mSrcLanguageList.add(new LanguageVO("Indonesian",R.string.language_Indonesian,"id"));
        mSrcLanguageList.add(new LanguageVO("Lithuanian",R.string.language_Lithuanian,"lt-LT"));
        mSrcLanguageList.add(new LanguageVO("Latvian",R.string.language_Latvian,"lv-LV"));
        mSrcLanguageList.add(new LanguageVO("Norwegian",R.string.language_Norwegian,"no"));
        mSrcLanguageList.add(new LanguageVO("Romanian",R.string.language_Romanian,"ro"));
        mSrcLanguageList.add(new LanguageVO("Slovak",R.string.language_Slovak,"sk"));
        mSrcLanguageList.add(new LanguageVO("Slovenian",R.string.language_Slovenian,"sl"));
        mSrcLanguageList.add(new LanguageVO("Serbian",R.string.language_Serbian,"sr-RS"));
        mSrcLanguageList.add(new LanguageVO("Swedish",R.string.language_Swedish,"sv"));
        mSrcLanguageList.add(new LanguageVO("Ukrainian",R.string.language_Ukrainian,"uk"));
        mSrcLanguageList.add(new LanguageVO("Vietnamese",R.string.language_Vietnamese,"vi"));
        mSrcLanguageList.add(new LanguageVO("Afrikaans",R.string.language_Afrikaans,"af-ZA"));
        mSrcLanguageList.add(new LanguageVO("Amharic",R.string.language_Amharic,"am-ET"));
        mSrcLanguageList.add(new LanguageVO("Azerbaijani",R.string.language_Azerbaijani,"az-AZ"));
        mSrcLanguageList.add(new LanguageVO("Bengal (Bengali)",R.string.language_Bengali,"bn-BD","Bengali",R.string.country_Bengal));
        // The same country resource appears for Bengali, Tamil and Urdu entries. Each entry is
        // still told apart by its code: "bn-IN", "ta" and "ur-IN".
        mSrcLanguageList.add(new LanguageVO("India (Bengali)",R.string.language_Bengali,"bn-IN","Bengali",R.string.country_India));
        mSrcLanguageList.add(new LanguageVO("Estonian",R.string.language_Estonian,"et-EE"));
        mSrcLanguageList.add(new LanguageVO("Basque ",R.string.language_Basque,"eu-ES"));
        mSrcLanguageList.add(new LanguageVO("Persian",R.string.language_Persian,"fa-IR"));
        mSrcLanguageList.add(new LanguageVO("Filipino",R.string.language_Filipino,"tl"));
        mSrcLanguageList.add(new LanguageVO("Galician",R.string.language_Galician,"gl-ES"));
        mSrcLanguageList.add(new LanguageVO("Gujarati",R.string.language_Gujarati,"gu-IN"));
        mSrcLanguageList.add(new LanguageVO("Armenian",R.string.language_Armenian,"hy-AM"));
        mSrcLanguageList.add(new LanguageVO("Icelandic",R.string.language_Icelandic,"is-IS"));
        mSrcLanguageList.add(new LanguageVO("Javanese",R.string.language_Javanese,"jv-ID"));
        mSrcLanguageList.add(new LanguageVO("Georgian",R.string.language_Georgian,"ka-GE"));
        mSrcLanguageList.add(new LanguageVO("Khmer",R.string.language_Khmer,"km-KH"));
        mSrcLanguageList.add(new LanguageVO("Kannada",R.string.language_Kannada,"kn-IN"));
        mSrcLanguageList.add(new LanguageVO("Lao",R.string.language_Lao,"lo"));
        mSrcLanguageList.add(new LanguageVO("Macedonian",R.string.language_Macedonian,"mk-MK"));
        mSrcLanguageList.add(new LanguageVO("Malayalam",R.string.language_Malayalam,"ml-IN"));
        mSrcLanguageList.add(new LanguageVO("Mongolian ",R.string.language_Mongolian,"mn-MN"));
        mSrcLanguageList.add(new LanguageVO("Marathi",R.string.language_Marathi,"mr-IN"));
        mSrcLanguageList.add(new LanguageVO("Malay",R.string.language_Malay,"ms"));
        mSrcLanguageList.add(new LanguageVO("Burmese",R.string.language_Burmese,"my-MM"));
        mSrcLanguageList.add(new LanguageVO("Nepali",R.string.language_Nepali,"ne-NP"));
        mSrcLanguageList.add(new LanguageVO("Punjabi",R.string.language_Punjabi,"pa-guru-IN"));
        mSrcLanguageList.add(new LanguageVO("Sinhala",R.string.language_Sinhala,"si-LK"));
        mSrcLanguageList.add(new LanguageVO("Albanian",R.string.language_Albanian,"sq-AL"));
        mSrcLanguageList.add(new LanguageVO("Sundanese",R.string.language_Sundanese,"su-ID"));
        mSrcLanguageList.add(new LanguageVO("Swahili",R.string.language_Swahili,"sw-KE"));
        mSrcLanguageList.add(new LanguageVO("India (Tamil)",R.string.language_Tamil,"ta","Tamil",R.string.country_India));
        mSrcLanguageList.add(new LanguageVO("Singapore (Tamil)",R.string.language_Tamil,"ta-SG","Tamil",R.string.country_Singapore));
        mSrcLanguageList.add(new LanguageVO("Sri Lanka (Tamil)",R.string.language_Tamil,"ta-LK","Tamil",R.string.country_Sri_Lanka));
        mSrcLanguageList.add(new LanguageVO("Malaysia (Tamil)",R.string.language_Tamil,"ta-MY","Tamil",R.string.country_Malaysia));
        mSrcLanguageList.add(new LanguageVO("Telugu",R.string.language_Telugu,"te"));
        mSrcLanguageList.add(new LanguageVO("Pakistan (Urdu)",R.string.language_Urdu,"ur-PK","Urdu",R.string.country_Pakistan));
        mSrcLanguageList.add(new LanguageVO("India (Urdu)",R.string.language_Urdu,"ur-IN","Urdu",R.string.country_India));
        mSrcLanguageList.add(new LanguageVO("Uzbek ",R.string.language_Uzbek,"uz-UZ"));
        // The table ends with 111 entries, and every code in it is distinct.
        mSrcLanguageList.add(new LanguageVO("Zulu",R.string.language_Zulu,"zu-ZA"));


    }

    /**
     * A non-static inner class, so it reads the outer mContext when building its client. Each
     * speedToText call creates its own instance with its own lock and stop flag.
     */
    public class YoudaoThread extends Thread {
        private String sourceKey;
        private String toKey;
        private MediaProjection mediaProjection;
        private SpeedListener speedListener;
        private MangoWebSocketClient mYoudaoWebSocketClient;
        /**
         * Guards both mStopped and mYoudaoWebSocketClient. onStop runs on the caller's thread
         * while run() runs on this worker, so both fields are only touched while holding this
         * lock.
         */
        private final Object mLock = new Object();
        /**
         * Once set, it is never cleared. A stopped thread cannot be reused, and a new one must be
         * created.
         */
        private boolean mStopped;
        private String uri;
        public YoudaoThread(String sourceKey, String toKey, MediaProjection mediaProjection,String uri,SpeedListener speedListener){
            this.sourceKey=sourceKey;
            this.toKey=toKey;
            this.mediaProjection=mediaProjection;
            this.speedListener=speedListener;
            this.uri=uri;
        }

        /**
         * A stop that arrives before run() has created the client keeps the connection from
         * being made.
         */
        public void onStop(){
            synchronized (mLock) {
                mStopped = true;
                if(mYoudaoWebSocketClient!=null){
                    mYoudaoWebSocketClient.stop();
                }
            }
        }

        @Override
        public void run() {
            // The thread was created without a Runnable target, so Thread.run does nothing here
            // and the work starts below.
            super.run();
            try {
                // The client is built outside the lock. Each callback checks the listener for
                // null, because speedToText accepts a null listener. Results therefore reach the
                // caller on whatever thread the client uses to invoke them.
                MangoWebSocketClient client = new MangoWebSocketClient(mContext,new URI(uri), mediaProjection, new WebSocketClientListen() {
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
                            speedListener.onFail(code,msg);
                        }
                    }

                });
                // If onStop ran while the client was being built, the client is dropped
                // unconnected. If not, it is published so that a later onStop can reach it and
                // call stop.
                synchronized (mLock) {
                    if (mStopped) {
                        return;
                    }
                    mYoudaoWebSocketClient = client;
                }
                // Connecting happens outside the lock so that onStop is not blocked for as long as
                // the connection attempt takes.
                client.connectWebSocketClient();
                // A stop that arrived while connecting has already called stop once through the
                // published field. This second stop, after connecting returns, keeps that stop
                // from being lost to a connection that completes afterwards.
                synchronized (mLock) {
                    if (mStopped) {
                        client.stop();
                    }
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
                if(speedListener!=null){
                    speedListener.onFail(-2,e.getMessage());
                }
            }
        }
    }

}
