/*
 * Keeps one lazily created, process-wide set of Retrofit client interfaces and hands them out
 * through getters. The first getInstance call runs the constructor, which asks
 * RetrofitServiceManager to build all 28 clients up front against fixed base URLs; later calls
 * only read fields. Three factory methods are used: createScalarService for two clients,
 * createOcrService for nine and createService for the other seventeen. Each client's call handling
 * therefore depends on which factory built it. Every field has a getter, and
 * rapidTranslateMultiApi alone also has a setter.
 */
package app.translation.services;

import com.mg.base.http.RetrofitServiceManager;
import com.mg.translation.http.douyin.DouyinApi;
import com.mg.translation.http.tiktok.TiktokApi;

import app.translation.ai.AiTranslateApi;
import app.translation.aibit.AibitTranslatorApi;
import app.translation.alllanguages.TranslateAllLanguagesApi;
import app.translation.baidu.BaiduApi;
import baidu.ocr.BaiduOcrApi;
import baidu.ocr.BaiduPictureApi;
import app.translation.deep.DeepTranslateApi;
import app.translation.google.GoogleClientApi;
import app.translation.google.GoogleTranslateApi;
import app.translation.google.GoogleTranslationApi;
import app.translation.google113.GoogleTranslate113Api;
import api.TranslateService;
import app.translation.googletranslator9.GoogleTranslator9Api;
import app.translation.googlev21.GoogleTranslateV21Api;
import app.translation.microsoft.MicrosoftTranslateApi;
import app.translation.mymemory.MyMemoryApi;
import app.translation.nlp.NlpTranslationApi;
import app.translation.openai.OpenAiApi;
import app.translation.rapidmulti.RapidTranslateMultiApi;
import app.translation.server.ServerTranslateApi;
import app.translation.texttranslator2.TextTranslator2Api;
import app.translation.texttranslator4.TextTranslator4Api;
import app.translation.translate281.Translate281Api;
import translation.TranslateApi;
import app.translation.translateplusio.TranslatePlusIoApi;
import app.translation.youdao.YoudaoApi;

public class TranslationServices {

    /**
     * Set only inside getInstance, after the constructor returns. If any client creation throws,
     * this stays null and the next getInstance call rebuilds every client from scratch.
     */
    private static TranslationServices instance;

    //google
    private GoogleTranslateApi googleTranslateApi = null;
    /**
     * Built by createScalarService like googleTranslateApi above; these two are the only fields
     * that use that factory.
     */
    private GoogleClientApi googleClientApi = null;

    /**
     * The null initializers here and below are all overwritten in the constructor. After
     * getInstance returns, each field holds whatever its factory call produced.
     */
    private NlpTranslationApi nlpTranslationApi = null;
    private ServerTranslateApi serverTranslateApi = null;

    //Youdao
    private YoudaoApi youdaoApi = null;
    //Baidu
    private BaiduApi baiduApi = null;
    private GoogleTranslationApi googleTranslationApi = null;

    private DeepTranslateApi deepTranslateApi = null;

    private MicrosoftTranslateApi microsoftTranslateApi = null;

    private AiTranslateApi aiTranslateApi = null;

    /**
     * Declared with the imported TranslateApi type, not a type named after the field, and
     * getTranslatePlusApi returns it under that type.
     */
    private TranslateApi translatePlusApi = null;

    /**
     * Typed as TranslateService from the api package, so neither the field name nor its getter
     * name matches the type.
     */
    private TranslateService googleTranslateTextApi = null;

    private TextTranslator4Api textTranslator4Api = null;

    private TextTranslator2Api textTranslator2Api = null;

    /**
     * Built with createOcrService on the same host as baiduApi, but through the BaiduPictureApi
     * interface. The two fields therefore reach that host with different interfaces and factories.
     */
    private BaiduPictureApi baiduFanyiApi = null;

    private BaiduOcrApi baiduBceApi = null;

    private AibitTranslatorApi aibitTranslatorApi = null;

    private Translate281Api translate281Api = null;

    private TranslateAllLanguagesApi translateAllLanguagesApi = null;

    private GoogleTranslate113Api googleTranslate113Api = null;

    /**
     * Unlike every other field, this one can be replaced after construction through
     * setRapidTranslateMultiApi. getRapidTranslateMultiApi then returns the last value set rather
     * than the client built here.
     */
    private RapidTranslateMultiApi rapidTranslateMultiApi = null;

    private GoogleTranslator9Api googleTranslator9Api = null;

    private MyMemoryApi myMemoryApi = null;

