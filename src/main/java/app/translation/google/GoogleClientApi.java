package app.translation.google;

/**
 * Retrofit service of clients5.google.com, bound in TranslationServices; no engine of the app calls it.
 */
public interface GoogleClientApi {
}
