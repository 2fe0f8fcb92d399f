/*
 * Shows the current source language, target language, translation engine and recognition engine,
 * each read from KeyValueStore and looked up through TranslationManager, and starts or stops
 * subtitle translation. onViewCreated fills the labels, wires the click handlers and subscribes to
 * LiveEventBus channels. Each channel re-runs one refresh method when another screen changes a
 * setting. The isCapturing flag mirrors whether CaptureService is running: checkCaptureStatus sets
 * it on resume and on float view state events, and the start button label follows it. The task,
 * invite and start actions send a user with no PhoneUser to LoginActivity first.
 */
package com.mg.subtitle.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AppHelper2;
import com.mg.base.KeyValueStore;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.subtitle.BasicApp;
import com.mg.subtitle.R;
import com.mg.subtitle.base.BaseFragment;
import com.mg.subtitle.databinding.FragmentNewHomeBinding;
import com.mg.subtitle.module.pop.OcrTypeDialog;
import com.mg.subtitle.module.pop.TranslateTypeDialog;
import com.mg.subtitle.module.setting.SettingsActivity;
import com.mg.subtitle.module.userinfo.invite.InviteActivity;
import com.mg.subtitle.module.userinfo.login.LoginActivity;
import com.mg.subtitle.module.userinfo.task.TaskActivity;
import com.mg.translation.TranslationManager;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.main.TranslationUtil;
import com.mg.translation.ocr.vo.OcrTypeVO;
import com.mg.translation.service.CaptureService;
import com.mg.translation.translate.vo.TranslateTypeVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.ScaleConstants;
import com.mg.translation.utils.TranslatorSelector;

public class HomeFragment extends BaseFragment<FragmentNewHomeBinding> {

    /**
     * True while CaptureService was running at the last check. It picks the start button's label
     * and whether a tap stops or starts translation.
     */
    private boolean isCapturing;

    /**
     * Re-read from BasicApp on resume and before each login-gated action, so a login or logout
     * made elsewhere is seen at the next tap.
     */
    private PhoneUser user;
    /**
     * Kept so that opening the dialog again dismisses the earlier instance first.
     */
    private TranslateTypeDialog languageDialog;
    /**
     * Kept so that opening the dialog again dismisses the earlier instance first.
     */
    private OcrTypeDialog ocrTypeDialog;

    public static HomeFragment newInstance() {

        HomeFragment fragment = new HomeFragment();
        return fragment;
    }


    /**
     * Refreshes all four labels from the stored settings. onViewCreated calls it before the event
     * observers exist, so the screen starts out filled.
     */
    public void refreshLanguages() {
        refreshSourceLanguage();
        refreshTranslateLanguage();
        refreshTranslateType();
        refreshOcrType();
    }

    public void refreshOcrType() {
        // With nothing stored the id defaults to 2. If the id maps to no OcrTypeVO, the label
        // keeps whatever text it had.
        OcrTypeVO vo = TranslationManager.getInstance(requireContext().getApplicationContext()).getOcrTypeById(KeyValueStore.getInstance(requireContext().getApplicationContext()).getInt("ocr_type", 2));
        if (vo != null) {
            mViewDataBinding.ocrTypeTextView.setText(vo.getName());
        }
    }

    /**
     * The recognition engine picker.
     */
    public void showOcrTypeDialog() {
        // Dismisses the dialog from an earlier tap so repeated taps never stack two pickers.
        if (ocrTypeDialog != null) {
            ocrTypeDialog.dismiss();
        }
        ocrTypeDialog = new OcrTypeDialog(requireActivity(), R.style.BottomDialogStyle);
        ocrTypeDialog.setOcrTypes(TranslationManager.getInstance(requireContext().getApplicationContext()).getOcrTypes());
        ocrTypeDialog.setUnknownTip(getString(R.string.ocr_change_type_tips_str));
        ocrTypeDialog.show();
        ocrTypeDialog.setTitleText(getString(R.string.ocr_select_type_str));
    }

    public void refreshSourceLanguage() {
        String key = KeyValueStore.getInstance(requireContext().getApplicationContext()).getString("source_country_language", null);
        // The key is null when no source language was ever saved, and the lookup may then return
        // null.
        LanguageVO languageVo = TranslationManager.getInstance(requireContext().getApplicationContext()).getOcrLanguageVo(key, false);
        if (languageVo != null) {
            String outL = getString(languageVo.getNameResId());
            // An auto-detect language shows its name followed by the auto_latin_str text in
            // parentheses.
            if (TranslatorSelector.isAutoDetectLanguage(languageVo)) {
                outL = outL + " (" + getString(R.string.auto_latin_str) + ")";
            }
            mViewDataBinding.translationSourceTextView.setText(outL);
            return;
        }
        // Unlike the target and engine labels, an unmatched source key clears the label rather
        // than leaving old text.
        mViewDataBinding.translationSourceTextView.setText("");
    }

    public void refreshTranslateLanguage() {
        String key = KeyValueStore.getInstance(requireContext().getApplicationContext()).getString("translate_country_language", null);
        LanguageVO languageVo = TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateLanguage(key);
        // An unmatched key leaves the previous text in place.
        if (languageVo != null) {
            mViewDataBinding.translationToTextView.setText(requireContext().getString(languageVo.getNameResId()));
        }
    }

