package com.mg.translation.language;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * One language entry of an engine's language list, or a section header row of a language list.
 * Two entries are equal when their keys are equal, so lists are searched with
 * {@code indexOf(new LanguageVO(key, 0, ""))}.
 * <p>
 * Members (one name each):
 * <ul>
 * <li>{@link #getKey()}: the English name that identifies the language ("English", "Traditional_Chinese",
 * "Saudi Arabia (Arabic)"); it is what the settings store.</li>
 * <li>{@link #getNameResId()}: string resource of the name shown to the user.</li>
 * <li>{@link #getCode()}: the code the engine sends for this language ("en", "zh-CHS", ...);
 * {@link #getSpeechCode()} gives it for an entry of a speech engine's list.</li>
 * <li>{@link #getMappingKey()}: for a regional entry, the key of its base language ("Arabic"); null otherwise.</li>
 * <li>{@link #getAliasResId()}: for a regional entry, the string resource of its country; 0 otherwise.</li>
 * <li>{@link #getType()}: engine-specific type (2 = auto detect, 4/2 = hand over to another speech
 * engine, 8/9 = another OCR engine); 0 when not set.</li>
 * <li>{@link #isDownloaded()}: whether the language's model is on the device.</li>
 * <li>{@link #getSectionTitle()}: the text of a header row; null for a language.</li>
 * <li>{@link #getEnglishName()}, {@link #getPinyin()}: search texts filled in lazily by the search boxes.</li>
 * </ul>
 */
public class LanguageVO implements Cloneable {

    private String key;
    private int nameResId;
    private String code;
    private String mappingKey;
    private int aliasResId;
    private int type;
    private boolean downloaded;
    private String sectionTitle;
    private String englishName;
    private String pinyin;

    public LanguageVO(String key, int nameResId, String code) {
        this.key = key;
        this.nameResId = nameResId;
        this.code = code;
    }

    /**
     * A regional entry: mappingKey is the key of the base language, aliasResId names the country.
     */
    public LanguageVO(String key, int nameResId, String code, String mappingKey, int aliasResId) {
        this(key, nameResId, code);
        this.mappingKey = mappingKey;
        this.aliasResId = aliasResId;
    }

    public LanguageVO(String key, int nameResId, String code, int type) {
        this(key, nameResId, code);
        this.type = type;
    }

    public LanguageVO(String key, int nameResId, String code, boolean downloaded) {
        this(key, nameResId, code);
        this.downloaded = downloaded;
    }

    /**
     * A header row of a language list.
     */
    public LanguageVO(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public String getKey() {
        return key;
    }

    public int getNameResId() {
        return nameResId;
    }

    public String getCode() {
        return code;
    }

    public String getSpeechCode() {
        return code;
    }

    public String getMappingKey() {
        return mappingKey;
    }

    public int getAliasResId() {
        return aliasResId;
    }

    public int getType() {
        return type;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LanguageVO)) return false;
        return Objects.equals(key, ((LanguageVO) o).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }

    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
