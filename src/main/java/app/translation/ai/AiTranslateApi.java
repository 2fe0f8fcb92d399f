package app.translation.ai;

/**
 * Retrofit service of ai-translate.p.rapidapi.com, bound in TranslationServices; no engine of the app calls it.
 */
public interface AiTranslateApi {
}
