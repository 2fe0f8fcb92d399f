package app.translation.google113;

/**
 * Retrofit service of google-translate113.p.rapidapi.com, bound in TranslationServices; no engine of the app calls it.
 */
public interface GoogleTranslate113Api {
}
