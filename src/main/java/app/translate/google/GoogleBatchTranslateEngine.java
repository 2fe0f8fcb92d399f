/*
 * Translates plain text or lists of OCR fragments into a target language through
 * HttpTranslateClient, and hands the job to the inherited fallbackTranslate whenever a request
 * fails or returns nothing usable. translate() is the entry point: it rejects one fixed stored
 * key, then sends ListTranslateVO input to translateOcrList and all other input to translateText.
 * Single-line text goes out as one plain request from buildRequest, while multi-line text and OCR
 * lists go out as one JSON list request from buildJsonRequest. Both builders resolve the target
 * through findLanguage, and the codes they send are the ones listed in initLanguages.
 */
package app.translate.google;

import android.content.Context;
import android.text.TextUtils;

import com.mg.base.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.http.req.AibitTranslateJsonReq;
import com.mg.translation.http.req.AibitTranslateReq;
import com.mg.translation.http.tranlsate.HttpTranslateClient;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.utils.TranslatorSelector;

import translator.BaseTranslator;
import translator.TranslateCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleBatchTranslateEngine extends BaseTranslator {

    /**
     * Used for every string lookup and passed to every HTTP call, so it must stay valid for the
     * engine's lifetime.
     */
    private final  Context context;
    public GoogleBatchTranslateEngine(Context context){
        this.context = context;
    }

    /**
     * Stays null until the first getSupportLanguage call fills it, and is then reused by later
     * calls.
     */
    private List<LanguageVO> languages;
    @Override
    public String getName() {
        return context.getString(R.string.tranlsate_type_google);
    }

    @Override
    public int getType() {
        return 27;
    }

    /**
     * Holds no connection or listener of its own, so there is nothing to release here.
     */
    @Override
    public void close() {

    }

    /**
     * Only the target and the text are set on the request, and the source argument is never read.
     * If findLanguage returns null for the target, setTo is skipped and the request keeps whatever
     * default AibitTranslateReq has.
     */
    @Override
    public BaseReq buildRequest(String text, String source, String target) {
        AibitTranslateReq translateReq = new AibitTranslateReq();

        LanguageVO translateLanguage = findLanguage(target,false);
        if(translateLanguage != null){
            translateReq.setTo(translateLanguage.getCode());
        }
        translateReq.setText(text);
        return translateReq;
    }

    @Override
    public void translate(BaseTranslateVO translateVO, TranslateCallback callback) {
        // Null input returns without touching the callback, so the caller gets neither success nor
        // failure.
        if(callback == null || translateVO == null){
            return;
        }

        //key失效时报错提示用户
        String currentKey = TranslatorSelector.getAibitRapidApiKey(context);
        // When the stored key equals this literal, the call fails at once with code -99 and the
        // key-error text, and no request is sent.
        if("a7521".equals(currentKey)){
            callback.onFail(-99,context.getString(R.string.error_key_tips));
            return;
        }

        // OCR lists need their results written back per fragment, so they take a separate path
        // from plain text.
        if(translateVO instanceof  ListTranslateVO){
            translateOcrList((ListTranslateVO)translateVO,callback);
        }else{
            translateText(translateVO,callback);
        }
    }

    @Override
    public List<LanguageVO> getSupportLanguage() {
        // The table is built on first use, so callers that never ask for languages never build it.
        if(languages == null){
            initLanguages();
        }
        return languages;
    }

    /**
     * Each entry pairs a display name, a string resource and the code that ends up in the
     * request's to field. Entries are added in a fixed order, and getSupportLanguage returns them
     * in that order.
     */
    private void initLanguages(){
        languages = new ArrayList<>();
        languages.add(new LanguageVO("Afrikaans",R.string.language_Afrikaans,"af"));
        languages.add(new LanguageVO("Albanian",R.string.language_Albanian,"sq"));
        languages.add(new LanguageVO("Amharic",R.string.language_Amharic,"am"));
        languages.add(new LanguageVO("Arabic",R.string.language_Arabic,"ar"));
        languages.add(new LanguageVO("Armenian",R.string.language_Armenian,"hy"));
        languages.add(new LanguageVO("Assamese",R.string.language_Assamese,"as"));
        languages.add(new LanguageVO("Aymara",R.string.language_Aymara,"ay"));
        languages.add(new LanguageVO("Azerbaijani",R.string.language_Azerbaijani,"az"));
        languages.add(new LanguageVO("Bambara",R.string.language_Bambara,"bm"));
        languages.add(new LanguageVO("Basque ",R.string.language_Basque,"eu"));
        languages.add(new LanguageVO("Belarusian",R.string.language_Belarusian,"be"));
        languages.add(new LanguageVO("Bengali",R.string.language_Bengali,"bn"));
        languages.add(new LanguageVO("Bhojpuri",R.string.language_Bhojpuri,"bho"));
        languages.add(new LanguageVO("Bosnian",R.string.language_Bosnian,"bs"));
        languages.add(new LanguageVO("Bulgaria",R.string.language_Bulgarian,"bg"));
        languages.add(new LanguageVO("Catalan",R.string.language_Catalan,"ca"));
        languages.add(new LanguageVO("Cebuano",R.string.language_Cebuano,"ceb"));
        languages.add(new LanguageVO("Chinese",R.string.language_Chinese,"zh-CN"));
        languages.add(new LanguageVO("Traditional_Chinese",R.string.language_Traditional_Chinese,"zh-TW"));
        languages.add(new LanguageVO("Corsican",R.string.language_Corsican,"co"));
        languages.add(new LanguageVO("Croatian",R.string.language_Croatian,"hr"));
        languages.add(new LanguageVO("Czech",R.string.language_Czech,"cs"));
        languages.add(new LanguageVO("Danish",R.string.language_Danish,"da"));
        languages.add(new LanguageVO("Dhivehi",R.string.language_Dhivehi,"dv"));
        languages.add(new LanguageVO("Dogri",R.string.language_Dogri,"doi"));
        languages.add(new LanguageVO("Dutch",R.string.language_Dutch,"nl"));

        languages.add(new LanguageVO("English",R.string.language_English,"en"));
        languages.add(new LanguageVO("Esperanto ",R.string.language_Esperanto,"eo"));
        languages.add(new LanguageVO("Estonian",R.string.language_Estonian,"et"));
        languages.add(new LanguageVO("Ewe",R.string.language_Ewe,"ee"));
        languages.add(new LanguageVO("Filipino",R.string.language_Filipino,"tl"));
        languages.add(new LanguageVO("Finnish",R.string.language_Finnish,"fi"));
        languages.add(new LanguageVO("French",R.string.language_French,"fr"));
        languages.add(new LanguageVO("Frisian",R.string.language_Frisian,"fy"));
        languages.add(new LanguageVO("Galician",R.string.language_Galician,"gl"));
        languages.add(new LanguageVO("Georgian",R.string.language_Georgian,"ka"));
        languages.add(new LanguageVO("German",R.string.language_German,"de"));
        languages.add(new LanguageVO("Greek",R.string.language_Greek,"el"));
        languages.add(new LanguageVO("Guarani",R.string.language_Guarani,"gn"));
        languages.add(new LanguageVO("Gujarati",R.string.language_Gujarati,"gu"));
        languages.add(new LanguageVO("Haitian",R.string.language_Haitian,"ht"));
        languages.add(new LanguageVO("Hausa",R.string.language_Hausa,"ha"));
        languages.add(new LanguageVO("Hawaiian",R.string.language_Hawaiian,"haw"));
        languages.add(new LanguageVO("Hebrew",R.string.language_Hebrew,"iw"));
        languages.add(new LanguageVO("Hindi",R.string.language_Hindi,"hi"));
        languages.add(new LanguageVO("Hmong",R.string.language_Hmong,"hmn"));
        languages.add(new LanguageVO("Hungarian",R.string.language_Hungarian,"hu"));
        languages.add(new LanguageVO("Icelandic",R.string.language_Icelandic,"is"));
        languages.add(new LanguageVO("Igbo",R.string.language_Igbo,"ig"));
        languages.add(new LanguageVO("Ilocano",R.string.language_Ilocano,"ilo"));
        languages.add(new LanguageVO("Indonesian",R.string.language_Indonesian,"id"));
        languages.add(new LanguageVO("irish",R.string.language_Irish,"ga"));
        languages.add(new LanguageVO("Italian",R.string.language_Italian,"it"));
        languages.add(new LanguageVO("Japanese",R.string.language_Japanese,"ja"));
        languages.add(new LanguageVO("Javanese",R.string.language_Javanese,"jw"));
        languages.add(new LanguageVO("Kannada",R.string.language_Kannada,"kn"));
        languages.add(new LanguageVO("Kazakh",R.string.language_Kazakh,"kk"));
        languages.add(new LanguageVO("Khmer",R.string.language_Khmer,"km"));
        languages.add(new LanguageVO("Kinyarwanda",R.string.language_Kinyarwanda,"rw"));
        languages.add(new LanguageVO("Konkani",R.string.language_Konkani,"gom"));
        languages.add(new LanguageVO("Korean",R.string.language_Korean,"ko"));
        languages.add(new LanguageVO("Krio",R.string.language_Krio,"kri"));
        languages.add(new LanguageVO("Kurdish",R.string.language_Kurdish,"ku"));
        languages.add(new LanguageVO("Sorani",R.string.language_Sorani,"ckb"));
        languages.add(new LanguageVO("Kyrgyz",R.string.language_Kyrgyz,"ky"));
        languages.add(new LanguageVO("Lao",R.string.language_Lao,"lo"));
        languages.add(new LanguageVO("Latin",R.string.language_Latin,"la"));
        languages.add(new LanguageVO("Latvian",R.string.language_Latvian,"lv"));
        languages.add(new LanguageVO("Lingala",R.string.language_Lingala,"ln"));
        languages.add(new LanguageVO("Lithuanian",R.string.language_Lithuanian,"lt"));
        languages.add(new LanguageVO("Luganda",R.string.language_Luganda,"lg"));
        languages.add(new LanguageVO("Luxembourgish",R.string.language_Luxembourgish,"lb"));
        languages.add(new LanguageVO("Macedonian",R.string.language_Macedonian,"mk"));
        languages.add(new LanguageVO("Maithili",R.string.language_Maithili,"mai"));
        languages.add(new LanguageVO("Malagasy",R.string.language_Malagasy,"mg"));
        languages.add(new LanguageVO("Malay",R.string.language_Malay,"ms"));
        languages.add(new LanguageVO("Malayalam",R.string.language_Malayalam,"ml"));
        languages.add(new LanguageVO("Maltese",R.string.language_Maltese,"mt"));
        languages.add(new LanguageVO("Maori",R.string.language_Maori,"mi"));
        languages.add(new LanguageVO("Marathi",R.string.language_Marathi,"mr"));
        languages.add(new LanguageVO("Meiteilon",R.string.language_Meiteilon,"mni-Mtei"));
        languages.add(new LanguageVO("Mizo",R.string.language_Mizo,"lus"));
        languages.add(new LanguageVO("Mongolian ",R.string.language_Mongolian,"mn"));
        languages.add(new LanguageVO("Burmese",R.string.language_Burmese,"my"));
        languages.add(new LanguageVO("Nepali",R.string.language_Nepali,"ne"));
        languages.add(new LanguageVO("Norwegian",R.string.language_Norwegian,"no"));

        languages.add(new LanguageVO("Oriya",R.string.language_Oriya,"or"));
        languages.add(new LanguageVO("Oromo",R.string.language_Oromo,"om"));
        languages.add(new LanguageVO("Pashto",R.string.language_Pashto,"ps"));
        languages.add(new LanguageVO("Persian",R.string.language_Persian,"fa"));
        languages.add(new LanguageVO("Polish",R.string.language_Polish,"pl"));
        languages.add(new LanguageVO("Portuguese",R.string.language_Portuguese,"pt"));
        languages.add(new LanguageVO("Punjabi",R.string.language_Punjabi,"pa"));
        languages.add(new LanguageVO("Quechua",R.string.language_Quechua,"qu"));
        languages.add(new LanguageVO("Romanian",R.string.language_Romanian,"ro"));
        languages.add(new LanguageVO("Russian",R.string.language_Russian,"ru"));
        languages.add(new LanguageVO("Samoan",R.string.language_Samoan,"sm"));
        languages.add(new LanguageVO("Sanskrit",R.string.language_Sanskrit,"sa"));
        languages.add(new LanguageVO("Gaelic",R.string.language_Gaelic,"gd"));
        languages.add(new LanguageVO("Sepedi",R.string.language_Sepedi,"nso"));
        languages.add(new LanguageVO("Serbian",R.string.language_Serbian,"sr"));
        languages.add(new LanguageVO("Southern_Sotho",R.string.language_Southern_Sotho,"st"));
        languages.add(new LanguageVO("Shona",R.string.language_Shona,"sn"));
        languages.add(new LanguageVO("Sindhi",R.string.language_Sindhi,"sd"));
        languages.add(new LanguageVO("Sinhala",R.string.language_Sinhala,"si"));
        languages.add(new LanguageVO("Slovak",R.string.language_Slovak,"sk"));
        languages.add(new LanguageVO("Slovenian",R.string.language_Slovenian,"sl"));
        languages.add(new LanguageVO("Somali",R.string.language_Somali,"so"));
        languages.add(new LanguageVO("Spanish",R.string.language_Spanish,"es"));
        languages.add(new LanguageVO("Sundanese",R.string.language_Sundanese,"su"));
        languages.add(new LanguageVO("Swahili",R.string.language_Swahili,"sw"));
        languages.add(new LanguageVO("Swedish",R.string.language_Swedish,"sv"));
        languages.add(new LanguageVO("Tajik",R.string.language_Tajik,"tg"));
        languages.add(new LanguageVO("Tamil",R.string.language_Tamil,"ta"));
        languages.add(new LanguageVO("Tatar",R.string.language_Tatar,"tt"));
        languages.add(new LanguageVO("Telugu",R.string.language_Telugu,"te"));
        languages.add(new LanguageVO("Thai",R.string.language_Thai,"th"));
        languages.add(new LanguageVO("Tigrinya",R.string.language_Tigrinya,"ti"));
        languages.add(new LanguageVO("Tsonga",R.string.language_Tsonga,"ts"));
        languages.add(new LanguageVO("Turkish",R.string.language_Turkish,"tr"));
        languages.add(new LanguageVO("Turkmen",R.string.language_Turkmen,"tk"));
        languages.add(new LanguageVO("Akan",R.string.language_Akan,"ak"));
        languages.add(new LanguageVO("Ukrainian",R.string.language_Ukrainian,"uk"));
        languages.add(new LanguageVO("Urdu",R.string.language_Urdu,"ur"));
        languages.add(new LanguageVO("Uyghur",R.string.language_Uyghur,"ug"));
        languages.add(new LanguageVO("Uzbek ",R.string.language_Uzbek,"uz"));
        languages.add(new LanguageVO("Vietnamese",R.string.language_Vietnamese,"vi"));
        languages.add(new LanguageVO("Welsh",R.string.language_Welsh,"cy"));
        languages.add(new LanguageVO("Xhosa",R.string.language_Xhosa,"xh"));

        languages.add(new LanguageVO("Yiddish",R.string.language_Yiddish,"yi"));
        languages.add(new LanguageVO("Yoruba",R.string.language_Yoruba,"yo"));
        languages.add(new LanguageVO("Zulu",R.string.language_Zulu,"zu"));
    }

    /**
     * Sends the whole list in a single request, in its original order, so that result i can be
     * matched to source i. The target is resolved the same way as in buildRequest, and the to
     * field stays unset when no language matches.
     */
    public BaseReq buildJsonRequest(List<String> sourceList, String target){
        AibitTranslateJsonReq translateReq = new AibitTranslateJsonReq();

        LanguageVO translateLanguage = findLanguage(target,false);
        if(translateLanguage != null){
            translateReq.setTo(translateLanguage.getCode());
        }
        translateReq.setJson(sourceList);
        return translateReq;
    }

    public void translateText(BaseTranslateVO translateVO, TranslateCallback callback){
        // Null or empty content counts as success right away, with no request and no result set on
        // the VO.
        if(TextUtils.isEmpty(translateVO.getContent())){
            callback.onSuccess(translateVO,false);
            return;
        }

        // String.split drops trailing empty strings. So "a\n" gives ["a"] and takes the
        // single-line path with its full content, while "a\nb" gives ["a","b"] and takes the list
        // path.
        String[] strings = translateVO.getContent().split("\n");
        // A single line is sent as the original content through the plain text request rather than
        // as a one-item list.
        if(strings.length == 1){
            HttpTranslateClient.getInstance().aibitTranslate(context,buildRequest(translateVO.getContent(),translateVO.getSourceCountry(),translateVO.getToCountry())).observeForever(translateResult ->{
                if(translateResult != null && translateResult.isSuccess()){
                    // The result is trimmed, so leading or trailing whitespace from the service
                    // never reaches the VO.
                    translateVO.setTranslateResult(translateResult.getTrans().trim());
                    callback.onSuccess(translateVO,false);
                    return;
                }
                // A null result or an unsuccessful one hands the same VO and callback to
                // fallbackTranslate instead of reporting failure.
                fallbackTranslate(context,translateVO,callback);
            });
            return;
        }

        // Blank lines inside the text stay in the list, so line positions are kept in the request.
        List<String> sourceList = new ArrayList<>();
        Collections.addAll(sourceList,strings);
        HttpTranslateClient.getInstance().aibitTranslateJson(context,buildJsonRequest(sourceList,translateVO.getToCountry())).observeForever(aibitTranslateResult ->{
            if(aibitTranslateResult != null && aibitTranslateResult.isSuccess()){
                List<String> resultList = aibitTranslateResult.getTrans();

                // A successful response with a null or empty list is treated like a failure and
                // goes to the fallback below.
                if(resultList != null && resultList.size() != 0){
                    // Results are joined with newlines and the last newline is trimmed. For
                    // example, ["x","y"] becomes "x\ny\n" and then "x\ny". The count of results is
                    // not compared with the count of source lines.
                    StringBuilder builder = new StringBuilder();
                    for (String result:resultList){
                        builder.append(result);
                        builder.append("\n");
                    }
                    translateVO.setTranslateResult(builder.toString().trim());
                    callback.onSuccess(translateVO,false);
                    return;
                }
            }
            fallbackTranslate(context,translateVO,callback);
        });
    }

    /**
     * The lock covers only building the request and registering the observer. The lambda runs
     * whenever the observer is notified, so it is not protected by this lock.
     */
    public synchronized void translateOcrList(ListTranslateVO ocrTranslateVO, TranslateCallback callback){
        List<OcrResultVO> ocrResultVOList = ocrTranslateVO.getOcrResultVOList();

        // The count check below compares results with ocrResultVOList, not with sourceList, so the
        // two lists are expected to line up one to one.
        List<String> sourceList  = TranslatorSelector.toSourceStringList(ocrResultVOList);
        HttpTranslateClient.getInstance().aibitTranslateJson(context,buildJsonRequest(sourceList,ocrTranslateVO.getToCountry())).observeForever(aibitTranslateResult -> {
            if(aibitTranslateResult != null && aibitTranslateResult.isSuccess()){

                List<String> resultList = aibitTranslateResult.getTrans();
                if(resultList != null && !resultList.isEmpty()){
                    int size = resultList.size();
                    // Results are only written when their count exactly matches the OCR fragment
                    // count. For example, 3 fragments with 2 results writes nothing and goes to
                    // the fallback.
                    if(size == ocrResultVOList.size()){
                        for (int i=0;i<size;i++){
                            // Result i goes to fragment i, so the service must return results in
                            // the order they were sent.
                            ocrResultVOList.get(i).setDestStr(resultList.get(i));
                        }
                        // The flag passed here is true, while the text path passes false.
                        callback.onSuccess(ocrTranslateVO,true);
                        return;
                    }
                }
            }
            fallbackTranslate(context,ocrTranslateVO,callback);
        });
    }
}
