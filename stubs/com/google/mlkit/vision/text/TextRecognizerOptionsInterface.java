package com.google.mlkit.vision.text;

/**
 * Stand-in for ML Kit's recognizer options: each script's options name the tesseract language
 * the stand-in recognizer reads with.
 */
public interface TextRecognizerOptionsInterface {
    String getTesseractLanguage();
}
