package app.translation.server;

/**
 * Retrofit service of the app's own translation server, bound in TranslationServices; no engine of the app calls it.
 */
public interface ServerTranslateApi {
}
