/*
 * Shows a launch screen that seeds default language settings, asks once for privacy consent, then
 * opens MainActivity. onCreate gets an activity-scoped UserViewModel and calls
 * checkPrivacyAndStart, which either shows PrivacyDialog or goes straight to checkLoginState;
 * agreeing in the dialog runs onPrivacyAgreed, which joins that same path. With a stored token,
 * autoLogin refreshes the session and fetchApiKey loads keys, and both pad the wait so the screen
 * stays about three seconds in total; without a token the wait is a fixed two seconds. Pending
 * jumps live on one handler and are dropped in onDestroy.
 */
package com.mg.subtitle.module;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import account.AccountManager;

import com.mg.base.Logger;
import com.mg.base.vo.ApiKeyVO;
import com.mg.base.KeyValueStore;
import com.mg.subtitle.BasicApp;
import com.mg.subtitle.R;
import com.mg.subtitle.base.BaseActivity;
import com.mg.subtitle.databinding.SplashBinding;
import com.mg.subtitle.module.main.MainActivity;
import com.mg.subtitle.module.privacy.PrivacyDialog;
import com.mg.subtitle.utils.AppConfig;
import com.mg.subtitle.utils.SecretStore;
import com.mg.translation.TranslationManager;
import com.mg.translation.language.LanguageVO;

import java.util.List;
import java.util.Locale;

public class SplashActivity extends BaseActivity<SplashBinding> {

    private long startTime;
    /**
     * Gate read by jumpToMain; every caller in this class sets it to true right before calling, so
     * it only blocks a call made before a timer has run.
     */
    private boolean minTimeElapsed = false;

    /**
     * Main-looper handler that holds every delayed jump, so onDestroy can cancel them all with one
     * call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PrivacyDialog privacyDialog;
    private UserViewModel viewModel;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initImmersionBar() {
        // 开启边到边显示
        EdgeToEdge.enable(this);
        Window window = getWindow();
        if (window != null) {
            // 设置系统栏外观
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
            // false asks for light navigation-bar icons and true asks for dark status-bar icons.
            controller.setAppearanceLightNavigationBars(false);
            controller.setAppearanceLightStatusBars(true);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModel 绑定到当前 Activity 的 ViewModelStore
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        ViewModelStore viewStore = getViewModelStore();
        // The model lives in this activity's store, so it outlives a configuration change, but
        // checkPrivacyAndStart still runs on every onCreate, including a recreated one.
        viewModel = new ViewModelProvider(viewStore, factory).get(UserViewModel.class);

        checkPrivacyAndStart();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending timers keeps a destroyed splash from starting MainActivity later; the
        // dialog is dismissed so its window is not left attached to a finished activity.
        handler.removeCallbacksAndMessages(null);
        dismissPrivacyDialog();
    }

    public void checkPrivacyAndStart() {
        // Languages are seeded before the consent check, so the defaults exist whether or not the
        // dialog is shown.
        initLanguages();

        // A missing key reads as true, so a first launch shows the dialog; onPrivacyAgreed writes
        // false, and from then on this branch goes straight to checkLoginState.
        boolean isAgree = KeyValueStore.getInstance(getApplicationContext()).getBoolean(AppConfig.privacyStateKey, true);
        if (isAgree) {
            //隐私保护未同意，不点击不能进到mainactivity
            mIsLoadUmeng = false;
            showPrivacyDialog();
        } else {
            // 直接走原流程：检查token并执行登录
            checkLoginState();
        }
    }

    /**
     * Fills three stored language settings only when each is empty, so later launches keep what is
     * already saved. The target comes from the system language matched against the supported list,
     * else "English". The source defaults to "English", or "Japanese" when the target is already
     * English, so the pair never starts as one language; for example device language "fr" with no
     * match gives target English and source Japanese.
     */
    public void initLanguages() {
        String country = KeyValueStore.getInstance(getApplicationContext()).getString("translate_country_language", null);
        if (TextUtils.isEmpty(country)) {
            // 获取当前系统区域
            Locale currentLocale = getResources().getConfiguration().locale;
            String language = currentLocale.getLanguage().toLowerCase(); // 使用getLanguage()获取简写如"zh"
            // 获取支持的语言类型
            List<LanguageVO> languageVOList = TranslationManager.getInstance(getApplicationContext()).getTranslateSupportLanguages();
            country = findLanguageName(languageVOList, language);
            if (TextUtils.isEmpty(country)) {
                // 默认英语
                country = "English";
            }
            KeyValueStore.getInstance(getApplicationContext()).putString("translate_country_language", country);
        }
        String ocrContry = KeyValueStore.getInstance(getApplicationContext()).getString("source_country_language", null);
        if (TextUtils.isEmpty(ocrContry)) {
            //第一次启动
            KeyValueStore.getInstance(getApplicationContext()).putBoolean(AppConfig.firstNewStartKey, true);
            ocrContry = "English";
            if (country.equals(ocrContry)) {
                ocrContry = "Japanese";
            }
            Logger.error("==1ww==1111ocrCountry=======" + ocrContry);
            KeyValueStore.getInstance(getApplicationContext()).putString("source_country_language", ocrContry);
        }
        String storedSpeedCountry = KeyValueStore.getInstance(getApplicationContext()).getString("speed_translate_country_language", null);
        // The speed pair is seeded once from the two values above, and each is added to history,
        // the source with true and the target with false.
        if (TextUtils.isEmpty(storedSpeedCountry)) {
            KeyValueStore.getInstance(getApplicationContext()).putString("speed_translate_country_language", country);
            KeyValueStore.getInstance(getApplicationContext()).putString("speed_source_country_language", ocrContry);
            SecretStore.getInstance(getApplicationContext()).addHistory(ocrContry, true);
            SecretStore.getInstance(getApplicationContext()).addHistory(country, false);
        }
    }