    private TranslatePlusIoApi translatePlusIoApi = null;

    private OpenAiApi openAiApi = null;

    private TiktokApi tiktokApi = null;

    private GoogleTranslateV21Api googleTranslateV21Api = null;

    private DouyinApi douyinApi = null;


    /**
     * Private, so the only way to obtain an instance is getInstance. The assignments run in
     * sequence, so an exception from any factory call aborts construction and no partial instance
     * is stored.
     */
    private TranslationServices() {
        // createScalarService is used only here and on the next line. The base URL and interface
        // class passed to each factory fix which host and endpoint declarations the returned
        // client uses.
        googleTranslateApi = RetrofitServiceManager.getInstance().createScalarService("https://translate.googleapis.com/", GoogleTranslateApi.class);
        googleClientApi = RetrofitServiceManager.getInstance().createScalarService("https://clients5.google.com/", GoogleClientApi.class);
        nlpTranslationApi = RetrofitServiceManager.getInstance().createService("https://nlp-translation.p.rapidapi.com/", NlpTranslationApi.class);
        serverTranslateApi = RetrofitServiceManager.getInstance().createService("https://api.translator.example/", ServerTranslateApi.class);
        // First of the createOcrService clients; the other eight are built from the baiduFanyiApi
        // line onward.
        youdaoApi = RetrofitServiceManager.getInstance().createOcrService("https://openapi.youdao.com/", YoudaoApi.class);
        baiduApi = RetrofitServiceManager.getInstance().createService("https://fanyi-api.baidu.com/",BaiduApi.class);
        googleTranslationApi = RetrofitServiceManager.getInstance().createService("https://translation.googleapis.com/",GoogleTranslationApi.class);
        deepTranslateApi = RetrofitServiceManager.getInstance().createService("https://deep-translate1.p.rapidapi.com/",DeepTranslateApi.class);
        microsoftTranslateApi = RetrofitServiceManager.getInstance().createService("https://api.cognitive.microsofttranslator.com/", MicrosoftTranslateApi.class);
        aiTranslateApi = RetrofitServiceManager.getInstance().createService("https://ai-translate.p.rapidapi.com/", AiTranslateApi.class);
        translatePlusApi = RetrofitServiceManager.getInstance().createService("https://translate-plus.p.rapidapi.com/", TranslateApi.class);
        googleTranslateTextApi = RetrofitServiceManager.getInstance().createService("https://google-translate-text.p.rapidapi.com/", TranslateService.class);
        textTranslator4Api = RetrofitServiceManager.getInstance().createService("https://text-translator4.p.rapidapi.com/", TextTranslator4Api.class);

        // From here through translatePlusIoApi the factory is createService; every remaining line
        // of the constructor uses createOcrService.
        textTranslator2Api = RetrofitServiceManager.getInstance().createService("https://text-translator2.p.rapidapi.com/", TextTranslator2Api.class);
        aibitTranslatorApi = RetrofitServiceManager.getInstance().createService("https://aibit-translator.p.rapidapi.com/", AibitTranslatorApi.class);
        translate281Api = RetrofitServiceManager.getInstance().createService("https://translate281.p.rapidapi.com/", Translate281Api.class);
        translateAllLanguagesApi = RetrofitServiceManager.getInstance().createService("https://translate-all-languages.p.rapidapi.com/", TranslateAllLanguagesApi.class);
        googleTranslate113Api = RetrofitServiceManager.getInstance().createService("https://google-translate113.p.rapidapi.com/", GoogleTranslate113Api.class);
        myMemoryApi = RetrofitServiceManager.getInstance().createService("https://api.mymemory.translated.net/", MyMemoryApi.class);
        translatePlusIoApi = RetrofitServiceManager.getInstance().createService("https://api.translateplus.io/", TranslatePlusIoApi.class);
        baiduFanyiApi = RetrofitServiceManager.getInstance().createOcrService("https://fanyi-api.baidu.com", BaiduPictureApi.class);
        baiduBceApi = RetrofitServiceManager.getInstance().createOcrService("https://aip.baidubce.com/", BaiduOcrApi.class);
        openAiApi = RetrofitServiceManager.getInstance().createOcrService("https://api.openai.com/", OpenAiApi.class);

        tiktokApi = RetrofitServiceManager.getInstance().createOcrService("https://open.tiktokapis.com/", TiktokApi.class);

        rapidTranslateMultiApi = RetrofitServiceManager.getInstance().createOcrService("https://rapid-translate-multi-traduction.p.rapidapi.com/", RapidTranslateMultiApi.class);
        googleTranslator9Api = RetrofitServiceManager.getInstance().createOcrService("https://google-translator9.p.rapidapi.com/", GoogleTranslator9Api.class);
        googleTranslateV21Api = RetrofitServiceManager.getInstance().createOcrService("https://google-translate-v21.p.rapidapi.com/", GoogleTranslateV21Api.class);
        douyinApi = RetrofitServiceManager.getInstance().createOcrService("https://open.douyin.com/", DouyinApi.class);

    }

