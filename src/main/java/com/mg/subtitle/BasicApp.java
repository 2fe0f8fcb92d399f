package com.mg.subtitle;

import com.mg.base.AppComponent;
import com.mg.base.BaseApplication;
import com.mg.base.KeyValueStore;
import com.mg.base.vo.ApiKeyVO;
import com.mg.subtitle.utils.AppConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.UMShareAPI;

import account.AccountManager;

/**
 * The application: opens the key store and the saved account, provides the app's AppComponent to
 * the translation module, and starts the third-party SDKs once the user has agreed to the privacy
 * policy.
 */
public class BasicApp extends BaseApplication {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static BasicApp instance2;
    private AppComponent appComponent;
    private ApiKeyVO apiKey;

    public static BasicApp getInstance2() {
        return instance2;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance2 = this;
        MMKV.initialize(this);
        appComponent = new AppComponentImpl(this);
        AccountManager.getInstance(this).loadAccount();
        // The privacy flag stays true until the user agrees; SplashActivity starts the SDKs then.
        if (!KeyValueStore.getInstance(this).getBoolean(AppConfig.privacyStateKey, true)) {
            initSdks();
        }
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }

    /** The key set from the server, held for this process; SecretStore keeps the verified copy. */
    public void setApiKey(ApiKeyVO apiKey) {
        this.apiKey = apiKey;
    }

    /** WeChat (sign-in and pay), QQ and the Umeng share SDK; only after privacy consent. */
    public void initSdks() {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        Tencent.setIsPermissionGranted(true);
        UMShareAPI.get(this);
    }
}
