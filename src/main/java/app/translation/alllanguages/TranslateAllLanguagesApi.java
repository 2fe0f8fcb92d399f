package app.translation.alllanguages;

/**
 * Retrofit service of translate-all-languages.p.rapidapi.com, bound in TranslationServices; no engine of the app calls it.
 */
public interface TranslateAllLanguagesApi {
}
