/*
 * Lets the user pick a source or target language from a searchable bottom-sheet list, saves the
 * choice in KeyValueStore and announces it on LiveEventBus. mode chooses the setting family. Mode
 * 0 pairs OCR source languages with translate targets under the source_country_language and
 * translate_country_language keys. Mode 1 uses the speed language list for both sides under the
 * speed_ keys. isSourceMode picks which side is being edited and flips when the other side's tab
 * is tapped. onCreate sets englishUi and hooks the search box to filterLanguages. setupViews then
 * builds displayList through rebuildLanguageList, creates the adapter and shows the stored pair
 * through refreshSelectedLanguages, and configureWindow sizes the sheet.
 */
package com.mg.subtitle.module.pop;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.BaseConstants;
import com.mg.base.KeyValueStore;
import com.mg.base.ScreenUtils;
import com.mg.subtitle.R;
import com.mg.subtitle.databinding.BottomLayoutBinding;
import com.mg.subtitle.datapter.LanguageSourceAdapter;
import com.mg.subtitle.utils.SecretStore;
import com.mg.translation.TranslationManager;
import com.mg.translation.language.LanguageNames;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.LanguageComparator;
import com.mg.translation.utils.ScaleConstants;
import com.mg.translation.utils.TranslatorSelector;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LanguageSelectDialog extends Dialog {
    private Context context;
    private LinearLayoutManager layoutManager;
    private LanguageSourceAdapter languageAdapter;
    private BottomLayoutBinding binding;
    private LanguageVO sourceLanguage;
    private LanguageVO targetLanguage;
    private LanguageVO defaultLanguage;

    /**
     * True while the source side is being chosen. It decides which supported-language list, which
     * stored key and which history list are used.
     */
    private boolean isSourceMode;
    /**
     * Only 0 and 1 have cases in the switches; for any other value, loading and storing the pair
     * are both skipped.
     */
    private int mode;
    /**
     * The full sorted list for the current side, without header rows; it is also what the search
     * scans. It is null until rebuildLanguageList first runs, and until then filterLanguages does
     * nothing.
     */
    private List<LanguageVO> languageList = null;
    /**
     * The list shown when there is no query: an optional recent section, then the full list.
     * rebuildLanguageList clears and refills this same instance instead of replacing it.
     */
    private List<LanguageVO> displayList = new ArrayList<>();
    /**
     * Copies of supported languages found in the current side's history; a header row is inserted
     * at its front once it is non-empty.
     */
    private final List<LanguageVO> recentLanguages = new ArrayList<>();
    ProgressDialog progressDialog;
    private boolean englishUi;


    public LanguageSelectDialog(@NonNull @NotNull Context context, int themeResId, boolean isSourceMode, int mode) {
        super(context, themeResId);
        this.context = context;
        this.isSourceMode = isSourceMode;
        this.mode = mode;

    }

    /**
     * Loads the stored pair for the current mode and resolves it to LanguageVO objects through
     * TranslationManager; keys that were never saved are read as null. It colours the side being
     * edited with the highlight colour and the other side with the plain one, and tells the
     * adapter which key is selected. It calls languageAdapter, so setupViews creates the adapter
     * before calling this.
     */
    public void refreshSelectedLanguages() {

        String lastFromLanguage = null;
        String lastToLanguage = null;
        switch (mode) {
            case 0:
                lastFromLanguage = KeyValueStore.getInstance(context).getString("source_country_language", null);
                sourceLanguage = TranslationManager.getInstance(context).getOcrLanguage(lastFromLanguage);
                lastToLanguage = KeyValueStore.getInstance(context).getString("translate_country_language", null);
                targetLanguage = TranslationManager.getInstance(context).getTranslateLanguage(lastToLanguage);
                break;
            case 1:
                lastFromLanguage = KeyValueStore.getInstance(context).getString("speed_source_country_language", null);
                sourceLanguage = TranslationManager.getInstance(context).getSpeedLanguage(lastFromLanguage);
                lastToLanguage = KeyValueStore.getInstance(context).getString("speed_translate_country_language", null);
                targetLanguage = TranslationManager.getInstance(context).getSpeedLanguage(lastToLanguage);
                break;
        }

        if (isSourceMode){
            languageAdapter.setCounty(lastFromLanguage);
            binding.sourceTextView.setTextColor(ContextCompat.getColor(context, R.color.translate_language_select_color));
            binding.toTextView.setTextColor(ContextCompat.getColor(context,R.color.color_262626));
        } else {
            languageAdapter.setCounty(lastToLanguage);
            binding.toTextView.setTextColor(ContextCompat.getColor(context, R.color.translate_language_select_color));
            binding.sourceTextView.setTextColor(ContextCompat.getColor(context,R.color.color_262626));
        }
        String sourceLanguage1 = context.getString(sourceLanguage.getNameResId());
        // Only the source label gets the auto-detect suffix; the target label always shows the
        // plain name.
        if (TranslatorSelector.isAutoDetectLanguage(sourceLanguage)){
            sourceLanguage1 = sourceLanguage1 + " (" + context.getString(R.string.auto_latin_str) + ")";
        }
        binding.sourceTextView.setText(sourceLanguage1);
        binding.toTextView.setText(context.getString(targetLanguage.getNameResId()));
    }

    /**
     * The order matters: displayList is built before it is submitted, and refreshSelectedLanguages
     * needs the adapter. englishUi must already be set by onCreate, because the adapter receives
     * it here.
     */
    public void setupViews() {
        rebuildLanguageList();
        languageAdapter = new LanguageSourceAdapter(context, englishUi);
        layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(languageAdapter);
        languageAdapter.submitList(displayList);
        refreshSelectedLanguages();
        // Rows come from the adapter's current list, which may be a filtered one, so the position
        // is resolved through adapter.getItem rather than through displayList.
        languageAdapter.setOnItemClickListener((adapter, view, position) -> {
            onLanguageSelected(adapter.getItem(position), position);
        });
        // The target tab acts only while the source side is being edited, and the source tab below
        // only in the opposite case. Switching rebuilds the list for the new side and clears the
        // search text. Clearing fires the text watcher with an empty query, which resubmits
        // displayList.
        binding.toTextView.setOnClickListener(v -> {
            if (!isSourceMode){
                return;
            }
            isSourceMode = !isSourceMode;
            rebuildLanguageList();
            languageAdapter.submitList(displayList);
            languageAdapter.notifyDataSetChanged();
            binding.editText.setText("");
            refreshSelectedLanguages();
        });
        binding.sourceTextView.setOnClickListener(v -> {
            if (isSourceMode){
                return;
            }
            isSourceMode = !isSourceMode;
            rebuildLanguageList();
            languageAdapter.submitList(displayList);
            languageAdapter.notifyDataSetChanged();
            binding.editText.setText("");
            refreshSelectedLanguages();
        });
        // swaps the source and target languages
        binding.mainCenterView.setOnClickListener(v -> {
            // Mode 1 swaps without checks because both sides use the speed list. The events carry
            // an empty payload, unlike onLanguageSelected, which posts the key. The old target is
            // recorded in the source history and the old source in the target history.
            if (mode == 1){
                KeyValueStore.getInstance(context).putString("speed_source_country_language", targetLanguage.getKey());
                KeyValueStore.getInstance(context).putString("speed_translate_country_language", sourceLanguage.getKey());
                LiveEventBus.get(AppConstants.speedOcrValueChange, String.class).post("");
                LiveEventBus.get("SPEED_TRANSLATE_VALUE_CHANGE", String.class).post("");
                SecretStore.getInstance(context).addHistory(targetLanguage.getKey(), true);
                SecretStore.getInstance(context).addHistory(sourceLanguage.getKey(), false);
                rebuildLanguageList();
                languageAdapter.submitList(displayList);
                languageAdapter.notifyDataSetChanged();
                binding.editText.setText("");
                refreshSelectedLanguages();
                return;
            }
            // Outside mode 1 a swap is refused unless the old target is in the OCR list and the
            // old source is in the translate list; an index of -1 means unsupported. The toast
            // names the unsupported language and appears only when the stored type id (default 2)
            // resolves to a type.
            int ocrLanguageIndex = TranslationManager.getInstance(context).getOcrLanguageIndex(targetLanguage.getKey(), false);
            if (ocrLanguageIndex == -1) {
                int ocr_type = KeyValueStore.getInstance(context).getInt("ocr_type", 2);
                if (TranslationManager.getInstance(context).getOcrTypeById(ocr_type) != null){
                    Toast.makeText(context, context.getString(R.string.ocr_no_support_tips_str) + " " + context.getString(targetLanguage.getNameResId()) + "," + context.getString(R.string.ocr_change_type_tips_str), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            int languageIndex = TranslationManager.getInstance(context).getLanguageIndex(sourceLanguage.getKey(), false);
            if (languageIndex == -1) {
                int translate_type = KeyValueStore.getInstance(context).getInt("translate_type", 2);
                if (TranslationManager.getInstance(context).getTranslateTypeById(translate_type) != null){
                    Toast.makeText(context, context.getString(R.string.translate_no_support_tips_str) + " " + context.getString(sourceLanguage.getNameResId()) + "," + context.getString(R.string.translate_change_type_tips_str), Toast.LENGTH_SHORT).show();
                }
                return;
            }

            // Only mode 0 saves the swap; other modes reach this point without storing anything
            // and only refresh the view.
            if (mode == 0){
                KeyValueStore.getInstance(context).putString("source_country_language", targetLanguage.getKey());
                KeyValueStore.getInstance(context).putString("translate_country_language", sourceLanguage.getKey());
                LiveEventBus.get(AppConstants.sourceValueChange, String.class).post("");
                LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).post("");
                SecretStore.getInstance(context).addHistory(targetLanguage.getKey(), true);
                SecretStore.getInstance(context).addHistory(sourceLanguage.getKey(), false);
            }
            // The rebuild and refresh re-read the swapped keys and histories, which is how
            // sourceLanguage and targetLanguage trade places.
            rebuildLanguageList();
            languageAdapter.submitList(displayList);
            languageAdapter.notifyDataSetChanged();
            binding.editText.setText("");
            refreshSelectedLanguages();
        });
    }

    /**
     * In mode 1 either side uses the speed list; otherwise the source side uses OCR languages and
     * the target side uses translate languages. The list is sorted in place with
     * LanguageComparator. Each history key that is found then becomes a recent entry, in history
     * order. Example: history [a, b] with only b supported gives a "recent" header, b, an "all"
     * header, then the whole list, so b appears twice. A null or empty history gives only the full
     * list.
     */
    public void rebuildLanguageList() {
        if (isSourceMode) {
            if (1==mode){
                languageList = TranslationManager.getInstance(context).getSpeedSupportLanguages();
            } else {
                languageList = TranslationManager.getInstance(context).getOcrSupportLanguages();
            }
        } else {
            if (1==mode){
                languageList = TranslationManager.getInstance(context).getSpeedSupportLanguages();
            } else {
                languageList = TranslationManager.getInstance(context).getTranslateSupportLanguages();
            }
        }
        recentLanguages.clear();
        displayList.clear();
        List<String> historyList = SecretStore.getInstance(context).getHistoryList(isSourceMode);
        Collections.sort(languageList, new LanguageComparator(this.context));
        if (historyList != null){
            for (String s : historyList) {
                // The probe carries only the key, so the lookup depends on LanguageVO equality
                // matching by key.
                LanguageVO languageVO = new LanguageVO(s, 0, "");
                int indexOf = languageList.indexOf(languageVO);
                if (indexOf != -1){
                    try{
                        LanguageVO languageVO1 = (LanguageVO) languageList.get(indexOf).clone();
                        recentLanguages.add(languageVO1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The header rows are built from a single string and are added only when at least one
            // recent entry was found.
            if (recentLanguages.size() > 0){
                recentLanguages.add(0, new LanguageVO(context.getString(R.string.language_recently_tips_str)));
                displayList.addAll(recentLanguages);
                displayList.add(new LanguageVO(context.getString(R.string.language_all_tips_str)));
            }
        }
        displayList.addAll(languageList);
    }

    /**
     * An empty query restores displayList with its headers. Any other query scans languageList
     * only, so headers and recent copies never appear in the results. Matching is a
     * case-insensitive substring test tried in order on the localized name, code, English name,
     * mapping key and alias string. The first hit adds the language and skips the remaining tests,
     * so each language appears at most once.
     */
    public void filterLanguages(String query) {
        if (languageList == null) {
            return;
        }
        if (TextUtils.isEmpty(query)) {
            languageAdapter.submitList(displayList);
            languageAdapter.notifyDataSetChanged();
            return;
        }

        List<LanguageVO> filteredList = new ArrayList<>();
        for (LanguageVO language : languageList) {
            String loacalName = context.getString(language.getNameResId());
            if (loacalName.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                filteredList.add(language);
                continue;
            }
            if (language.getCode() != null) {
                if (language.getCode().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                    filteredList.add(language);
                    continue;
                }
            }
            String englishName = language.getEnglishName();
            // A missing English name is looked up from the code and cached on the LanguageVO, so
            // later searches reuse it. This lets a query such as "ger" match through the English
            // name while the screen shows the name in another language.
            if (TextUtils.isEmpty(englishName)){
                englishName = LanguageNames.getEnglishName(language.getCode());
                language.setEnglishName(englishName);
            }
            if (englishName != null){
                if (englishName.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                    filteredList.add(language);
                    continue;
                }
            }
            if (language.getMappingKey() != null) {
                if (language.getMappingKey().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                    filteredList.add(language);
                    continue;
                }
            }
            if (language.getAliasResId() != 0) {
                if (context.getString(language.getAliasResId()).toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                    filteredList.add(language);
                    continue;
                }
            }
        }
        languageAdapter.submitList(filteredList);
        languageAdapter.notifyDataSetChanged();
    }

    /**
     * Null items and rows with a non-empty section title are ignored, so tapping a header does
     * nothing and the dialog stays open. For a real language, the tapped side's field and label
     * are updated. The key is stored, and an event carrying it is posted, only when it differs
     * from the stored value, so reselecting the same language just closes the dialog. Afterwards
     * the adapter selection and the side's history are updated and the dialog dismisses.
     */
    public void onLanguageSelected(LanguageVO selectedLanguage, int position) {
        if (selectedLanguage != null) {
            if (TextUtils.isEmpty(selectedLanguage.getSectionTitle())) {
                String selectedName = context.getString(selectedLanguage.getNameResId());
                String selectedCode = selectedLanguage.getKey();

                switch (mode){
                    case 0:
                        if (isSourceMode) {
                            sourceLanguage = selectedLanguage;
                            String source_country = KeyValueStore.getInstance(context).getString("source_country_language", null);
                            if (TranslatorSelector.isAutoDetectLanguage(selectedLanguage)) {
                                selectedName = selectedName + " (" + context.getString(R.string.auto_latin_str) + ")";
                            }
                            if (selectedCode != null && (!selectedCode.equals(source_country))) {
                                KeyValueStore.getInstance(context).putString("source_country_language", selectedCode);
                                LiveEventBus.get(AppConstants.sourceValueChange, String.class).post(selectedCode);
                                if (TranslatorSelector.isAutoDetectLanguage(selectedLanguage)) {
                                    // The auto-detect tip is shown as a long toast at most once:
                                    // the flag defaults to true and is set to false before the
                                    // toast.
                                    boolean googleAutoTips = KeyValueStore.getInstance(context).getBoolean(BaseConstants.googleAutoTipsKey, true);
                                    if (googleAutoTips) {
                                        KeyValueStore.getInstance(context).putBoolean(BaseConstants.googleAutoTipsKey, false);
                                        Toast.makeText(context, context.getString(R.string.auto_latin_tips_str), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                            binding.sourceTextView.setText(selectedName);
                        } else {
                            targetLanguage = selectedLanguage;
                            String translate_country = KeyValueStore.getInstance(context).getString("translate_country_language", null);
                            if (selectedCode != null && (!selectedCode.equals(translate_country))) {
                                KeyValueStore.getInstance(context).putString("translate_country_language", selectedCode);
                                LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).post(selectedCode);
                            }
                            binding.toTextView.setText(selectedName);
                        }
                        break;
                    // Mirrors case 0, using the speed keys and the speed event names.
                    case 1:
                        if (isSourceMode) {
                            sourceLanguage = selectedLanguage;
                            String source_country = KeyValueStore.getInstance(context).getString("speed_source_country_language", null);
                            if (TranslatorSelector.isAutoDetectLanguage(selectedLanguage)) {
                                selectedName = selectedName + " (" + context.getString(R.string.auto_latin_str) + ")";
                            }
                            if (selectedCode != null && (!selectedCode.equals(source_country))) {
                                KeyValueStore.getInstance(context).putString("speed_source_country_language", selectedCode);
                                LiveEventBus.get(AppConstants.speedOcrValueChange, String.class).post(selectedCode);
                                if (TranslatorSelector.isAutoDetectLanguage(selectedLanguage)) {
                                    boolean googleAutoTips = KeyValueStore.getInstance(context).getBoolean(BaseConstants.googleAutoTipsKey, true);
                                    if (googleAutoTips) {
                                        KeyValueStore.getInstance(context).putBoolean(BaseConstants.googleAutoTipsKey, false);
                                        Toast.makeText(context, context.getString(R.string.auto_latin_tips_str), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                            binding.sourceTextView.setText(selectedName);
                        } else {
                            targetLanguage = selectedLanguage;
                            String translate_country = KeyValueStore.getInstance(context).getString("speed_translate_country_language", null);
                            if (selectedCode != null && (!selectedCode.equals(translate_country))) {
                                KeyValueStore.getInstance(context).putString("speed_translate_country_language", selectedCode);
                                LiveEventBus.get("SPEED_TRANSLATE_VALUE_CHANGE", String.class).post(selectedCode);
                            }
                            binding.toTextView.setText(selectedName);
                        }
                        break;
                }
                // This runs for every mode, including values that matched no case above.
                languageAdapter.setCounty(selectedCode);
                SecretStore.getInstance(context).addHistory(selectedLanguage.getKey(), isSourceMode);
                languageAdapter.notifyDataSetChanged();
                dismiss();
            }
        }
    }

    /**
     * Height is 70% of the second screen-size entry in both orientations, e.g. 2400 gives 1680.
     * Width follows the same portrait and landscape rule as the other bottom dialogs.
     */
    public void configureWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int[] ints = ScreenUtils.getScreenSize(context);
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.width = (ints[0]);
            params.height = (int) ((ints[1]) * 0.7);
        } else {
            params.width = ((int) ((ints[0]) * ScaleConstants.LANDSCAPE_WIDTH_RATIO));
            params.height = (int) ((ints[1]) * 0.7);
        }

        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setDimAmount(0.3F);
        getWindow().setWindowAnimations(R.style.take_photo_anim);
        setCanceledOnTouchOutside(true); // 外部是否可以点掉
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Does nothing before setupViews has created the adapter. The given list is shown as is,
     * without changing displayList or languageList.
     */
    public void submitLanguages(List<LanguageVO> languageList) {
        if (languageAdapter != null) {
            languageAdapter.submitList(languageList);
            languageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.bottom_layout, null, false);
        setContentView(binding.getRoot());
        Configuration config = context.getResources().getConfiguration();
        Locale currentLocale = config.locale;
        // Only the language part of the locale is compared, so English in any region counts. This
        // must happen before setupViews, which passes englishUi to the adapter.
        if (Locale.ENGLISH.getLanguage().equals(currentLocale.getLanguage())) {
            englishUi = true;
        }
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterLanguages(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.closeButton.setOnClickListener(v -> dismiss());
        setupViews();
        configureWindow();
    }
}
