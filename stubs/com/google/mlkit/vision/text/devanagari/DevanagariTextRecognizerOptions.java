package com.google.mlkit.vision.text.devanagari;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

/**
 * Stand-in for ML Kit's Devanagari text recognizer options: tesseract reads with "hin+eng".
 */
public class DevanagariTextRecognizerOptions implements TextRecognizerOptionsInterface {

    private DevanagariTextRecognizerOptions() {
    }

    public static class Builder {
        public DevanagariTextRecognizerOptions build() {
            return new DevanagariTextRecognizerOptions();
        }
    }

    @Override
    public String getTesseractLanguage() {
        return "hin+eng";
    }
}
