/*
 * Builds a floating settings panel that shows the current source language, target language,
 * recognition type and voice source, and forwards taps on them to TranslationSettingListener. The
 * constructor wires the switch and row taps, fills the four labels from KeyValueStore, chooses
 * which rows are visible for the mode, sizes the panel, subscribes to LiveEventBus change events
 * and starts a TextToSpeech engine. Each event observer re-reads the stored value and refreshes
 * one label, so the panel follows changes made elsewhere while it is attached. Detaching removes
 * all six observers and shuts the engine down. Taps on the background, back press and
 * configuration changes ask the listener for onDestroy.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.KeyValueStore;
import com.mg.base.Logger;
import com.mg.base.ScreenUtils;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.databinding.TranslationSettingBinding;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.speed.base.SpeedConstant;
import com.mg.translation.speed.vo.SpeedTypeVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.ScaleConstants;
import com.mg.translation.utils.TranslatorSelector;

public class TranslationSettingView extends BaseFloatView {

    private final TranslationSettingBinding binding;
    private final Context context;
    private final TranslationSettingListener listener;
    /**
     * mode selects which stored keys and lookups are used: SCALE_STATE reads the screen
     * translation keys, and any other value reads the speed translation keys. Row visibility is
     * decided separately against CURRENT_SCALE_MODE.
     */
    private final int mode;
    private TextToSpeech tts;

    public TranslationSettingView(Context context, int mode, TranslationSettingListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.mode = mode;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.translation_setting_view, this, true);
        bindControls();
        refreshLabels();
        bindClickListeners();
        // 设置视图大小
        setViewWidthAndHeight(context);

        observeEvents();
        initTts();
    }

    public void updateTargetLanguage() {
        LanguageVO ocrLanguageVO = null;
        // In SCALE_STATE the target comes from getTranslateLanguage; otherwise getCurrentLanguage
        // is called with false. A null lookup leaves the previous text in place.
        if (mode == ScaleConstants.SCALE_STATE) {
            String keyTo = KeyValueStore.getInstance(context).getString("translate_country_language", null);
            ocrLanguageVO = TranslationManager.getInstance(context).getTranslateLanguage(keyTo);
        } else {
            String keyTo = KeyValueStore.getInstance(context).getString("speed_translate_country_language", null);
            ocrLanguageVO = TranslationManager.getInstance(context).getCurrentLanguage(keyTo, false);
        }
        if (ocrLanguageVO != null) {
            binding.translationToTextView.setText(context.getString(ocrLanguageVO.getNameResId()));
        }
    }


    public void bindClickListeners() {
        // CURRENT_SCALE_MODE shows the speech type and voice source rows; any other mode shows the
        // one-line subtitle row instead.
        if (mode == ScaleConstants.CURRENT_SCALE_MODE) {
            binding.speedTypeView.setVisibility(VISIBLE);
            binding.speedSourceView.setVisibility(VISIBLE);
        } else {
            binding.oneLineLayout.setVisibility(VISIBLE);
        }
        // 背景点击关闭
        setOnClickListener(v -> {
            // Taps that reach the panel itself, its root layout or the scroll view count as taps
            // outside the content and dismiss the panel.
            if (listener != null) {
                listener.onDestroy();
            }
        });

        // 背景点击关闭
        binding.translationSettingRootLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDestroy();
            }
        });

        // 背景点击关闭
        binding.scrollView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDestroy();
            }
        });

        // resultSetting calls onCloseClick, a separate callback from the onDestroy used by the
        // background taps.
        binding.resultSetting.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCloseClick();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onDestroy();
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (listener != null) {
            listener.onDestroy();
        }
    }

    // 定义观察者回调
    private final Observer<String> sourceObserver = event -> updateSourceLabel();
    /**
     * Observers are fields so the exact instances registered in observeEvents can be passed to
     * removeObserver on detach. The source pair and the target pair share updaters that re-read by
     * mode, so an event from either mode refreshes the label.
     */
    private final Observer<String> translateObserver = event -> updateTargetLanguage();
    private final Observer<String> speedSourceObserver = event -> updateSourceLabel();
    private final Observer<String> speedTranslateObserver = event -> updateTargetLanguage();
    private final Observer<String> speedTypeObserver = event -> updateSpeedTypeLabel();
    private final Observer<String> voiceModeObserver = event -> updateVoiceLabel();

    @Override
    protected void onDetachedFromWindow() {
        // observeForever subscriptions are not tied to a lifecycle; without these removals the bus
        // would keep this view and go on updating its bindings after it leaves the window.
        super.onDetachedFromWindow();
        // 取消事件订阅
        LiveEventBus.get(AppConstants.sourceValueChange, String.class)
                .removeObserver(sourceObserver);
        LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class)
                .removeObserver(translateObserver);
        LiveEventBus.get(AppConstants.speedOcrValueChange, String.class)
                .removeObserver(speedSourceObserver);
        LiveEventBus.get("SPEED_TRANSLATE_VALUE_CHANGE", String.class)
                .removeObserver(speedTranslateObserver);
        LiveEventBus.get(AppConstants.speedTypeChange, String.class)
                .removeObserver(speedTypeObserver);
        LiveEventBus.get(AppConstants.speedSourceChange, String.class)
                .removeObserver(voiceModeObserver);
        // The field is nulled after shutdown so a second detach skips it.
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
    }

    /**
     * 设置view的大小
     */
    public void setViewWidthAndHeight(Context context) {
        // The ScaleConstants portrait and landscape ratios are applied to the first screen size
        // value; the content layout and the scroll view get the same width, and both wrap their
        // height.
        int[] sizes = ScreenUtils.getScreenSize(context);
        Configuration config = context.getResources().getConfiguration();
        int width;
        if(config.orientation == Configuration.ORIENTATION_PORTRAIT){
            width = (int)(sizes[0] * ScaleConstants.PORTRAIT_WIDTH_RATIO);
        }else{
            width = (int)(sizes[0] * ScaleConstants.LANDSCAPE_WIDTH_RATIO);
        }
        ViewGroup.LayoutParams params = binding.translationSettingContentLayout.getLayoutParams();
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.translationSettingContentLayout.setLayoutParams(params);
        ViewGroup.LayoutParams scrollViewParams = binding.scrollView.getLayoutParams();
        scrollViewParams.width = width;
        scrollViewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.scrollView.setLayoutParams(scrollViewParams);
    }

    /**
     * Paired with onDetachedFromWindow, which removes the same six observers; two keys are string
     * literals rather than AppConstants fields, so they must match exactly on both sides.
     */
    public void observeEvents() {
        // 订阅设置变化事件
        LiveEventBus.get(AppConstants.sourceValueChange, String.class)
                .observeForever(sourceObserver);
        LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class)
                .observeForever(translateObserver);
        LiveEventBus.get(AppConstants.speedOcrValueChange, String.class)
                .observeForever(speedSourceObserver);
        LiveEventBus.get("SPEED_TRANSLATE_VALUE_CHANGE", String.class)
                .observeForever(speedTranslateObserver);
        LiveEventBus.get(AppConstants.speedTypeChange, String.class)
                .observeForever(speedTypeObserver);
        LiveEventBus.get(AppConstants.speedSourceChange, String.class)
                .observeForever(voiceModeObserver);

    }


    public void bindControls() {
        binding.translationSourceTextView.setOnClickListener(v -> {
            if (TranslationSettingView.this.listener != null) {
                // Passes the scroll view's top offset within its parent along with the mode;
                // isFrom is true for this source row and false for the target row below.
                int top = TranslationSettingView.this.binding.scrollView.getTop();
                Logger.error("top:" + top);
                TranslationSettingView.this.listener.onSwitchLanguage(true, mode, top);
            }
        });

        binding.translationToTextView.setOnClickListener(v -> {
            if (TranslationSettingView.this.listener != null) {
                int top = TranslationSettingView.this.binding.scrollView.getTop();
                Logger.error("top:" + top);
                TranslationSettingView.this.listener.onSwitchLanguage(false, mode, top);
            }
        });

        binding.speedTypeTextView.setOnClickListener(v -> {
            if (TranslationSettingView.this.listener != null) {
                TranslationSettingView.this.listener.onSpeedTypeClick();
            }
        });

        binding.speedSourceTextView.setOnClickListener(v -> {
            if (TranslationSettingView.this.listener != null) {
                TranslationSettingView.this.listener.onVoiceInput();
            }
        });
        // The stored value, default false, is applied before the listener is attached, so this
        // initial setChecked does not write back to KeyValueStore.
        binding.subtitleOnelineSwitch.setChecked(KeyValueStore.getInstance(context).getBoolean("SUBTITLE_RESULT_SHOW_KEY", false));
        binding.subtitleOnelineSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Logger.error("=============:" + isChecked);
            KeyValueStore.getInstance(context).putBoolean("SUBTITLE_RESULT_SHOW_KEY", isChecked);
        });

        binding.speedAutoView.setOnClickListener(v -> {
            if (TranslationSettingView.this.listener != null) {
                TranslationSettingView.this.listener.onHistoryClick();
            }
        });
    }

    public void refreshLabels() {
        updateSourceLabel();
        updateTargetLanguage();
        updateSpeedTypeLabel();
        updateVoiceLabel();
    }

    public void updateSourceLabel() {
        // In SCALE_STATE the source comes from getOcrLanguage, and the label becomes the language
        // name followed by the auto_latin_str text in parentheses when TranslatorSelector treats
        // it as auto-detect; otherwise getSpeedLanguage is used with no suffix. A null lookup
        // leaves the label unchanged.
        if (mode == ScaleConstants.SCALE_STATE) {

            String keyFrom = KeyValueStore.getInstance(context).getString("source_country_language", null);
            LanguageVO ocrLanguageVO = TranslationManager.getInstance(context).getOcrLanguage(keyFrom);
            if (ocrLanguageVO != null) {
                String text = context.getString(ocrLanguageVO.getNameResId());
                if (TranslatorSelector.isAutoDetectLanguage(ocrLanguageVO)) {
                    text = text + " (" + context.getString(R.string.auto_latin_str) + ")";
                }
                binding.translationSourceTextView.setText(text);
            }
        } else {
            String keyFrom = KeyValueStore.getInstance(context).getString("speed_source_country_language", null);
            LanguageVO ocrLanguageVO = TranslationManager.getInstance(context).getSpeedLanguage(keyFrom);
            if (ocrLanguageVO != null) {
                binding.translationSourceTextView.setText(context.getString(ocrLanguageVO.getNameResId()));
            }
        }
    }

    public void updateVoiceLabel() {
        // This local mode shadows the field and holds the stored voice source: 2, also the default
        // when nothing is stored, shows the phone title, and any other value shows the microphone
        // title.
        int mode = KeyValueStore.getInstance(context).getInt("SPEED_SOURCE_VALUE", 2);
        if(mode == 2){
            binding.speedSourceTextView.setText(context.getString(R.string.home_voice_phone_title));
        }else{
            binding.speedSourceTextView.setText(context.getString(R.string.home_voice_mic_title));
        }
    }

    public void updateSpeedTypeLabel() {
        // Falls back to SPEED_DEFAULT_FLAG when nothing is stored; an id that TranslationManager
        // does not know leaves the label as it was.
        int type = KeyValueStore.getInstance(context).getInt("speed_type", SpeedConstant.SPEED_DEFAULT_FLAG);
        SpeedTypeVO speedTypeVO = TranslationManager.getInstance(context.getApplicationContext()).getSpeedTypeById(type);
        if (speedTypeVO != null) {
            binding.speedTypeTextView.setText(speedTypeVO.getName());
        }
    }

    /**
     * The engine instance is kept only to be shut down on detach; only its init status is used. The history row is shown only
     * when init succeeds and mode is SCALE_STATE.
     */
    public void initTts() {
        // The status callback can arrive after the constructor returns, so the history row may
        // appear after the panel is already on screen.
        tts = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS) {
                if(mode == ScaleConstants.SCALE_STATE) {
                    binding.speedAutoView.setVisibility(VISIBLE);
                }
            }
        });
    }

    public interface TranslationSettingListener {
        void onSwitchLanguage(boolean isFrom, int type, int top);

        void onSpeedTypeClick();

        void onVoiceInput();

        void onCloseClick();

        void onHistoryClick();

        void onSettingsChanged();

        void onLanguageSelected(String languageCode);

        void onDestroy();
    }
}
