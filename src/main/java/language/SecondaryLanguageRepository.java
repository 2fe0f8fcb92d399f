/*
 * Supplies a second, shorter language table with the same shape and lookup rules as
 * LanguageRepository: one shared instance, a list built on first access, and code-to-position
 * lookups with an optional fallback to position 0. Its entries, order and some codes differ from
 * the primary table, including Latin and Tagalog entries and the codes he, id and no, so a
 * position from one table does not identify the same language in the other.
 */
package language;

import android.content.Context;

import com.mg.translation.R;
import com.mg.translation.language.LanguageVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The database of different languages' names
 */
public class SecondaryLanguageRepository {

    /**
     * Single shared instance, created by the first getInstance call and kept from then on.
     */
    private static SecondaryLanguageRepository instance;

    /**
     * Context from the first getInstance call; later callers' contexts are not stored.
     */
    private final Context context;

    /**
     * Null until getLanguages first runs loadLanguages.
     */
    private List<LanguageVO> languages;

    private SecondaryLanguageRepository(Context context) {
        this.context = context;
    }

    /**
     * Creates the instance on the first call only; the context from that call is the one kept.
     */
    public static SecondaryLanguageRepository getInstance(Context context) {
        if (SecondaryLanguageRepository.instance == null) {
            SecondaryLanguageRepository.instance = new SecondaryLanguageRepository(context);
        }
        return SecondaryLanguageRepository.instance;
    }