    /**
     * synchronized makes the null check and construction atomic, so concurrent first callers share
     * a single instance. Every later call still takes the class lock before returning the stored
     * object.
     */
    public static synchronized TranslationServices getInstance() {
        if (instance == null) {
            instance = new TranslationServices();
        }
        return instance;
    }

    /**
     * Like every getter in this class, this returns the stored field without creating or checking
     * anything.
     */
    public GoogleTranslate113Api getGoogleTranslate113Api() {
        return googleTranslate113Api;
    }

    public TranslatePlusIoApi getTranslatePlusIoApi() {
        return translatePlusIoApi;
    }

    public YoudaoApi getYoudaoApi() {
        return youdaoApi;
    }

    /**
     * The only mutator. It replaces the client built in the constructor, and a null argument is
     * stored as is, after which getRapidTranslateMultiApi returns null.
     */
    public void setRapidTranslateMultiApi(RapidTranslateMultiApi rapidTranslateMultiApi) {
        this.rapidTranslateMultiApi = rapidTranslateMultiApi;
    }

    public AiTranslateApi getAiTranslateApi() {
        return aiTranslateApi;
    }

    public AibitTranslatorApi getAibitTranslatorApi() {
        return aibitTranslatorApi;
    }

    /**
     * baiduBceApi and baiduFanyiApi hold different interface types, BaiduOcrApi and
     * BaiduPictureApi, and their getters return them under those types.
     */
    public BaiduOcrApi getBaiduBceApi() {
        return baiduBceApi;
    }

    public BaiduPictureApi getBaiduFanyiApi() {
        return baiduFanyiApi;
    }

    public BaiduApi getBaiduApi() {
        return baiduApi;
    }

    /**
     * Returns a TranslateService, the type the field was declared with, despite the getter's name.
     */
    public TranslateService getGoogleTranslateTextApi() {
        return googleTranslateTextApi;
    }

    public OpenAiApi getOpenAiApi() {
        return openAiApi;
    }

    public DeepTranslateApi getDeepTranslateApi() {
        return deepTranslateApi;
    }

    public TextTranslator2Api getTextTranslator2Api() {
        return textTranslator2Api;
    }

    public DouyinApi getDouyinApi(){
        return douyinApi;
    }
    public GoogleClientApi getGoogleClientApi() {
        return googleClientApi;
    }

    public GoogleTranslateApi getGoogleTranslateApi() {
        return googleTranslateApi;
    }

    public GoogleTranslationApi getGoogleTranslationApi() {
        return googleTranslationApi;
    }

    public GoogleTranslator9Api getGoogleTranslator9Api() {
        return googleTranslator9Api;
    }

    public TranslateAllLanguagesApi getTranslateAllLanguagesApi() {
        return translateAllLanguagesApi;
    }

    public ServerTranslateApi getServerTranslateApi() {
        return serverTranslateApi;
    }

    public MyMemoryApi getMyMemoryApi() {
        return myMemoryApi;
    }

    public MicrosoftTranslateApi getMicrosoftTranslateApi() {
        return microsoftTranslateApi;
    }

    public GoogleTranslateV21Api getGoogleTranslateV21Api() {
        return googleTranslateV21Api;
    }

    public Translate281Api getTranslate281Api() {
        return translate281Api;
    }

    /**
     * Returns the value last stored by setRapidTranslateMultiApi if it has been called, otherwise
     * the client built in the constructor.
     */
    public RapidTranslateMultiApi getRapidTranslateMultiApi() {
        return rapidTranslateMultiApi;
    }

    public NlpTranslationApi getNlpTranslationApi() {
        return nlpTranslationApi;
    }

    /**
     * Returns TranslateApi from the translation package, not the TranslatePlusIoApi from
     * getTranslatePlusIoApi; the two are separate clients on different hosts.
     */
    public TranslateApi getTranslatePlusApi() {
        return translatePlusApi;
    }

    public TextTranslator4Api getTextTranslator4Api() {
        return textTranslator4Api;
    }

    public TiktokApi getTiktokApi() {
        return tiktokApi;
    }
}
