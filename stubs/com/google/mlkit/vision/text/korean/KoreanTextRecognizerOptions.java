package com.google.mlkit.vision.text.korean;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

/**
 * Stand-in for ML Kit's Korean text recognizer options: tesseract reads with "kor+eng".
 */
public class KoreanTextRecognizerOptions implements TextRecognizerOptionsInterface {

    private KoreanTextRecognizerOptions() {
    }

    public static class Builder {
        public KoreanTextRecognizerOptions build() {
            return new KoreanTextRecognizerOptions();
        }
    }

    @Override
    public String getTesseractLanguage() {
        return "kor+eng";
    }
}