    /**
     * Fills a fresh list whose insertion order defines the positions returned by indexOfLanguage;
     * Afrikaans at position 0 is the default entry.
     */
    private void loadLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageVO("Afrikaans", R.string.language_Afrikaans, "af"));
        languages.add(new LanguageVO("Albanian", R.string.language_Albanian, "sq"));
        languages.add(new LanguageVO("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new LanguageVO("Bengali", R.string.language_Bengali, "bn"));
        languages.add(new LanguageVO("Bosnian", R.string.language_Bosnian, "bs"));
        languages.add(new LanguageVO("Bulgaria", R.string.language_Bulgarian, "bg"));
        languages.add(new LanguageVO("Catalan", R.string.language_Catalan, "ca"));
        languages.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh-CN"));
        languages.add(new LanguageVO("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TW"));
        languages.add(new LanguageVO("Croatian", R.string.language_Croatian, "hr"));
        languages.add(new LanguageVO("Czech", R.string.language_Czech, "cs"));
        languages.add(new LanguageVO("Danish", R.string.language_Danish, "da"));
        languages.add(new LanguageVO("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new LanguageVO("English", R.string.language_English, "en"));
        languages.add(new LanguageVO("Estonian", R.string.language_Estonian, "et"));
        languages.add(new LanguageVO("Filipino", R.string.language_Filipino, "fil"));
        languages.add(new LanguageVO("Finnish", R.string.language_Finnish, "fi"));
        languages.add(new LanguageVO("French", R.string.language_French, "fr"));
        languages.add(new LanguageVO("German", R.string.language_German, "de"));
        languages.add(new LanguageVO("Greek", R.string.language_Greek, "el"));
        languages.add(new LanguageVO("Gujarati", R.string.language_Gujarati, "gu"));
        // he here and id below are the current ISO 639 codes for Hebrew and Indonesian, unlike iw
        // and in in LanguageRepository.
        languages.add(new LanguageVO("Hebrew", R.string.language_Hebrew, "he"));
        languages.add(new LanguageVO("Hindi", R.string.language_Hindi, "hi"));
        languages.add(new LanguageVO("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new LanguageVO("Icelandic", R.string.language_Icelandic, "is"));
        languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian, "id"));
        languages.add(new LanguageVO("Italian", R.string.language_Italian, "it"));
        languages.add(new LanguageVO("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new LanguageVO("Javanese", R.string.language_Javanese, "jv"));
        languages.add(new LanguageVO("Kannada", R.string.language_Kannada, "kn"));
        languages.add(new LanguageVO("Khmer", R.string.language_Khmer, "km"));
        languages.add(new LanguageVO("Korean", R.string.language_Korean, "ko"));
        languages.add(new LanguageVO("Latin", R.string.language_Latin, "la"));
        languages.add(new LanguageVO("Latvian", R.string.language_Latvian, "lv"));
        languages.add(new LanguageVO("Malay", R.string.language_Malay, "ms"));
        languages.add(new LanguageVO("Malayalam", R.string.language_Malayalam, "ml"));
        languages.add(new LanguageVO("Marathi", R.string.language_Marathi, "mr"));
        languages.add(new LanguageVO("Burmese", R.string.language_Burmese, "my"));
        languages.add(new LanguageVO("Nepali", R.string.language_Nepali, "ne"));
        // no here, versus nb for Norwegian in LanguageRepository.
        languages.add(new LanguageVO("Norwegian", R.string.language_Norwegian, "no"));
        languages.add(new LanguageVO("Polish", R.string.language_Polish, "pl"));
        languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new LanguageVO("Romanian", R.string.language_Romanian, "ro"));
        languages.add(new LanguageVO("Russian", R.string.language_Russian, "ru"));
        languages.add(new LanguageVO("Serbian", R.string.language_Serbian, "sr"));
        languages.add(new LanguageVO("Sinhala", R.string.language_Sinhala, "si"));
        languages.add(new LanguageVO("Slovak", R.string.language_Slovak, "sk"));
        languages.add(new LanguageVO("Spanish", R.string.language_Spanish, "es"));
        languages.add(new LanguageVO("Sundanese", R.string.language_Sundanese, "su"));
        languages.add(new LanguageVO("Swahili", R.string.language_Swahili, "sw"));
        languages.add(new LanguageVO("Swedish", R.string.language_Swedish, "sv"));
        languages.add(new LanguageVO("Tagalog", R.string.language_Tagalog, "tl"));
        languages.add(new LanguageVO("Tamil", R.string.language_Tamil, "ta"));
        languages.add(new LanguageVO("Telugu", R.string.language_Telugu, "te"));
        languages.add(new LanguageVO("Thai", R.string.language_Thai, "th"));
        languages.add(new LanguageVO("Turkish", R.string.language_Turkish, "tr"));
        languages.add(new LanguageVO("Ukrainian", R.string.language_Ukrainian, "uk"));
        languages.add(new LanguageVO("Urdu", R.string.language_Urdu, "ur"));
        languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese, "vi"));
    }

    /**
     * Same rules as LanguageRepository.indexOfLanguage: -1 on a miss, and 0 on a miss or an empty
     * table when returnDefault is true; matching depends on LanguageVO equality, with codeIso in
     * the probe's first argument. Example: returnDefault true with no match returns 0, the
     * Afrikaans entry.
     */
    public int indexOfLanguage(String codeIso, boolean returnDefault) {
        int ret = -1;
        if (getLanguages() == null || getLanguages().isEmpty()) {
            if (returnDefault) {
                ret = 0;
            }
            return ret;
        }
        LanguageVO languageVO = new LanguageVO(codeIso, 0, "");
        ret = getLanguages().indexOf(languageVO);
        if (returnDefault && ret == -1) {
            return 0;
        }
        return ret;
    }

    public LanguageVO getLanguage(String codeIso, boolean returnDefault) {
        // Guards the empty case, where indexOfLanguage with returnDefault true would return 0 and
        // get(0) would throw.
        if (getLanguages() == null || getLanguages().isEmpty()) {
            return null;
        }

        int index = indexOfLanguage(codeIso, returnDefault);
        return index == -1 ? null : getLanguages().get(index);
    }

    /**
     * Builds the table on first call and returns the internal list itself, not a copy.
     */
    public List<LanguageVO> getLanguages() {
        if (languages == null) {
            loadLanguages();
        }
        return languages;
    }
}
