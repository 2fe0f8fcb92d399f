/*
 * Drives the start and stop screen for live speech translation. When the view is created it reads
 * stored choices from KeyValueStore (source and target language, speed type, voice source) into
 * labels, wires row clicks to pickers and dialogs, and subscribes to LiveEventBus keys so each
 * label is re-read whenever another screen changes it. The footer button toggles translation: a
 * running session is stopped at once, while starting needs a signed-in user, API 29 or newer when
 * the voice source value is 2, and the RECORD_AUDIO permission. isRunning caches the service state
 * and is re-read on resume and on floatViewStateChange events.
 */
package com.mg.subtitle.module.speed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.KeyValueStore;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.subtitle.BasicApp;
import com.mg.subtitle.R;
import com.mg.subtitle.base.BaseFragment;
import com.mg.subtitle.databinding.SpeedBinding;
import com.mg.subtitle.module.home.HomeViewModel;
import com.mg.subtitle.module.pop.CommonTipDialog;
import com.mg.subtitle.module.pop.SpeedSourceDialog;
import com.mg.subtitle.module.pop.SpeedTypeDialog;
import com.mg.subtitle.module.setting.SettingsActivity;
import com.mg.subtitle.module.userinfo.login.LoginActivity;
import com.mg.subtitle.utils.ActivityLaunchHelper;
import com.mg.translation.TranslationManager;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.main.TranslationUtil;
import com.mg.translation.speed.base.SpeedConstant;
import com.mg.translation.speed.vo.SpeedTypeVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.ScaleConstants;

import java.util.List;

public class SpeedFragment extends BaseFragment<SpeedBinding> {

    private SpeedTypeDialog speedTypeDialog;

    private SpeedSourceDialog voiceSourceDialog;

    /**
     * Cached result of TranslationUtil.isServiceRunning; it sets the footer label and decides
     * whether a footer click stops or starts.
     */
    private boolean isRunning;

