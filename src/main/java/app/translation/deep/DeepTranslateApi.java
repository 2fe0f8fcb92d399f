package app.translation.deep;

/**
 * Retrofit service of deep-translate1.p.rapidapi.com, bound in TranslationServices; no engine of the app calls it.
 */
public interface DeepTranslateApi {
}
