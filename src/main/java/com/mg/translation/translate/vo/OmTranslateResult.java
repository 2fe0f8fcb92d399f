package com.mg.translation.translate.vo;

/** Answer of the RapidAPI GET translate/ service; no engine of the app reads it. */
public class OmTranslateResult {
}
