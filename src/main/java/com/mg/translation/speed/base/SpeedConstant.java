package com.mg.translation.speed.base;

import java.util.HashMap;
import java.util.Map;

public class SpeedConstant {

    /**
     * speed_type used when none is stored; TranslationManager sets it per package.
     */
    public static int SPEED_DEFAULT_FLAG = 3;

    /**
     * Download address of a Vosk model archive; %s is the model name from
     * getDownloadUrlByLanguage. The archive unpacks into a folder of the same name.
     */
    public static final String VOSK_URL = "https://alphacephei.com/vosk/models/%s.zip";

    /**
     * Vosk model per language, looked up by the Vosk engine's code (VoskSocketClient) and by the
     * stored language key (ModelDownloadView).
     */
    private static final Map<String, String> VOSK_MODELS = new HashMap<>();

    static {
        addModel("vosk-model-small-en-us-0.15", "en", "English", "India (English)");
        addModel("vosk-model-small-cn-0.22", "zh", "Chinese");
        addModel("vosk-model-small-ru-0.22", "rus", "Russian");
        addModel("vosk-model-small-fr-0.22", "fr", "French");
        addModel("vosk-model-small-de-0.15", "de", "German");
        addModel("vosk-model-small-es-0.42", "es", "Spanish");
        addModel("vosk-model-small-pt-0.3", "pt", "Portuguese");
        addModel("vosk-model-small-tr-0.3", "tr", "Turkish");
        addModel("vosk-model-small-vn-0.4", "vi", "Vietnamese");
        addModel("vosk-model-small-it-0.22", "it", "Italian");
        addModel("vosk-model-small-nl-0.22", "nl", "Dutch");
        addModel("vosk-model-small-ca-0.4", "ca", "Catalan");
        addModel("vosk-model-small-fa-0.42", "fa", "Persian");
        addModel("vosk-model-small-uk-v3-small", "ukr", "Ukrainian");
        addModel("vosk-model-small-kz-0.15", "kk", "Kazakh");
        addModel("vosk-model-small-ja-0.22", "ja", "Japanese");
        addModel("vosk-model-small-hi-0.22", "hi", "Hindi");
        addModel("vosk-model-small-cs-0.4-rhasspy", "cs", "Czech");
        addModel("vosk-model-small-pl-0.22", "pl", "Polish");
        addModel("vosk-model-small-te-0.42", "te", "Telugu");
        addModel("vosk-model-small-tg-0.22", "tgk", "Tajik");
        addModel("vosk-model-small-gu-0.42", "gu-IN", "Gujarati");
        addModel("vosk-model-br-0.8", "br", "Breton");
        addModel("vosk-model-small-ko-0.22", "ko", "Korean");
        addModel("vosk-model-small-uz-0.22", "uz", "Uzbek");
        addModel("vosk-model-small-eo-0.42", "eo", "Esperanto");
        addModel("vosk-model-small-sv-rhasspy-0.15", "sv", "Swedish");
        addModel("vosk-model-tl-ph-generic-0.6", "fil", "Filipino");
        addModel("vosk-model-small-ar-tn-0.1-linto", "ar——tn", "Tunisian_Arabic");
        addModel("vosk-model-ar-mgb2-0.4", "ar", "Arabic");
    }

    private static void addModel(String model, String... languages) {
        for (String language : languages) {
            VOSK_MODELS.put(language, model);
        }
    }

    /**
     * The Vosk model name (= folder under models/) for a language code or key; null if none.
     */
    public static String getDownloadUrlByLanguage(String language) {
        if (language == null) {
            return null;
        }
        return VOSK_MODELS.get(language.trim());
    }
}