    public void checkLoginState() {
        // With a token, autoLogin takes over and handles its own timing; otherwise the session is
        // cleared and the jump comes after a fixed 2000 ms.
        if (!TextUtils.isEmpty(AccountManager.getInstance(getApplicationContext()).getToken())) {
            autoLogin();
            return;
        }
        AccountManager.getInstance(getApplicationContext()).clearSession();
        handler.postDelayed(() -> {
            minTimeElapsed = true;
            jumpToMain();
        }, 2000);
    }

    public void showPrivacyDialog() {
        // The dialog can only be left through agree or disagree: it is not cancelable, outside
        // touches are ignored, and the key listener returns true for both down and up back-key
        // events.
        privacyDialog = new PrivacyDialog(this, R.style.dialogActivityStyle);
        privacyDialog.show();
        privacyDialog.setCancelable(false);
        privacyDialog.setCanceledOnTouchOutside(false);

        privacyDialog.adjustDialogSize();

        // Disagree only finishes this screen. Agree is the path that continues to onPrivacyAgreed.
        privacyDialog.setDisagreeListener(this::finish);

        privacyDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // 拦截返回键，对话框无法被关闭
                return true;
            }
            return false;
        });

        privacyDialog.setAgreeListener(() -> {
            dismissPrivacyDialog();
            onPrivacyAgreed();//继续登录流程
        });
    }

    /**
     * startTime is shared with fetchApiKey, which measures from it too. Success with data saves
     * the login and hands timing to fetchApiKey by returning early; success with null data, a 401
     * (which logs out) and any other failure all fall through to the timed jump.
     */
    public void autoLogin() {
        //记录登录开始时间
        startTime = System.currentTimeMillis();
        viewModel.refreshLogin().observe(this, result -> {
            if (result.isSuccess()) {
                if (result.getData() != null) {
                    AccountManager.getInstance(getApplicationContext()).saveLogin(result.getData());
                    fetchApiKey();
                    return;
                }
            } else if (result.getCode() == 401) {
                AccountManager.getInstance(getApplicationContext()).logout();
            }
            // Pads the total to 3000 ms: elapsed 1200 gives a delay of 1800; elapsed exactly 3000
            // takes the else branch with a 0 ms delay; only above 3000 does it jump at once.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 3000) {
                minTimeElapsed = true;
                jumpToMain(); // 立即执行
            } else {
                handler.postDelayed(() -> {
                    minTimeElapsed = true;
                    jumpToMain(); // 补足3秒后执行
                }, 3000 - elapsed);
            }
        });
    }

    public void fetchApiKey() {
        // The key is applied to the app and saved only on success with non-null data, and a 401
        // logs out; every outcome still ends in a jump, timed from autoLogin's startTime, so login
        // and key fetch together fill the three seconds.
        viewModel.getApiKey().observe(this, result -> {
            if (result.isSuccess()) {
                ApiKeyVO apiKeyVO = result.getData();
                if (apiKeyVO != null) {
                    BasicApp.getInstance2().setApiKey(apiKeyVO);
                    SecretStore.getInstance(getApplicationContext()).saveApiKeys(apiKeyVO);
                }
            } else if (result.getCode() == 401) {
                AccountManager.getInstance(getApplicationContext()).logout();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            //计算已经花费的时间，>3，立马跳转。<3 那么就说明剩余的也就差3-elapsed，所以延时3-elapsed的时间，确保总的时间是3
            if (elapsed > 3000) {
                minTimeElapsed = true;
                jumpToMain(); // 立即执行
            } else {
                handler.postDelayed(() -> {
                    minTimeElapsed = true;
                    jumpToMain(); // 补足3秒后执行
                }, 3000 - elapsed);
            }
        });
    }

    public void jumpToMain() {
        if (minTimeElapsed) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // finish removes the splash, so backing out of MainActivity does not return here.
            startActivity(intent);
            finish();
        }
    }

    /**
     * Returns the key of the first entry whose code starts with region; startsWith already covers
     * an exact match, so list order decides when several codes share a prefix, e.g. "zh" takes
     * whichever zh-prefixed entry comes first. A null or empty list gives null, and initLanguages
     * then falls back to English.
     */
    public String findLanguageName(List<LanguageVO> languageVOList, String region) {
        if (languageVOList == null || languageVOList.isEmpty()) {
            return null;
        }
        for (LanguageVO vo : languageVOList) {
            //因为设备有些语言可能是简写的，比如瑞士区域，可能只是de，但是app里面却存的是de-rCh
            if (vo.getCode().equals(region) || vo.getCode().startsWith(region)) {
                return vo.getKey();
            }
        }
        return null;
    }

    public void dismissPrivacyDialog() {
        // privacyDialog is null until showPrivacyDialog runs, so a call from onDestroy without a
        // dialog does nothing.
        if (privacyDialog != null) {
            privacyDialog.dismiss();
        }
    }

    public void onPrivacyAgreed() {
        // SDKs are initialised only after consent, and the flag is set to false so the next launch
        // skips the dialog.
        BasicApp.getInstance2().initSdks();
        KeyValueStore.getInstance(getApplicationContext()).putBoolean(AppConfig.privacyStateKey, false);
        // 直接走原流程：检查token并执行登录
        checkLoginState();
    }
}
