package app.translation.texttranslator4;

/**
 * Retrofit service of text-translator4.p.rapidapi.com, bound in TranslationServices; no engine of the app calls it.
 */
public interface TextTranslator4Api {
}