    /**
     * Only one tip dialog is kept; showConfirmDialog dismisses and replaces the previous one.
     */
    private CommonTipDialog confirmDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_speed;
    }

    public static SpeedFragment newInstance() {
        return new SpeedFragment();
    }

    @Override
    public void initView() {
        mViewDataBinding.speedSourceLayout.setOnClickListener((v) -> {
            showLanguageDialog(true, 1);
        });
        mViewDataBinding.autoSaveLayout.setOnClickListener((v) -> {
            showLanguageDialog(false, 1);
        });
        mViewDataBinding.titleLayout.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), SettingsActivity.class);
            ActivityLaunchHelper.safeStartActivity(requireContext(), intent);
        });
        mViewDataBinding.speedSettingLayout.setOnClickListener((v) -> {
            List<SpeedTypeVO> speedTypeVos = TranslationManager.getInstance(requireContext().getApplicationContext()).getSpeedTypes();
            showSpeedTypeDialog(requireContext().getString(R.string.speed_select_type_str), speedTypeVos);
        });
        mViewDataBinding.typefaceLayout.setOnClickListener((v) -> {
            showVoiceSourceDialog(requireContext().getString(R.string.home_select_voice_source_str));
        });
        mViewDataBinding.footerLayout.setOnClickListener(v -> {
            // Stopping updates isRunning and the label at once instead of waiting for the service;
            // a later refreshRunningState re-reads the real state.
            if (isRunning) {
                TranslationUtil.stopTranslation(requireContext(), ScaleConstants.CURRENT_SCALE_MODE);
                isRunning = false;
                refreshStartStopLabel();
                return;
            }
            // The user is re-read on every start attempt, so a sign-in since the last resume
            // counts; with no user the click only opens LoginActivity.
            currentUser = BasicApp.getInstance2().getPhoneUser();
            if (currentUser == null) {
                //去登录
                startActivity(new Intent(requireContext(), LoginActivity.class));
                return;
            }
            // 2 is also the default when nothing is stored, and it is the value refreshVoiceSource
            // shows with R.string.home_voice_phone_title. For it, systems below API 29 (Q) get a
            // notice dialog and the start is abandoned. Example: nothing stored on API 28 gives 2,
            // so the dialog shows and checkPermissionAndStart is not reached.
            int selectPosition = KeyValueStore.getInstance(requireContext().getApplicationContext()).getInt("SPEED_SOURCE_VALUE", 2);
            if (selectPosition == 2) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    showConfirmDialog(getString(R.string.speed_low_system_str), getString(R.string.ok), getString(R.string.cancel), null);
                    return;
                }
            }
            // Starting does not set isRunning; the label changes only when refreshRunningState
            // runs, on resume or on a floatViewStateChange event.
            checkPermissionAndStart();
        });
    }

    /**
     * 展示语音源
     */
    private void showVoiceSourceDialog(String title) {
        // Dismissing first keeps at most one voice source dialog; the title is set after show().
        if (voiceSourceDialog != null) {
            voiceSourceDialog.dismiss();
            voiceSourceDialog = null;
        }
        voiceSourceDialog = new SpeedSourceDialog(requireActivity(), R.style.BottomDialogStyle);
        voiceSourceDialog.show();
        voiceSourceDialog.setTitleText(title);
    }

    /**
     * 展示类型选择
     */
    private void showSpeedTypeDialog(String title, List<SpeedTypeVO> speedTypeVos) {
        // Same replace-then-show pattern as the voice source dialog; the list comes from
        // TranslationManager.getSpeedTypes at click time.
        if (speedTypeDialog != null) {
            speedTypeDialog.dismiss();
            speedTypeDialog = null;
        }
        speedTypeDialog = new SpeedTypeDialog(requireActivity(), R.style.BottomDialogStyle);
        speedTypeDialog.show();
        speedTypeDialog.setTitleText(title);
        speedTypeDialog.setSpeedTypes(speedTypeVos);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When getInstance2 returns null, currentUser keeps its previous value.
        if (BasicApp.getInstance2() != null) {
            currentUser = BasicApp.getInstance2().getPhoneUser();
        }
        refreshRunningState();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment's own ViewModelStore.
        final HomeViewModel viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(HomeViewModel.class);
        this.homeViewModel = viewModel;
        // Labels are filled before click listeners and event observers are attached, so the first
        // display comes from stored values rather than from events.
        initData();
        refreshAll();
        initView();
        observeLiveEvents();
    }

    /**
     * Each observer is bound to the view lifecycle, so it is removed when the view is destroyed
     * and registered again by the next onViewCreated without duplicates. The event payload is
     * ignored; each event only triggers a re-read of KeyValueStore or of the service state.
     */
    public void observeLiveEvents() {
        // 监听修改
        LiveEventBus.get(AppConstants.speedOcrValueChange, String.class).observe(getViewLifecycleOwner(), s -> refreshSourceLanguage());
        LiveEventBus.get("SPEED_TRANSLATE_VALUE_CHANGE", String.class).observe(getViewLifecycleOwner(), s -> refreshTranslateLanguage());
        LiveEventBus.get(AppConstants.speedTypeChange, String.class).observe(getViewLifecycleOwner(), s -> refreshSpeedType());
        LiveEventBus.get(AppConstants.speedSourceChange, String.class).observe(getViewLifecycleOwner(), s -> refreshVoiceSource());
        LiveEventBus.get(AppConstants.floatViewStateChange, Boolean.class).observe(getViewLifecycleOwner(), s -> refreshRunningState());
    }

    public void refreshAll() {
        refreshSourceLanguage();
        refreshTranslateLanguage();
        refreshSpeedType();
        refreshVoiceSource();
    }

    public void refreshSourceLanguage() {
        // A null stored language is passed on as is; when no LanguageVO comes back the label is
        // cleared, unlike the target label, which keeps its old text.
        String countryLanguage = KeyValueStore.getInstance(requireContext().getApplicationContext()).getString("speed_source_country_language", null);
        LanguageVO sourceLanguage = TranslationManager.getInstance(requireContext().getApplicationContext()).getSpeedLanguageVo(countryLanguage, false);
        if (sourceLanguage != null) {
            mViewDataBinding.optionText.setText(requireContext().getString(sourceLanguage.getNameResId()));
        } else {
            mViewDataBinding.optionText.setText("");
        }
    }

    public void refreshVoiceSource() {
        // The default of 2 matches the footer click; any other value, such as 1, selects the mic
        // title.
        int selectPosition = KeyValueStore.getInstance(requireContext().getApplicationContext()).getInt("SPEED_SOURCE_VALUE", 2);
        if (selectPosition == 2) {
            mViewDataBinding.subtitleText.setText(requireContext().getString(R.string.home_voice_phone_title));
        } else {
            mViewDataBinding.subtitleText.setText(requireContext().getString(R.string.home_voice_mic_title));
        }
    }

    public void refreshSpeedType() {
        // When the stored id matches no speed type, the label keeps its previous text.
        int selectSpeedType = KeyValueStore.getInstance(requireContext().getApplicationContext()).getInt("speed_type", SpeedConstant.SPEED_DEFAULT_FLAG);
        SpeedTypeVO speedTypeVO = TranslationManager.getInstance(requireContext().getApplicationContext()).getSpeedTypeById(selectSpeedType);
        if (speedTypeVO != null) {
            mViewDataBinding.colorText.setText(speedTypeVO.getName());
        }
    }

    public void refreshTranslateLanguage() {
        String countryLanguage = KeyValueStore.getInstance(requireContext().getApplicationContext()).getString("speed_translate_country_language", null);
        LanguageVO translateLanguage = TranslationManager.getInstance(requireContext().getApplicationContext()).getCurrentLanguage(countryLanguage, false);
        if (translateLanguage != null) {
            mViewDataBinding.hintText.setText(requireContext().getString(translateLanguage.getNameResId()));
        }
    }

    public void refreshStartStopLabel() {
        mViewDataBinding.footerText.setText(isRunning ? getString(R.string.speed_stop_str) : getString(R.string.speed_start_str));
    }

    public void showConfirmDialog(
            String msg,
            String confirmText,
            String cancelText,
            CommonTipDialog.OnConfirmListener listener
    ) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        confirmDialog = new CommonTipDialog(requireActivity(), R.style.dialog);
        confirmDialog.show();
        confirmDialog.setTipText(msg);
        // An empty or null confirm text leaves the confirm label untouched. An empty cancel text
        // applies the bottom style instead of setting a cancel label; for example, the API 29
        // notice passes both the ok and cancel strings, so both labels are set, and its listener
        // is null.
        if (TextUtils.isEmpty(confirmText) == false) {
            confirmDialog.setConfirmText(confirmText);
        }
        if (TextUtils.isEmpty(cancelText)) {
            confirmDialog.applyBottomStyle();
        } else {
            confirmDialog.setCancelText(cancelText);
        }
        confirmDialog.setListener(listener);
    }

    private PhoneUser currentUser;
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. On grant it runs the same stop-then-start pair as
     * checkPermissionAndStart; on denial it only shows a toast.
     */
    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    TranslationUtil.stopTranslation(requireContext(), ScaleConstants.SCALE_STATE);
                    TranslationUtil.startTranslation(requireContext(), ScaleConstants.CURRENT_SCALE_MODE);
                } else {
                    showToast(R.string.translation_load_record_permission_error_str);
                }
            });
    private HomeViewModel homeViewModel;

    public void checkPermissionAndStart() {
        // When the permission is already granted, translation starts directly; otherwise the
        // request is launched and starting continues in the permissionLauncher callback.
        int result = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO);
        if (result != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO);
            return;
        }
        // SCALE_STATE translation is stopped before CURRENT_SCALE_MODE starts, in the same order
        // as in the permission callback.
        TranslationUtil.stopTranslation(requireContext(), ScaleConstants.SCALE_STATE);
        TranslationUtil.startTranslation(requireContext(), ScaleConstants.CURRENT_SCALE_MODE);
    }

    public void refreshRunningState() {
        // Asks TranslationUtil for the service state each time rather than trusting the cached
        // flag.
        isRunning = TranslationUtil.isServiceRunning(requireContext());
        refreshStartStopLabel();
    }
}
