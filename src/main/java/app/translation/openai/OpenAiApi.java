package app.translation.openai;

/**
 * Retrofit service of api.openai.com, bound in TranslationServices; no engine of the app calls it.
 */
public interface OpenAiApi {
}
