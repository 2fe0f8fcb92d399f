package app.translation.googletranslator9;

/**
 * Retrofit service of google-translator9.p.rapidapi.com, bound in TranslationServices; no engine of the app calls it.
 */
public interface GoogleTranslator9Api {
}
