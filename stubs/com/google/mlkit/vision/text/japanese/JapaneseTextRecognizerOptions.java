package com.google.mlkit.vision.text.japanese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

/**
 * Stand-in for ML Kit's Japanese text recognizer options: tesseract reads with "jpn+eng".
 */
public class JapaneseTextRecognizerOptions implements TextRecognizerOptionsInterface {

    private JapaneseTextRecognizerOptions() {
    }

    public static class Builder {
        public JapaneseTextRecognizerOptions build() {
            return new JapaneseTextRecognizerOptions();
        }
    }

    @Override
    public String getTesseractLanguage() {
        return "jpn+eng";
    }
}
