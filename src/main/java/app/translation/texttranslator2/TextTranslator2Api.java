package app.translation.texttranslator2;

/**
 * Retrofit service of text-translator2.p.rapidapi.com, bound in TranslationServices; no engine of the app calls it.
 */
public interface TextTranslator2Api {
}
