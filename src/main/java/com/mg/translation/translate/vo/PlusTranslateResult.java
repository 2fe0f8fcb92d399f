/*
 * Parsed reply of a translation service: a status code and a nested object carrying the translated
 * text.
 */
package com.mg.translation.translate.vo;

/** Answer of TranslatePlus: code 0 and the translation. */
public class PlusTranslateResult {
    private int code;
    private Translations translations;

    public int getCode() {
        return code;
    }

    /**
     * Null when the reply has no translations object.
     */
    public Translations getTranslations() {
        return translations;
    }

    public static class Translations {
        private String translation;

        public String getTranslation() {
            return translation;
        }
    }
}
