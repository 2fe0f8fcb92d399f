/*
 * Sends requests through the Retrofit services of TranslationServices, reading keys from
 * TranslatorSelector on every call. The Aibit, multi and plus calls serialise a BaseReq into a
 * JSON body with toBody. The Google, Baidu and Youdao calls send parameter maps, and the Baidu and
 * Youdao signatures are computed here. Every call except youdaoTranslate goes through execute,
 * which creates a fresh LiveData per request. youdaoTranslate returns the LiveData of a
 * YoudaoTranslateObserver instead.
 */
package com.mg.translation.http.tranlsate;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mg.base.JsonUtils;
import com.mg.base.Logger;
import com.mg.base.SignatureUtil;
import com.mg.base.http.req.BaseReq;
import com.mg.translation.http.result.AibitTranslateJsonResult;
import com.mg.translation.http.result.AibitTranslateResult;
import com.mg.translation.http.result.BaiduTranslateResult;
import com.mg.translation.http.result.YoudaoTranslateHttpResult;
import com.mg.translation.translate.vo.PlusTranslateResult;
import com.mg.translation.utils.TranslatorSelector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.translation.services.TranslationServices;
import app.translation.youdao.YoudaoTranslateObserver;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The translation engines' web requests. Each call answers once on the main thread through the
 * returned LiveData: the result, or null when the request failed.
 */
public class HttpTranslateClient {

    /**
     * Passed as the host argument next to the RapidAPI key of the same service; the Aibit calls
     * use the first and the multi calls use the second.
     */
    private static final String AIBIT_HOST = "aibit-translator.p.rapidapi.com";
    private static final String MULTI_HOST = "rapid-translate-multi-traduction.p.rapidapi.com";

    private static HttpTranslateClient instance;

    /**
     * Lazy singleton; synchronized so that two threads calling it first at the same moment still
     * share one instance.
     */
    public static synchronized HttpTranslateClient getInstance() {
        if (instance == null) {
            instance = new HttpTranslateClient();
        }
        return instance;
    }

    public LiveData<AibitTranslateResult> aibitTranslate(Context context, BaseReq req) {
        return execute(TranslationServices.getInstance().getAibitTranslatorApi()
                .translate(TranslatorSelector.getAibitRapidApiKey(context), AIBIT_HOST, toBody(req)));
    }

    public LiveData<AibitTranslateJsonResult> aibitTranslateJson(Context context, BaseReq req) {
        return execute(TranslationServices.getInstance().getAibitTranslatorApi()
                .translateJson(TranslatorSelector.getAibitRapidApiKey(context), AIBIT_HOST, toBody(req)));
    }

    public LiveData<List<List<String>>> multiTranslate(Context context, BaseReq req) {
        return execute(TranslationServices.getInstance().getRapidTranslateMultiApi()
                .translate(TranslatorSelector.getAiRapidApiKey(context), MULTI_HOST, toBody(req)));
    }

    /**
     * Uses the same endpoint and body as multiTranslate, so both give identical results.
     */
    public LiveData<List<List<String>>> multiTranslateJson(Context context, BaseReq req) {
        return multiTranslate(context, req);
    }

    /**
     * The plus service takes only its secret key, with no host argument.
     */
    public LiveData<PlusTranslateResult> translate(Context context, BaseReq req) {
        return execute(TranslationServices.getInstance().getTranslatePlusIoApi()
                .translate(TranslatorSelector.getPlusSecretKey(context), toBody(req)));
    }

    /**
     * Google's free web translation; the answer's sentence parts are joined, so line breaks of the
     * text are kept.
     */
    public LiveData<String> googleTranslate(String from, String to, String text) {
        Map<String, String> params = new HashMap<>();
        params.put("client", "gtx");
        params.put("sl", from);
        params.put("tl", to);
        // dt=t asks for the translated-text parts that the map below reads.
        params.put("dt", "t");
        params.put("q", text);
        return execute(TranslationServices.getInstance().getGoogleTranslateApi().translate(params)
                .map(json -> {
                    StringBuilder builder = new StringBuilder();
                    // Element 0 of the answer lists the sentence parts, and element 0 of each part
                    // is its translated text; [[["Hola. ","Hello. "],["Adiós","Bye"]]] gives
                    // "Hola. Adiós". Any parse exception goes to execute's error path, so the
                    // caller gets null.
                    for (JsonElement part : JsonParser.parseString(json).getAsJsonArray().get(0).getAsJsonArray()) {
                        JsonArray sentence = part.getAsJsonArray();
                        // getAsString throws on JsonNull, so parts without text are skipped.
                        if (!sentence.get(0).isJsonNull()) {
                            builder.append(sentence.get(0).getAsString());
                        }
                    }
                    return builder.toString();
                }));
    }

    /**
     * Baidu text translation, signed with md5(appid + q + salt + secret).
     */
    public LiveData<BaiduTranslateResult> baiduTranslate(Context context, String from, String to, String text) {
        String appId = TranslatorSelector.getBdApiKey(context);
        // The salt changes with every call, so the sign changes with it.
        String salt = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        params.put("q", text);
        params.put("from", from);
        params.put("to", to);
        params.put("appid", appId);
        params.put("salt", salt);
        // Appid "a", text "hi", salt "1700" and secret "s" are signed as md5("ahi1700s").
        params.put("sign", SignatureUtil.digest(appId + text + salt + TranslatorSelector.getBdSecretKey(context), "MD5"));
        return execute(TranslationServices.getInstance().getBaiduApi().translate(params));
    }

    /**
     * Youdao text translation, signed (v3) with sha256(appKey + input + salt + curtime + secret);
     * the secret is the one the Youdao speech engines sign with (getBaiduAppId). Failures come back
     * as a result whose errorCode is not 0.
     */
    public LiveData<YoudaoTranslateHttpResult> youdaoTranslate(Context context, String from, String to, String text) {
        String appKey = TranslatorSelector.getYdApiKey(context);
        String salt = UUID.randomUUID().toString();
        // curtime is in seconds, not milliseconds.
        String curtime = String.valueOf(System.currentTimeMillis() / 1000);
        // A text longer than 20 characters is shortened for signing only, while q still carries
        // the whole text; a 25-character "abcdefghijklmnopqrstuvwxy" becomes
        // "abcdefghij25pqrstuvwxy".
        String input = text.length() <= 20 ? text : text.substring(0, 10) + text.length() + text.substring(text.length() - 10);
        Map<String, String> params = new HashMap<>();
        params.put("q", text);
        params.put("from", from);
        params.put("to", to);
        params.put("appKey", appKey);
        params.put("salt", salt);
        params.put("curtime", curtime);
        params.put("signType", "v3");
        params.put("sign", SignatureUtil.digest(appKey + input + salt + curtime + TranslatorSelector.getBaiduAppId(context), null));
        // Bypasses execute; the observer supplies the LiveData and its error handling.
        return new YoudaoTranslateObserver().subscribeTo(TranslationServices.getInstance().getYoudaoApi().translate(params)).getResult();
    }

    private static RequestBody toBody(BaseReq req) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(req));
    }

    /**
     * setValue may only run on the main thread, so observeOn(mainThread) is required; without it
     * the value would be set from an IO thread and throw. The Disposable is not kept, so nothing
     * here cancels a request once it has started.
     */
    private static <T> LiveData<T> execute(Single<T> single) {
        MutableLiveData<T> data = new MutableLiveData<>();
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data::setValue, e -> {
                    Logger.error("translate request failed: " + e.getMessage());
                    // A failure still delivers one value, null, so observers are never left
                    // waiting.
                    data.setValue(null);
                });
        return data;
    }
}
