package app.translation.microsoft;

/**
 * Retrofit service of api.cognitive.microsofttranslator.com, bound in TranslationServices; no engine of the app calls it.
 */
public interface MicrosoftTranslateApi {
}
