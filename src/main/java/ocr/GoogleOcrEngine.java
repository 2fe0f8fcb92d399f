/*
 * Runs ML Kit text recognition on a bitmap and turns the detected text blocks into OcrResultVO
 * entries, plus one newline-joined string, delivered through an OcrCallback. recognize builds a
 * script-specific TextRecognizer on demand through initRecognizer, and rebuilds it whenever the
 * source language differs from the one it was built for. If no recognizer can be built, or ML Kit
 * fails, the request goes to the parent's recognizeDelegated instead. AppHelper2 settings pick how
 * text is grouped: comic mode merges neighbouring vertical blocks, duanluo mode gives one entry
 * per block, and otherwise there is one entry per line. The results list is a field reused across
 * calls, and close releases the recognizer so the next call rebuilds it.
 */
package ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions;
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions;
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.mg.base.AppHelper2;
import com.mg.base.Logger;
import com.mg.translation.R;
import com.mg.translation.error.ErrorReporter;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.MlKitAvailability;
import com.mg.translation.utils.TextBlockComparator;
import com.mg.translation.utils.TranslatorSelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Google ML Kit OCR 引擎实现
 */
public class GoogleOcrEngine extends DefaultOcrEngine {

    /**
     * Null until the first recognize, after close, or after a failed initRecognizer; recognize
     * treats null as "build one now" and, if that still fails, as "fall back to
     * recognizeDelegated".
     */
    private TextRecognizer recognizer;

    /**
     * Created on the first successful recognition and cleared at the start of every later one. The
     * same list object is handed to the callback each time, so a caller that keeps it will see it
     * emptied and refilled by the next successful run.
     */
    private List<OcrResultVO> results;

    /**
     * Source language name the current recognizer was requested for; recognize compares the
     * incoming sourceLang against it to decide whether to rebuild.
     */
    private String language;

    private final Context context;

    /**
     * Stays null until getSupportLanguage first asks for it, then holds the list built by
     * initLanguages.
     */
    private List<LanguageVO> languages;

    public GoogleOcrEngine(Context context) {
        this.context = context;
    }

