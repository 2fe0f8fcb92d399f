/*
 * Screen that signs a user in through the WEIXIN or QQ platform via UMShareAPI, then fetches an
 * API key before closing. A tap on either platform label checks the privacy checkbox, shows a
 * progress dialog and asks UMShareAPI for the platform's user info. The answer arrives on
 * authListener, whose onComplete passes the ids to loginWithPlatform; a successful login saves the
 * account through AccountManager and chains into saveApiKeyAndFinish. The progressDialog field is
 * shared by showLoading and hideLoading, and the failure and cancel paths in authListener and
 * loginWithPlatform dismiss it.
 */
package com.mg.subtitle.module.userinfo.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import account.AccountManager;

import com.mg.base.Logger;
import com.mg.base.http.HttpResult;
import com.mg.base.vo.ApiKeyVO;
import com.mg.subtitle.BasicApp;
import com.mg.subtitle.R;
import com.mg.subtitle.base.BaseActivity;
import com.mg.subtitle.data.result.UserLoginResult;
import com.mg.subtitle.databinding.ActivityLoginBinding;
import com.mg.subtitle.module.UserViewModel;
import com.mg.subtitle.utils.AppConfig;
import com.mg.subtitle.utils.SecretStore;
import com.mg.subtitle.web.activity.WebActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 分享登录页面
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {


    /**
     * Obtained in onCreate, and both network calls (third-party login and API key) go through it,
     * so it must be set before any click can fire.
     */
    private UserViewModel viewModel;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context such as the application
     * context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI relies on this forwarding to deliver the platform app's reply to
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbar(mViewDataBinding.toolbar, null, true);
        // Scoped to this activity's ViewModelStore, so the same instance survives configuration
        // changes but is not shared with other screens.
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(UserViewModel.class);


        mViewDataBinding.wxTextview.setOnClickListener(view -> {
            // The agreement must be ticked first; otherwise only a toast is shown and neither the
            // dialog nor the sign-in starts.
            if (!mViewDataBinding.privacyCheckBox.isChecked()) {
                showToast(R.string.login_common_agree_protocol_Str);
                return;
            }
            showLoading();
            // The API instance comes from the application context, but the activity is passed so
            // the platform flow can launch from it; the result comes back on authListener.
            UMShareAPI.get(getApplicationContext()).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
        });



        // BottomView适配全面屏
        ViewCompat.setOnApplyWindowInsetsListener(mViewDataBinding.privacyLayout, (v, insets) -> {
            // Pads the bottom privacy area by the system bar insets so it clears the navigation
            // bar, with top padding forced to 0; returning the insets unconsumed lets other views
            // still receive them.
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);

            Logger.error("insets.left:" + systemBars.left + "\tinsets.top:" + systemBars.top + "\tinsets.right:" + systemBars.right + "\tinsets.bottom:" + systemBars.bottom);
            return insets;
        });


        // Same agreement check as the WEIXIN label, so neither platform can be used before it is
        // accepted.
        mViewDataBinding.qqTextview.setOnClickListener(view -> {
            if (!mViewDataBinding.privacyCheckBox.isChecked()) {
                showToast(R.string.login_common_agree_protocol_Str);
                return;
            }
            showLoading();
            UMShareAPI.get(getApplicationContext()).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
        });


        // Underlines the two link-style labels; each opens WebActivity with a title string and a
        // URL taken from AppConfig.
        mViewDataBinding.privacyTextview.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mViewDataBinding.privacyTextview.setOnClickListener(view -> WebActivity.start(getApplicationContext(), getString(R.string.welcome_privacy_str), AppConfig.privacyPayUrl));
        mViewDataBinding.userTextview.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mViewDataBinding.userTextview.setOnClickListener(view -> WebActivity.start(getApplicationContext(), getString(R.string.welcome_service_str), AppConfig.payAgreeUrl));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still showing so it does not outlive the activity window.
        hideLoading();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up button closes the screen; other items fall through to the base
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Single dialog instance shared by showLoading and hideLoading; stays null until the first
     * showLoading.
     */
    private ProgressDialog progressDialog = null;


    /**
     * Only dismisses and keeps the reference; showLoading drops the old instance before creating a
     * new one.
     */
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    /**
     * 登录获取apiKey
     */
    public void saveApiKeyAndFinish(Context context) {
        // Reached only after a successful login. The key is stored on BasicApp and in SecretStore
        // only when the request succeeds, but the success toast and finish run either way, so the
        // screen closes even if the key fetch fails.
        viewModel.getApiKey().observe(this, apiKeyVOHttpResult -> {
            if (apiKeyVOHttpResult.isSuccess()) {
                ApiKeyVO apiKeyVO = apiKeyVOHttpResult.getData();
                BasicApp.getInstance2().setApiKey(apiKeyVO);
                SecretStore.getInstance(context).saveApiKeys(apiKeyVO);
            }
            showToast(BasicApp.getInstance2().getString(R.string.login_common_successfull_str));
            finish();
        });
    }

    public void loginWithPlatform(String openId, String uuId, String platform, String iconUrl, String name) {
        // Sends the platform tag, ids, nickname and avatar URL. A success with data saves the
        // account before requesting the key; anything else hides the dialog, shows the server
        // message and leaves the screen open for another try.
        viewModel.loginWithThird(platform, uuId, openId, name, iconUrl).observe(this, new Observer<HttpResult<UserLoginResult>>() {
            @Override
            public void onChanged(HttpResult<UserLoginResult> result) {
                if (result.isSuccess() && result.getData() != null) {
                    // 登录成功
                    UserLoginResult loginResult = result.getData();

                    AccountManager.getInstance(getApplicationContext()).saveLogin(loginResult);
                    saveApiKeyAndFinish(getApplicationContext());
                } else {
                    hideLoading();
                    showToast(result.getMsg());
                }
            }
        });
    }


    public void showLoading() {
        // Dismissing any previous dialog first means repeated taps never stack two dialogs.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("登录中...");
        progressDialog.show();
    }

    // 在Activity中添加监听
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Reads fields by the keys UMShareAPI uses in its result map; a missing key yields
            // null.
            String openId = data.get("openid");
            String uuId = data.get("unionid");
            String accessToken = data.get("accessToken");
            String name = data.get("name");
            String imageUrl = data.get("iconurl");
            // Without an openid there is nothing to log in with, so the flow stops here with a
            // failure toast.
            if (TextUtils.isEmpty(openId)) {
                hideLoading();
                showToast(BasicApp.getInstance2().getString(R.string.login_common_fail));
                return;
            }
            // Maps the platform to the server's tag: QQ gives "qq", and anything else (only WEIXIN
            // is requested here) gives "wx".
            loginWithPlatform(uuId, openId, platform == SHARE_MEDIA.QQ ? "qq" : "wx", imageUrl, name);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            t.printStackTrace();
            Logger.error("onError");
            hideLoading();
            // If the platform app is not installed, the user gets a hint naming it; otherwise the
            // raw error message is shown.
            if (!UMShareAPI.get(LoginActivity.this).isInstall(LoginActivity.this, platform)) {
                String ttt = platform == SHARE_MEDIA.QQ ? BasicApp.getInstance2().getString(R.string.qq_str) : BasicApp.getInstance2().getString(R.string.wx_str);
                showToast("您还未安装" + ttt);
            } else {
                showToast(t.getMessage());
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // Cancelling only closes the dialog; the screen stays open for another attempt.
            hideLoading();
            Logger.error("onCancel");
        }
    };
}
