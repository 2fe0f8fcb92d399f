package app.translation.mymemory;

/**
 * Retrofit service of api.mymemory.translated.net, bound in TranslationServices; no engine of the app calls it.
 */
public interface MyMemoryApi {
}