    /**
     * Fills the supported-language list, starting with the "auto" entry. The first constructor
     * arguments include the names initRecognizer tests ("Chinese", "Traditional_Chinese",
     * "Japanese", "Korean", "Hindi", "Nepali", "Marathi"). Any other name gets the Latin
     * recognizer.
     */
    private void initLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageVO("Auto", R.string.language_Auto_Identify, "auto", 2));
        languages.add(new LanguageVO("English", R.string.language_English, "en"));
        languages.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh"));
        languages.add(new LanguageVO("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new LanguageVO("Korean", R.string.language_Korean, "ko"));
        languages.add(new LanguageVO("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new LanguageVO("Estonian", R.string.language_Estonian, "et"));
        languages.add(new LanguageVO("Czech", R.string.language_Czech, "cs"));
        languages.add(new LanguageVO("Danish", R.string.language_Danish, "da"));
        languages.add(new LanguageVO("Filipino", R.string.language_Filipino, "fil"));
        languages.add(new LanguageVO("Finnish", R.string.language_Finnish, "fi"));
        languages.add(new LanguageVO("French", R.string.language_French, "fr"));
        languages.add(new LanguageVO("German", R.string.language_German, "de"));
        languages.add(new LanguageVO("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new LanguageVO("Croatian", R.string.language_Croatian, "hr"));
        languages.add(new LanguageVO("Hindi", R.string.language_Hindi, "hi"));
        languages.add(new LanguageVO("Nepali", R.string.language_Nepali, "ne"));
        languages.add(new LanguageVO("Marathi", R.string.language_Marathi, "mr"));
        languages.add(new LanguageVO("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-Hant"));
        languages.add(new LanguageVO("Icelandic", R.string.language_Icelandic, "is"));
        languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian, "id"));
        languages.add(new LanguageVO("Italian", R.string.language_Italian, "it"));
        languages.add(new LanguageVO("Latvian", R.string.language_Latvian, "lv"));
        languages.add(new LanguageVO("Lithuanian", R.string.language_Lithuanian, "lt"));
        languages.add(new LanguageVO("Polish", R.string.language_Polish, "pl"));
        languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new LanguageVO("Romanian", R.string.language_Romanian, "ro"));
        languages.add(new LanguageVO("Serbian", R.string.language_Serbian, "sr-Latn"));
        languages.add(new LanguageVO("Slovak", R.string.language_Slovak, "sk"));
        languages.add(new LanguageVO("Spanish", R.string.language_Spanish, "es"));
        languages.add(new LanguageVO("Swedish", R.string.language_Swedish, "sv"));
        languages.add(new LanguageVO("Turkish", R.string.language_Turkish, "tr"));
        languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese, "vi"));

        languages.add(new LanguageVO("Afrikaans", R.string.language_Afrikaans, "af"));
        languages.add(new LanguageVO("Albanian", R.string.language_Albanian, "sq"));
        languages.add(new LanguageVO("Catalan", R.string.language_Catalan, "ca"));
        languages.add(new LanguageVO("Akan", R.string.language_Akan, "ak"));
        languages.add(new LanguageVO("Aymara", R.string.language_Aymara, "ay"));
        languages.add(new LanguageVO("Bambara", R.string.language_Bambara, "bm"));
        languages.add(new LanguageVO("Breton", R.string.language_Breton, "br"));
        languages.add(new LanguageVO("Creek", R.string.language_Creek, "mus"));
        languages.add(new LanguageVO("Ewe", R.string.language_Ewe, "ee"));
        languages.add(new LanguageVO("Faroese", R.string.language_Faroese, "fo"));
        languages.add(new LanguageVO("Luganda", R.string.language_Luganda, "lg"));
        languages.add(new LanguageVO("Guarani", R.string.language_Guarani, "gn"));
        languages.add(new LanguageVO("Hausa", R.string.language_Hausa, "ha"));
        languages.add(new LanguageVO("Hawaiian", R.string.language_Hawaiian, "haw"));
        languages.add(new LanguageVO("Hiligaynon", R.string.language_Hiligaynon, "hil"));
        languages.add(new LanguageVO("Igbo", R.string.language_Igbo, "ig"));
        languages.add(new LanguageVO("Kabyle", R.string.language_Kabyle, "kab"));
        languages.add(new LanguageVO("Kalaallisut", R.string.language_Kalaallisut, "kl"));
        languages.add(new LanguageVO("Kanuri", R.string.language_Kanuri, "kr"));
        languages.add(new LanguageVO("Kinyarwanda", R.string.language_Kinyarwanda, "rw"));
        languages.add(new LanguageVO("Kongo", R.string.language_Kongo, "kg"));
        languages.add(new LanguageVO("Lingala", R.string.language_Lingala, "ln"));
        languages.add(new LanguageVO("Malagasy", R.string.language_Malagasy, "mg"));
        languages.add(new LanguageVO("Manx", R.string.language_Manx, "gv"));
        languages.add(new LanguageVO("Maori", R.string.language_Maori, "mi"));
        languages.add(new LanguageVO("Marshallese", R.string.language_Marshallese, "mh"));
        languages.add(new LanguageVO("Northern_Sotho", R.string.language_Northern_Sotho, "nso"));
        languages.add(new LanguageVO("Nyanja", R.string.language_Nyanja, "ny"));
        languages.add(new LanguageVO("Occitan", R.string.language_Occitan, "oc"));
        languages.add(new LanguageVO("Ojibwa", R.string.language_Ojibwa, "oj"));
        languages.add(new LanguageVO("Pampanga", R.string.language_Pampanga, "pam"));
        languages.add(new LanguageVO("Papiamento", R.string.language_Papiamento, "pap"));
        languages.add(new LanguageVO("Quechua", R.string.language_Quechua, "qu"));
        languages.add(new LanguageVO("Romansh", R.string.language_Romansh, "rm"));
        languages.add(new LanguageVO("Romany", R.string.language_Romany, "rom"));
        languages.add(new LanguageVO("Samoan", R.string.language_Samoan, "sm"));
        languages.add(new LanguageVO("Sango", R.string.language_Sango, "sg"));
        languages.add(new LanguageVO("Scots", R.string.language_Scots, "sco"));
        languages.add(new LanguageVO("Scottish_Gaelic", R.string.language_Scottish_Gaelic, "gd"));
        languages.add(new LanguageVO("Shona", R.string.language_Shona, "sn"));
        languages.add(new LanguageVO("Songhai", R.string.language_Songhai, "son"));
        languages.add(new LanguageVO("Southern_Sotho", R.string.language_Southern_Sotho, "st"));
        languages.add(new LanguageVO("Sundanese", R.string.language_Sundanese, "su"));
        languages.add(new LanguageVO("Tsonga", R.string.language_Tsonga, "ts"));
        languages.add(new LanguageVO("Turkmen", R.string.language_Turkmen, "tk"));
        languages.add(new LanguageVO("Venda", R.string.language_Venda, "ve"));
        languages.add(new LanguageVO("Wolof", R.string.language_Wolof, "wo"));
        languages.add(new LanguageVO("Xhosa", R.string.language_Xhosa, "xh"));
        languages.add(new LanguageVO("Yoruba", R.string.language_Yoruba, "yo"));
        languages.add(new LanguageVO("Zapotec", R.string.language_Zapotec, "zap"));
        languages.add(new LanguageVO("Slovenian", R.string.language_Slovenian, "sl", false));
        languages.add(new LanguageVO("Norwegian", R.string.language_Norwegian, "no", false));
        languages.add(new LanguageVO("Malay", R.string.language_Malay, "ms", false));
        languages.add(new LanguageVO("Western_Frisian", R.string.language_Western_Frisian, "fy"));
    }

    /**
     * Picks the recognizer options by matching the language name exactly: both Chinese names share
     * the Chinese options, and Hindi, Nepali and Marathi share the Devanagari options. Every other
     * value, including "Auto" and null, gets the default Latin options. Every failure path leaves
     * recognizer null and reports an error code, so the caller can tell failure from success by
     * checking the field.
     */
    private void initRecognizer(String language) {
        // Recorded before any check, so the field holds the last requested language even when no
        // recognizer gets built.
        this.language = language;

        // 检查ML Kit可用性
        if (!MlKitAvailability.isMlKitAvailable(context)) {
            Logger.error("ML Kit not available on this device: " + MlKitAvailability.getAbiInfo());
            ErrorReporter.getInstance().report(context, 2006,
                    "ML Kit not available: " + MlKitAvailability.getAbiInfo());
            this.recognizer = null;
            return;
        }

        try {
            // 先关闭旧的识别器
            if (this.recognizer != null) {
                this.recognizer.close();
                this.recognizer = null;
            }

            if ("Chinese".equals(language) || "Traditional_Chinese".equals(language)) {
                this.recognizer = TextRecognition.getClient(
                        new ChineseTextRecognizerOptions.Builder().build()
                );
            } else if ("Japanese".equals(language)) {
                this.recognizer = TextRecognition.getClient(
                        new JapaneseTextRecognizerOptions.Builder().build()
                );
            } else if ("Hindi".equals(language) || "Nepali".equals(language) || "Marathi".equals(language)) {
                this.recognizer = TextRecognition.getClient(
                        new DevanagariTextRecognizerOptions.Builder().build()
                );
            } else if ("Korean".equals(language)) {
                this.recognizer = TextRecognition.getClient(
                        new KoreanTextRecognizerOptions.Builder().build()
                );
            } else {
                // Default to Latin
                this.recognizer = TextRecognition.getClient(
                        TextRecognizerOptions.DEFAULT_OPTIONS
                );
            }

            Logger.error("Google ML Kit TextRecognizer initialized successfully for language: " + language);
        } catch (UnsatisfiedLinkError e) {
            Logger.error("Google ML Kit UnsatisfiedLinkError: " + e.getMessage());
            ErrorReporter.getInstance().report(context, 2003,
                    "ML Kit native library error: " + e.getMessage());
            this.recognizer = null;
        } catch (Exception e) {
            Logger.error("Google ML Kit initialization error: " + e.getMessage());
            ErrorReporter.getInstance().report(context, 2004,
                    "ML Kit init error: " + e.getMessage());
            this.recognizer = null;
        } catch (Throwable e) {
            Logger.error("Google ML Kit critical error: " + e.getMessage());
            ErrorReporter.getInstance().report(context, 2005,
                    "ML Kit critical error: " + e.getMessage());
            this.recognizer = null;
        }
    }

    /**
     * A recognizer is rebuilt only when none exists or the language changed. If none can be built,
     * the whole request is delegated. Otherwise ML Kit runs asynchronously and the callback fires
     * from its listeners.
     */
    @Override
    public void recognize(Bitmap bitmap, String sourceLang, String targetLang, int pos, int totalCount, OcrCallback callback) {
        if (recognizer == null) {
            initRecognizer(sourceLang);
        } else {
            // sourceLang must be non-null once a recognizer exists, because equals is called on it
            // here, outside the try block below.
            if (!sourceLang.equals(language)) {
                initRecognizer(sourceLang);
            }
        }

        // 如果 recognizer 仍然为空，说明初始化失败，使用回退方案
        if (recognizer == null) {
            recognizeDelegated(context, bitmap, sourceLang, targetLang, pos, totalCount, callback);
            return;
        }

        //此时已经开始调用Google代码了
        try {
            // For CJK or Korean source text, lines are joined without separators. Other languages
            // get a space between joined parts.
            boolean noSpace = TranslatorSelector.isCjkOrKoreanLanguage(sourceLang);
            // Rotation 0: the bitmap is handed to ML Kit as already upright.
            InputImage image = InputImage.fromBitmap(bitmap, 0);
            // process is asynchronous, so the surrounding try only catches errors raised while
            // building the image or starting the task. Recognition failures arrive in the failure
            // listener instead.
            recognizer.process(image)
                    .addOnSuccessListener(visionText -> {
                        if (results == null) {
                            results = new ArrayList<>();
                        }
                        results.clear();
                        List<Text.TextBlock> blocks = visionText.getTextBlocks();
                        // When no text is found, the callback still gets hasResult true, with the
                        // empty list and an empty string.
                        if (blocks.isEmpty()) {
                            callback.onResult(results, "", bitmap, true, pos, totalCount, false);
                        } else {
                            boolean xiaoxie = AppHelper2.isXiaoxieLineMode(context);
                            boolean komic = AppHelper2.isComicMode(context);
                            // Comic mode sorts the blocks with TextBlockComparator and tries to
                            // merge each vertical block with vertical blocks that come later in
                            // that order. Non-vertical blocks pass through unchanged.
                            if (komic) {
                                List<Text.TextBlock> list = new ArrayList<>(blocks);
                                Collections.sort(list, new TextBlockComparator());
                                List<Text.TextBlock> hasAdd = new ArrayList<>();
                                int listSize = list.size();
                                for (int i = 0; i < listSize; i++) {
                                    Text.TextBlock block = list.get(i);
                                    // reverse is true, so a vertical block with several lines has
                                    // its line text joined from the last line to the first.
                                    OcrResultVO result = buildResult(block, noSpace, true, xiaoxie);
                                    // buildResult returns null for blocks with empty text or a
                                    // single special punctuation character, so such blocks are
                                    // dropped.
                                    if (result == null) continue;
                                    Rect rect = block.getBoundingBox();
                                    // This Rect is the block's own bounding-box object. rect.set
                                    // below grows it in place as neighbours are merged, and the
                                    // same object is set again on the result at the end.
                                    result.setRect(rect);
                                    result.setOcrFlag(getFlag());
                                    int left = rect.left;
                                    int right = rect.right;
                                    int top = rect.top;
                                    int bottom = rect.bottom;
                                    int width = rect.width();
                                    int height = rect.height();
                                    // Counts every line of the block, including empty ones. It
                                    // grows by each merged block's line count and is stored as the
                                    // result's line count.
                                    int sourceLength = block.getLines().size();

                                    Logger.error("left:" + rect.left + "\t" + result.getSourceStr());
                                    result.setLines(sourceLength);
                                    if (result.isVerticalState()) {
                                        // Blocks already absorbed into an earlier vertical block
                                        // are skipped here, so their text is not emitted twice.
                                        if (hasAdd.contains(block)) {
                                            // 说明这个block已经添加合并过，直接跳过
                                            Logger.error("==已经添加=:\t");
                                            continue;
                                        }
                                        // Merge limits come from the starting block only. For
                                        // example, width 60 and 3 lines allow a horizontal gap
                                        // under 20. Height 300, 3 lines and 30 characters allow a
                                        // top difference up to 30. The divisor is non-zero because
                                        // buildResult already rejected empty text.
                                        int maxLeftToRightSpace = width / sourceLength;
                                        int maxTopToBottomSpace = height * sourceLength / block.getText().length();

                                        StringBuilder sb = new StringBuilder(result.getSourceStr());

                                        // Only blocks after i in the sorted order are considered,
                                        // so a merge always goes from an earlier block toward
                                        // later ones.
                                        for (int z = i + 1; z < listSize; z++) {
                                            Text.TextBlock b1 = list.get(z);
                                            if (hasAdd.contains(b1)) {
                                                continue;
                                            }
                                            OcrResultVO result1 = buildResult(b1, noSpace, true, xiaoxie);
                                            if (result1 == null) {
                                                continue;
                                            }
                                            if (!result1.isVerticalState()) {
                                                Logger.error("====对比的这个布局不是竖直 :" + b1.getText());
                                                continue;
                                            }
                                            Rect rect1 = b1.getBoundingBox();
                                            int left1 = rect1.left;
                                            int right1 = rect1.right;
                                            int top1 = rect1.top;
                                            int bottom1 = rect1.bottom;
                                            // Compared with the current top, which can move upward
                                            // as merges widen the box.
                                            int topSpace = Math.abs(top1 - top);
                                            if (topSpace > maxTopToBottomSpace) {
                                                Logger.error("====高度不一致  返回:" + b1.getText() + "\ttopSpace:" + topSpace + "\t" + maxTopToBottomSpace);
                                                continue;
                                            }
                                            // Gap between the candidate's left edge and the
                                            // current right edge. right grows with each merge, so
                                            // later candidates are measured against the widened
                                            // box.
                                            int leftToRightSpace = Math.abs(left1 - right);
                                            if (leftToRightSpace < maxLeftToRightSpace) {
                                                sourceLength += b1.getLines().size();
                                                if (noSpace) {
                                                    // Merged text is prepended. Starting from "AB" and
                                                    // merging "CD" gives "CDAB", or "CD AB" when spaces
                                                    // are used.
                                                    sb.insert(0, result1.getSourceStr());
                                                } else {
                                                    sb.insert(0, result1.getSourceStr() + " ");
                                                }
                                                // The box becomes the union of both rectangles, and
                                                // rect.set writes it back into the starting block's
                                                // Rect.
                                                if (left > left1) left = left1;
                                                if (right < right1) right = right1;
                                                if (top > top1) top = top1;
                                                if (bottom < bottom1) bottom = bottom1;
                                                rect.set(left, top, right, bottom);
                                                // Marking the block both stops later inner scans
                                                // from merging it again and makes the outer loop
                                                // skip it.
                                                hasAdd.add(b1);
                                            }
                                        }
                                        String res = sb.toString();
                                        result.setSourceStr(res);
                                        Logger.error("一行的结果:" + res);
                                        result.setLines(sourceLength);
                                        result.setRect(rect);
                                        result.setOcrFlag(getFlag());
                                        this.results.add(result);
                                    } else {
                                        this.results.add(result);
                                    }
                                }
                                list.clear();
                                hasAdd.clear();
                            }
                            else {
                                // Duanluo mode emits one entry per block, with lines joined in
                                // their original order (reverse false). Otherwise each non-empty
                                // line becomes its own entry.
                                boolean duanluo = AppHelper2.isDuanluoLineMode(context);
                                for (Text.TextBlock block : blocks) {
                                    if (duanluo) {
                                        OcrResultVO result = buildResult(block, noSpace, false, xiaoxie);
                                        if (result == null) continue;
                                        result.setRect(block.getBoundingBox());
                                        result.setOcrFlag(getFlag());
                                        this.results.add(result);
                                    } else {
                                        for (Text.Line line : block.getLines()) {
                                            String result = line.getText();
                                            if (TextUtils.isEmpty(result)) continue;
                                            if (xiaoxie) {
                                                result = result.toLowerCase();
                                            }
                                            OcrResultVO res = new OcrResultVO();
                                            Rect rect = line.getBoundingBox();
                                            // A line counts as vertical when its box is taller
                                            // than wide and it has more than one character. For
                                            // example, a 20x80 box holding "ABC" is vertical, but
                                            // the same box holding "A" is not.
                                            if (rect != null && rect.width() < rect.height() && result.length() > 1) {
                                                res.setVerticalState(true);
                                            }
                                            res.setRect(rect);
                                            res.setOcrFlag(getFlag());
                                            // A one-character line that TranslatorSelector flags
                                            // as special punctuation is dropped, like the null
                                            // result from buildResult in the other modes.
                                            if (result.length() == 1) {
                                                if (TranslatorSelector.hasSpecialPunctuation(result)) {
                                                    continue;
                                                }
                                            }
                                            res.setSourceStr(result);
                                            this.results.add(res);

                                        }

                                    }
                                }
                            }

                            // Each source string is followed by "\n", so non-empty text always
                            // ends with a newline. If every block was filtered out, the callback
                            // gets an empty list and "".
                            StringBuilder sb = new StringBuilder();
                            if (results != null) {
                                for (OcrResultVO result : results) {
                                    sb.append(result.getSourceStr());
                                    sb.append("\n");
                                }
                            }
                            String text = sb.toString();
                            callback.onResult(results, text, bitmap, true, pos, totalCount, false);
                        }
                    })
                    .addOnFailureListener(e -> {
                        e.printStackTrace();
                        Logger.error("Google识别失败11");
                        // 识别失败,尝试回退到父类实现
                        recognizeDelegated(context, bitmap, sourceLang, targetLang, pos, totalCount, callback);
                    });


        } catch (UnsatisfiedLinkError e) {
            Logger.error("Google识别失败22");
            // 捕获 native 库加载失败错误
            recognizeDelegated(context, bitmap, sourceLang, targetLang, pos, totalCount, callback);
            ErrorReporter.getInstance().report(context, 8003, e.getMessage());
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.error("Google识别失败22");
            // 捕获所有其他异常,尝试回退到父类实现
            recognizeDelegated(context, bitmap, sourceLang, targetLang, pos, totalCount, callback);
            ErrorReporter.getInstance().report(context, 8003, e.getMessage());
        }
    }

    /**
     * The field is set to null so the next recognize builds a fresh recognizer. An exception from
     * close is printed and not rethrown.
     */
    @Override
    public void close() {
        try {
            if (recognizer != null) {
                recognizer.close();
            }
            recognizer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getName() {
        return context.getString(R.string.ocr_type_google);
    }

    /**
     * This value is stamped on every result through setOcrFlag. It matches the engine type that
     * OcrEngineFactory checks for.
     */
    @Override
    public int getFlag() {
        return 2;
    }

    /**
     * Built once and then returned as the same list instance on every call.
     */
    @Override
    public List<LanguageVO> getSupportLanguage() {
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    /**
     * Joins a block's non-empty lines, with a leading space per line unless noSpace is set, then
     * trims. The block is marked vertical if any line is taller than wide with more than one
     * character. When reverse is set, the block is vertical, and it has more than one line, the
     * text is rebuilt from the last line to the first. Returns null for empty text or a lone
     * special punctuation character.
     */
    public OcrResultVO buildResult(Text.TextBlock block, boolean noSpace, boolean reverse, boolean xiaoxie) {
        if (TextUtils.isEmpty(block.getText())) {
            return null;
        }
        OcrResultVO res = new OcrResultVO();
        List<Text.Line> lines = block.getLines();
        StringBuilder sb = new StringBuilder();
        boolean verticalState = false;
        for (Text.Line line : lines) {
            String txt = line.getText();
            if (TextUtils.isEmpty(txt)) {
                continue;
            }
            if (noSpace) {
                sb.append(txt);
            } else {
                sb.append(" ").append(txt);
            }
            if (line.getBoundingBox() != null && line.getBoundingBox().width() < line.getBoundingBox().height() && txt.length() > 1) {
                verticalState = true;
            }
        }
        String txt = sb.toString().trim();
        Rect rect = block.getBoundingBox();
        // Includes empty lines, so count can exceed 1 even when only one line holds text.
        int count = lines.size();
        res.setVerticalState(verticalState);
        res.setLines(count);
        res.setRect(rect);
        if (reverse && verticalState && count > 1) {
            StringBuilder newSb = new StringBuilder();
            // Lines "AB" then "CD" in a vertical block become "CDAB" with noSpace, or "CD AB" with
            // spaces after the trim.
            for (int i = count - 1; i >= 0; i--) {
                Text.Line line = lines.get(i);
                String text = line.getText();
                if (TextUtils.isEmpty(text)) {
                    continue;
                }
                if (noSpace) {
                    newSb.append(text);
                } else {
                    newSb.append(" ").append(text);
                }

            }
            txt = newSb.toString().trim();

        }
        if (xiaoxie) {
            txt = txt.toLowerCase();
        }

        res.setSourceStr(txt);
        res.setVerticalState(verticalState);

        // The check runs after lowercasing, on the final string that would be returned.
        if (txt.length() == 1) {
            if (TranslatorSelector.hasSpecialPunctuation(txt)) return null;
        }

        return res;
    }
}
