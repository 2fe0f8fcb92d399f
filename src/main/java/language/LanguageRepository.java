/*
 * Supplies a fixed, lazily built table of languages behind one shared instance, each entry pairing
 * an English name, a string resource for display and a language code. getInstance creates that
 * instance on first use, and getLanguages fills the list on its first call and then returns the
 * same list. indexOfLanguage turns a code into a position by building a probe value and asking the
 * list for its index, optionally falling back to position 0, and getLanguage maps that position
 * back to an entry or null. Positions follow the insertion order in loadLanguages, so that order
 * is part of what callers rely on.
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
public class LanguageRepository {

    /**
     * Single shared instance, created by the first getInstance call and kept for the life of the
     * process.
     */
    private static LanguageRepository instance;

    /**
     * Context from the first getInstance call; contexts passed on later calls are ignored because
     * the instance already exists by then.
     */
    private final Context context;

    /**
     * Null until getLanguages triggers loadLanguages; afterwards holds the table that every lookup
     * reads.
     */
    private List<LanguageVO> languages;

    private LanguageRepository(Context context) {
        this.context = context;
    }

    /**
     * Returns the shared instance, building it only when none exists yet, so only the first
     * caller's context is stored.
     */
    public static LanguageRepository getInstance(Context context) {
        if (LanguageRepository.instance == null) {
            LanguageRepository.instance = new LanguageRepository(context);
        }
        return LanguageRepository.instance;
    }

    /**
     * Builds the table in a fresh ArrayList, replacing any earlier list. Entry order fixes the
     * indices that indexOfLanguage reports, and the first entry is what a default lookup returns,
     * so inserting or reordering lines shifts every later index.
     */
    private void loadLanguages() {
        languages = new ArrayList<>();
        // Position 0: indexOfLanguage and getLanguage fall back to this entry when returnDefault
        // is true and no match is found.
        languages.add(new LanguageVO("Bulgaria", R.string.language_Bulgarian, "bg"));
        languages.add(new LanguageVO("Malagasy", R.string.language_Malagasy, "mg"));
        languages.add(new LanguageVO("Marathi",R.string.language_Marathi, "mr"));
        languages.add(new LanguageVO("Maithili", R.string.language_Maithili, "mai"));
        languages.add(new LanguageVO("Croatian", R.string.language_Croatian, "hr"));
        languages.add(new LanguageVO("Korean", R.string.language_Korean, "ko"));
        languages.add(new LanguageVO("Assamese", R.string.language_Assamese, "as"));
        languages.add(new LanguageVO("Russian", R.string.language_Russian, "ru"));
        // Chinese variants are told apart by region-qualified tags, and three-letter codes such as
        // mai, doi and fil also appear, so codes in this table do not all have two letters.
        languages.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh-CN"));
        languages.add(new LanguageVO("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TW"));
        languages.add(new LanguageVO("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new LanguageVO("Swahili", R.string.language_Swahili, "sw"));
        languages.add(new LanguageVO("Sindhi", R.string.language_Sindhi, "sd"));
        languages.add(new LanguageVO("Kashmiri", R.string.language_Kashmiri, "ks"));
        languages.add(new LanguageVO("Thai", R.string.language_Thai, "th"));
        languages.add(new LanguageVO("Dogri", R.string.language_Dogri, "doi"));
        languages.add(new LanguageVO("Urdu", R.string.language_Urdu, "ur"));
        // nb is used for Norwegian here, whereas SecondaryLanguageRepository uses no.
        languages.add(new LanguageVO("Norwegian", R.string.language_Norwegian, "nb"));
        languages.add(new LanguageVO("Danish", R.string.language_Danish, "da"));
        languages.add(new LanguageVO("Turkish", R.string.language_Turkish, "tr"));
        languages.add(new LanguageVO("Estonian", R.string.language_Estonian, "et"));
        languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese, "vi"));
        languages.add(new LanguageVO("English", R.string.language_English, "en"));
        languages.add(new LanguageVO("Albanian", R.string.language_Albanian, "sq"));
        languages.add(new LanguageVO("Swedish", R.string.language_Swedish, "sv"));
        languages.add(new LanguageVO("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new LanguageVO("Serbian", R.string.language_Serbian, "sr"));
        languages.add(new LanguageVO("Sundanese", R.string.language_Sundanese, "su"));
        languages.add(new LanguageVO("Bengali", R.string.language_Bengali, "bn"));
        languages.add(new LanguageVO("Bosnian", R.string.language_Bosnian, "bs"));
        languages.add(new LanguageVO("Meiteilon", R.string.language_Meiteilon, "mni"));
        languages.add(new LanguageVO("Gujarati", R.string.language_Gujarati, "gu"));
        languages.add(new LanguageVO("Kannada", R.string.language_Kannada, "kn"));
        languages.add(new LanguageVO("Greek", R.string.language_Greek, "el"));
        languages.add(new LanguageVO("Hindi", R.string.language_Hindi, "hi"));
        // Uses iw, an older ISO 639 code for Hebrew; likewise in for Indonesian and ji for Yiddish
        // below, while SecondaryLanguageRepository uses he and id.
        languages.add(new LanguageVO("Hebrew", R.string.language_Hebrew, "iw"));
        languages.add(new LanguageVO("Finnish", R.string.language_Finnish, "fi"));
        languages.add(new LanguageVO("Khmer", R.string.language_Khmer, "km"));
        languages.add(new LanguageVO("French", R.string.language_French, "fr"));
        languages.add(new LanguageVO("Ukrainian", R.string.language_Ukrainian, "uk"));
        languages.add(new LanguageVO("Punjabi", R.string.language_Punjabi, "pa"));
        languages.add(new LanguageVO("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new LanguageVO("Latvian", R.string.language_Latvian, "lv"));
        languages.add(new LanguageVO("Malayalam", R.string.language_Malayalam, "ml"));
        languages.add(new LanguageVO("German", R.string.language_German, "de"));
        languages.add(new LanguageVO("Sinhala", R.string.language_Sinhala, "si"));
        languages.add(new LanguageVO("Czech", R.string.language_Czech, "cs"));
        languages.add(new LanguageVO("Icelandic", R.string.language_Icelandic, "is"));
        languages.add(new LanguageVO("Polish", R.string.language_Polish, "pl"));
        languages.add(new LanguageVO("Catalan", R.string.language_Catalan, "ca"));
        languages.add(new LanguageVO("Slovak", R.string.language_Slovak, "sk"));
        languages.add(new LanguageVO("Italian", R.string.language_Italian, "it"));
        languages.add(new LanguageVO("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new LanguageVO("Filipino", R.string.language_Filipino, "fil"));
        languages.add(new LanguageVO("Lithuanian", R.string.language_Lithuanian, "lt"));
        languages.add(new LanguageVO("Nepali", R.string.language_Nepali, "ne"));
        languages.add(new LanguageVO("Malay", R.string.language_Malay, "ms"));
        languages.add(new LanguageVO("Spanish", R.string.language_Spanish, "es"));
        languages.add(new LanguageVO("Tamil", R.string.language_Tamil, "ta"));
        languages.add(new LanguageVO("Welsh", R.string.language_Welsh, "cy"));
        languages.add(new LanguageVO("Oriya", R.string.language_Oriya, "or"));
        languages.add(new LanguageVO("Sanskrit", R.string.language_Sanskrit, "sa"));
        languages.add(new LanguageVO("Konkani", R.string.language_Konkani, "kok"));
        languages.add(new LanguageVO("Javanese", R.string.language_Javanese, "jv"));
        languages.add(new LanguageVO("Slovenian", R.string.language_Slovenian, "sl"));
        languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian, "in"));
        languages.add(new LanguageVO("Telugu", R.string.language_Telugu, "te"));
        languages.add(new LanguageVO("Romanian", R.string.language_Romanian, "ro"));
        languages.add(new LanguageVO("Zulu", R.string.language_Zulu, "zu"));
        languages.add(new LanguageVO("Akan", R.string.language_Akan, "ak"));
        languages.add(new LanguageVO("Tajik", R.string.language_Tajik, "tg"));
        languages.add(new LanguageVO("Afrikaans", R.string.language_Afrikaans, "af"));
        languages.add(new LanguageVO("Bambara", R.string.language_Bambara, "bm"));
        languages.add(new LanguageVO("Lower_Sorbian", R.string.language_Lower_Sorbian, "dsb"));
        languages.add(new LanguageVO("Songhai", R.string.language_Songhai, "khq"));
        languages.add(new LanguageVO("Kurdish", R.string.language_Kurdish, "ku"));
        languages.add(new LanguageVO("Yiddish", R.string.language_Yiddish, "ji"));
        languages.add(new LanguageVO("Luganda", R.string.language_Luganda, "lg"));
        languages.add(new LanguageVO("Fulani", R.string.language_Fulani, "ff"));
        languages.add(new LanguageVO("Mongolian ", R.string.language_Mongolian, "mn"));
        languages.add(new LanguageVO("Basque ", R.string.language_Basque, "eu"));
        languages.add(new LanguageVO("Wolof", R.string.language_Wolof, "wo"));
        languages.add(new LanguageVO("Somali", R.string.language_Somali, "so"));
        languages.add(new LanguageVO("Azerbaijani", R.string.language_Azerbaijani, "az"));
        languages.add(new LanguageVO("Persian", R.string.language_Persian, "fa"));
        languages.add(new LanguageVO("Uyghur", R.string.language_Uyghur, "ug"));
        languages.add(new LanguageVO("Kazakh", R.string.language_Kazakh, "kk"));
        languages.add(new LanguageVO("Turkmen", R.string.language_Turkmen, "tk"));
        languages.add(new LanguageVO("Armenian", R.string.language_Armenian, "hy"));
        languages.add(new LanguageVO("Maori", R.string.language_Maori, "mi"));
        languages.add(new LanguageVO("Maltese", R.string.language_Maltese, "mt"));
        languages.add(new LanguageVO("Luxembourgish", R.string.language_Luxembourgish, "lb"));
        languages.add(new LanguageVO("Esperanto ", R.string.language_Esperanto, "eo"));
        languages.add(new LanguageVO("Ewe", R.string.language_Ewe, "ee"));
        languages.add(new LanguageVO("Burmese", R.string.language_Burmese, "my"));
        languages.add(new LanguageVO("Georgian", R.string.language_Georgian, "ka"));
        languages.add(new LanguageVO("Uzbek ", R.string.language_Uzbek, "uz"));
        languages.add(new LanguageVO("Greenlandic", R.string.language_Greenlandic, "kl"));
        languages.add(new LanguageVO("Cherokee", R.string.language_Cherokee, "chr"));
        languages.add(new LanguageVO("Tatar", R.string.language_Tatar, "tt"));
        languages.add(new LanguageVO("Lingala", R.string.language_Lingala, "ln"));
        languages.add(new LanguageVO("Galician", R.string.language_Galician, "gl"));
        languages.add(new LanguageVO("Friuli", R.string.language_Friuli, "fur"));
        languages.add(new LanguageVO("Oromo", R.string.language_Oromo, "om"));
        languages.add(new LanguageVO("irish", R.string.language_Irish, "ga"));
        languages.add(new LanguageVO("Quechua", R.string.language_Quechua, "qu"));
        languages.add(new LanguageVO("Sardinian", R.string.language_Sardinian, "sc"));
        languages.add(new LanguageVO("Pashto", R.string.language_Pashto, "ps"));
        languages.add(new LanguageVO("Shona", R.string.language_Shona, "sn"));
        languages.add(new LanguageVO("Belarusian", R.string.language_Belarusian, "be"));
        languages.add(new LanguageVO("Bhojpuri", R.string.language_Bhojpuri, "bho"));
        languages.add(new LanguageVO("Faroese", R.string.language_Faroese, "fo"));
        languages.add(new LanguageVO("Mauritian_Creole", R.string.language_Mauritian_Creole, "mfe"));
        languages.add(new LanguageVO("Cebuano", R.string.language_Cebuano, "ceb"));
        languages.add(new LanguageVO("Hausa", R.string.language_Hausa, "ha"));
        languages.add(new LanguageVO("Macedonian", R.string.language_Macedonian, "mk"));
        languages.add(new LanguageVO("Frisian", R.string.language_Frisian, "fy"));
        languages.add(new LanguageVO("Romansh", R.string.language_Romansh, "rm"));
        languages.add(new LanguageVO("Hawaiian", R.string.language_Hawaiian, "haw"));
        languages.add(new LanguageVO("Sango", R.string.language_Sango, "sg"));
        languages.add(new LanguageVO("Lao", R.string.language_Lao, "lo"));
        languages.add(new LanguageVO("Kyrgyz", R.string.language_Kyrgyz, "ky"));
        languages.add(new LanguageVO("Ossetian", R.string.language_Ossetian, "os"));
        languages.add(new LanguageVO("Bumba", R.string.language_Bumba, "bem"));
        languages.add(new LanguageVO("Igbo", R.string.language_Igbo, "ig"));
        languages.add(new LanguageVO("Xhosa", R.string.language_Xhosa, "xh"));
        languages.add(new LanguageVO("Gaelic", R.string.language_Gaelic, "gd"));
        languages.add(new LanguageVO("Amharic", R.string.language_Amharic, "am"));
        languages.add(new LanguageVO("Kinyarwanda", R.string.language_Kinyarwanda, "rw"));
        languages.add(new LanguageVO("Yoruba", R.string.language_Yoruba, "yo"));
        languages.add(new LanguageVO("Tigrinya", R.string.language_Tigrinya, "ti"));
    }

    /**
     * Returns the list position of the entry equal to a probe built from codeIso, or -1 when none
     * matches; with returnDefault true, both a miss and an empty table yield 0. Example: with no
     * match, returnDefault false gives -1, and returnDefault true gives 0, the Bulgaria entry.
     */
    public int indexOfLanguage(String codeIso, boolean returnDefault) {
        int ret = -1;
        if (getLanguages() == null || getLanguages().isEmpty()) {
            if (returnDefault) {
                ret = 0;
            }
            return ret;
        }
        // The probe carries codeIso in the first constructor argument, with resource id 0 and an
        // empty third argument; List.indexOf compares it to each entry with equals, so whether a
        // match is found depends on which fields LanguageVO equality uses.
        LanguageVO languageVO = new LanguageVO(codeIso, 0, "");
        ret = getLanguages().indexOf(languageVO);
        // The fallback applies only after a real search misses; an existing match at any index is
        // returned unchanged.
        if (returnDefault && ret == -1) {
            return 0;
        }
        return ret;
    }

    /**
     * Resolves codeIso to an entry through indexOfLanguage, returning null on a miss when
     * returnDefault is false.
     */
    public LanguageVO getLanguage(String codeIso, boolean returnDefault) {
        // Checked before indexing because indexOfLanguage returns 0 for an empty table when
        // returnDefault is true, and get(0) on an empty list would throw
        // IndexOutOfBoundsException.
        if (getLanguages() == null || getLanguages().isEmpty()) {
            return null;
        }

        int index = indexOfLanguage(codeIso, returnDefault);
        return index == -1 ? null : getLanguages().get(index);
    }

    /**
     * Loads the table on first call, so every lookup goes through this method rather than the
     * field; it returns the internal list itself, so changes a caller makes to it affect later
     * lookups.
     */
    public List<LanguageVO> getLanguages() {
        if (languages == null) {
            loadLanguages();
        }
        return languages;
    }
}
