package app.translation.googlev21;

/**
 * Retrofit service of google-translate-v21.p.rapidapi.com, bound in TranslationServices; no engine of the app calls it.
 */
public interface GoogleTranslateV21Api {
}
