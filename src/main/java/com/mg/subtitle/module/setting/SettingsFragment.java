/*
 * Builds the app's preference screen from R.xml.translate_preferences and wires its rows: three
 * open separate settings activities, one opens the system per-app language screen on API 33 and
 * up, one mirrors and requests exemption from battery optimization, and one cancels the account.
 * The cached currentUser, set by updateUserInfo, decides whether the login row is visible and
 * whether performLogout contacts the server. onCreatePreferences must run before onResume, since
 * onResume reads the PowerManager and switch it stores; onResume then refreshes both the switch
 * and the user state each time the screen returns, for example after the system battery dialog
 * closes.
 */
package com.mg.subtitle.module.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import account.AccountManager;

import com.mg.base.Logger;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.subtitle.BasicApp;
import com.mg.subtitle.R;
import com.mg.subtitle.dialog.LoadingDialog;
import com.mg.subtitle.module.home.HomeViewModel;
import com.mg.subtitle.module.pop.CommonTipDialog;
import com.mg.translation.main.TranslationUtil;
import com.mg.translation.utils.ScaleConstants;

public class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * Shown while the cancellation request is pending; a new one is made on every performLogout
     * call with a user, and it is dismissed when the result arrives or in onDestroy.
     */
    protected LoadingDialog loadingDialog;
    /**
     * At most one confirmation dialog is kept: showLogoutConfirm dismisses the previous one before
     * creating a new one.
     */
    private CommonTipDialog confirmDialog;

    /**
     * Taken from this fragment's own ViewModelStore (see onCreatePreferences), so it lives and
     * ends with this fragment rather than the activity.
     */
    private HomeViewModel homeViewModel;

    /**
     * With no cached user there is nothing to cancel, so only the login row is refreshed.
     * Otherwise a loading dialog stays up until checkServer (the account cancellation request)
     * reports, observed with this fragment as lifecycle owner.
     */
    public void performLogout() {
        if(currentUser==null){
            updateUserInfo();
            return;
        }
        loadingDialog = new LoadingDialog(requireActivity());
        loadingDialog.setLoadingMessage(getString(R.string.login_out_zhuxiaos_progress_str));
        loadingDialog.show();
        homeViewModel.checkServer().observe(this, result -> {
            if(loadingDialog!=null) {
                loadingDialog.dismiss();
            }
            if (result.isSuccess()) {
                Toast.makeText(requireContext(),getString(R.string.login_out_zhuxiaos_success_str),Toast.LENGTH_SHORT).show();
                // The local logout runs only after the server reports success; updateUserInfo then
                // re-reads the user and sets the login row's visibility from it.
                AccountManager.getInstance(requireActivity().getApplicationContext()).logout();
                Logger.error("===更新");
                updateUserInfo();
                // Both translation modes, SCALE_STATE and CURRENT_SCALE_MODE, are stopped once the
                // account has been cancelled.
                TranslationUtil.stopTranslation(requireActivity().getApplicationContext(), ScaleConstants.SCALE_STATE);
                TranslationUtil.stopTranslation(requireActivity().getApplicationContext(), ScaleConstants.CURRENT_SCALE_MODE);
            }else{
                requireContext();
                Toast.makeText(requireContext(),getString(R.string.login_out_zhuxiaos_fail_str),Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showLogoutConfirm() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        // The listener is attached after show(); confirming runs performLogout, and cancelling
        // does nothing in this class.
        confirmDialog = new CommonTipDialog(requireActivity(), R.style.dialog);
        confirmDialog.show();
        confirmDialog.setTipText(getString(R.string.login_out_zhuxiaos_content_str));
        confirmDialog.setListener(new CommonTipDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                performLogout();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed so they do not stay on screen after the fragment is
        // destroyed.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both fields are set in onCreatePreferences; the check covers a resume before that has
        // run. Re-reading here picks up a change made in the system dialog that the switch
        // launches.
        if(powerManager!=null&&batterySwitch!=null) {
            // 检查是否后台运行
            boolean isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(getActivity().getPackageName());
            batterySwitch.setChecked(isIgnoringBatteryOptimizations);
        }
        // Refreshing on every resume picks up a user who signed in or out elsewhere while this
        // screen was hidden.
        updateUserInfo();
    }

    /**
     * Last user read by updateUserInfo; null means no signed-in phone user, which makes
     * performLogout skip the server call.
     */
    private PhoneUser currentUser;

    public void updateUserInfo() {
        currentUser = BasicApp.getInstance2().getPhoneUser();
        // Example: getPhoneUser() returns null, so key_login_layout is hidden; any non-null user
        // shows it.
        if(currentUser==null){
            findPreference("key_login_layout").setVisible(false);
        }else{
            findPreference("key_login_layout").setVisible(true);
        }
    }

    private PowerManager powerManager;
    private SwitchPreference batterySwitch;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.translate_preferences, rootKey);
        homeViewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(HomeViewModel.class);
        findPreference("key_subtitle_screen_setting").setOnPreferenceClickListener(preference -> {
            startActivity(new Intent(requireContext(), SubtitleSettingsActivity.class));
            return false;
        });
        findPreference("key_voice_screen_setting").setOnPreferenceClickListener(preference -> {
            startActivity(new Intent(requireContext(), VoiceSettingsActivity.class));
            return false;
        });
        findPreference("key_float_setting").setOnPreferenceClickListener(preference -> {
            startActivity(new Intent(requireContext(), SettingsFloatActivity.class));
            return false;
        });
        Preference otherLanguage = findPreference("other_language_key");
        // The per-app language settings screen exists only from API 33 (TIRAMISU); on older
        // versions the row is hidden instead of being left without a click handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            otherLanguage.setOnPreferenceClickListener(preference -> {
                Intent intent = new Intent(
                        "android.settings.APP_LOCALE_SETTINGS");
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                startActivity(intent);
                return false;
            });
        } else {
            otherLanguage.setVisible(false);
        }
        // 检查是否后台运行
        powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        // The click listener below reads this value again on each click; onResume updates the
        // switch.
        boolean isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(getActivity().getPackageName());
        batterySwitch = findPreference("other_dianci_key");
        batterySwitch.setChecked(isIgnoringBatteryOptimizations);
        // Each click re-queries the system instead of trusting the switch. If the app is not yet
        // exempt, the system request dialog is launched, but only when an activity resolves the
        // intent; if it already is exempt, the switch is set back to checked, so it cannot be
        // turned off from here.
        batterySwitch.setOnPreferenceClickListener(preference -> {
            boolean ignoringNow = powerManager.isIgnoringBatteryOptimizations(getActivity().getPackageName());
            if (!ignoringNow) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                }
            } else {
                batterySwitch.setChecked(ignoringNow);
            }
            return false;
        });
        findPreference("key_login_out").setOnPreferenceClickListener(preference -> {
            showLogoutConfirm();
            return false;
        });
    }
}
