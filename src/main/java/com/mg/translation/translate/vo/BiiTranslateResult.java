package com.mg.translation.translate.vo;

/** Answer of google-translate-text on RapidAPI; no engine of the app reads it. */
public class BiiTranslateResult {
}