    public void refreshTranslateType() {
        // Defaults to id 2 when no engine was saved.
        int typeId = KeyValueStore.getInstance(requireContext().getApplicationContext()).getInt("translate_type", 2);
        TranslateTypeVO vo;
        // When AppHelper2.isHuaweiDevice is true, the stored id is resolved through
        // getAlternateTranslateType instead of getTranslateTypeById. The same id can therefore
        // show a different engine name.
        if (AppHelper2.isHuaweiDevice(requireContext())) {
            vo = TranslationManager.getInstance(requireContext().getApplicationContext()).getAlternateTranslateType(typeId);
        } else {
            vo = TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateTypeById(typeId);
        }
        if (vo != null) {
            mViewDataBinding.translationTypeTextView.setText(vo.getName());
        }

    }

    public void updateStartButton() {
        mViewDataBinding.subtitleTextView.setText(isCapturing ? getString(R.string.subtitle_stop_str) : getString(R.string.subtitle_start_str));
    }


    /**
     * 显示翻译类型对话框
     */
    public void showBottomDialog() {
        // The old dialog is dismissed and dropped before a new one is built, so only one engine
        // picker is open at a time.
        if (languageDialog != null) {
            languageDialog.dismiss();
            languageDialog = null;
        }

        languageDialog = new TranslateTypeDialog(requireActivity(), R.style.BottomDialogStyle);
        languageDialog.show();
    }


    public void checkCaptureStatus() {
        // The service is looked up by its class name, so the flag follows the real service even
        // when it was started or stopped outside this screen.
        isCapturing = AppHelper2.isServiceRunning(requireContext(), CaptureService.class.getName());
        updateStartButton();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home;
    }

    public void initView() {

        // The source row passes true and the target row passes false, both with 0, to the shared
        // showLanguageDialog.
        mViewDataBinding.mainSourceView.setOnClickListener(v -> showLanguageDialog(true, 0));
        mViewDataBinding.mainToView.setOnClickListener(v -> showLanguageDialog(false, 0));

        mViewDataBinding.mainResultLayout.setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), SettingsActivity.class));
        });


        // Task and invite need a logged-in PhoneUser; without one the tap opens LoginActivity
        // instead.
        mViewDataBinding.taskLayout.setOnClickListener(v -> {
            user = BasicApp.getInstance2().getPhoneUser();
            if (user == null) {
                startActivity(new Intent(requireContext(), LoginActivity.class));
                return;
            }
            startActivity(new Intent(requireContext(), TaskActivity.class));
        });

        mViewDataBinding.inviteLayout.setOnClickListener(v -> {
            user = BasicApp.getInstance2().getPhoneUser();
            if (user == null) {
                startActivity(new Intent(requireContext(), LoginActivity.class));
                return;
            }
            startActivity(new Intent(requireContext(), InviteActivity.class));
        });


        mViewDataBinding.subtitleStartButton.setOnClickListener(v -> {
            if (isCapturing) {
                // Stopping clears the flag and the label at once, without waiting for a float view
                // state event.
                TranslationUtil.stopTranslation(requireActivity(), ScaleConstants.SCALE_STATE);
                isCapturing = false;
                updateStartButton();
            } else {
                user = BasicApp.getInstance2().getPhoneUser();
                if (user == null) {
                    startActivity(new Intent(requireContext(), LoginActivity.class));
                    return;
                }
                // A user whose isExpire is false and whose total times is 0 or less gets
                // startExpireDialog(1) and no translation. A user whose isExpire is true skips
                // this check.
                if (!user.isExpire() && user.getTotalTimes() <= 0) {
                    startExpireDialog(1);
                    return;
                }
                // Translation in the current scale mode is stopped before starting in subtitle (SCALE_STATE)
                // mode, so the earlier mode is not left running next to the new one. isCapturing
                // is not set here. checkCaptureStatus updates it on the next float view state
                // event or resume.
                TranslationUtil.stopTranslation(requireActivity(), ScaleConstants.CURRENT_SCALE_MODE);
                TranslationUtil.startTranslation(requireActivity(), ScaleConstants.SCALE_STATE);
            }


        });

        mViewDataBinding.mainTranslateLayout.setOnClickListener(v -> {
            showBottomDialog();
        });
        mViewDataBinding.ocrTypeTextView.setOnClickListener(v -> showOcrTypeDialog());

    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is refreshed here so the start and login checks see any login done in
        // LoginActivity.
        user = BasicApp.getInstance2().getPhoneUser();
        // 检查是否正在翻译中
        checkCaptureStatus();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The labels are filled before the listeners and observers are attached, and initData runs
        // last once the view is wired.
        refreshLanguages();
        initView();
        observeEvents();
        initData();
    }


    public void observeEvents() {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed. The
        // posted value is ignored: each refresh re-reads KeyValueStore. Two of the channel keys
        // are literal strings and must match the posting side exactly.
        LiveEventBus.get(AppConstants.sourceValueChange, String.class).observe(getViewLifecycleOwner(), value -> {
            refreshSourceLanguage();
        });

        LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).observe(getViewLifecycleOwner(), value -> {
            refreshTranslateLanguage();
        });

        LiveEventBus.get(AppConstants.floatViewStateChange, Boolean.class).observe(getViewLifecycleOwner(), value -> {
           checkCaptureStatus();
        });

        LiveEventBus.get("TRANSLATE_TYPE_CHANGE", String.class).observe(getViewLifecycleOwner(), value -> {
            refreshTranslateType();
        });
        LiveEventBus.get(AppConstants.ocrTypeChange, String.class).observe(getViewLifecycleOwner(), value -> refreshOcrType());
    }
}
