package app.translation.nlp;

/**
 * Retrofit service of nlp-translation.p.rapidapi.com, bound in TranslationServices; no engine of the app calls it.
 */
public interface NlpTranslationApi {
}
