package app.translation.google;

/**
 * Retrofit service of translation.googleapis.com, bound in TranslationServices; no engine of the app calls it.
 */
public interface GoogleTranslationApi {
}
