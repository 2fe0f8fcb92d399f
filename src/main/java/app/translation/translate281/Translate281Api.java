package app.translation.translate281;

/**
 * Retrofit service of translate281.p.rapidapi.com, bound in TranslationServices; no engine of the app calls it.
 */
public interface Translate281Api {
}
