package com.mg.translation.language;

public class LanguageVO {
    public LanguageVO(String key, int nameResId, String code) {}
    public LanguageVO(String key, int nameResId, String code, String a, int b) {}
    public LanguageVO(String key, int nameResId, String code, int type) {}
    public LanguageVO(String key, int nameResId, String code, boolean b) {}
    public LanguageVO(String title) {}
}
