/*
 * Account screen where the signed-in phone user can log out, apply an invite code or redeem a gift
 * code. onActivityCreated creates the view model, wires the click listeners and subscribes to
 * payment-change events. onResume then loads the PhoneUser from BasicApp and closes the activity
 * if there is none. Each redemption shows a wait dialog, observes a LiveData from UserViewModel,
 * and stores the returned user in AccountManager. It then calls refreshInviteButton, which enables
 * the invite row only while no invite code is recorded. A 401 result goes to login with the server
 * message.
 */
package com.mg.subtitle.module.userinfo.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.http.HttpResult;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.subtitle.BasicApp;
import com.mg.subtitle.R;
import com.mg.subtitle.base.BaseFragment;
import com.mg.subtitle.data.result.FulimaResult;
import com.mg.subtitle.databinding.AccountBinding;
import com.mg.subtitle.module.UserViewModel;
import com.mg.subtitle.module.pop.CommonTipDialog;
import com.mg.subtitle.utils.AppConfig;
import com.mg.translation.main.TranslationUtil;
import com.mg.translation.utils.ScaleConstants;

import account.AccountManager;

public class AccountFragment extends BaseFragment<AccountBinding> {

    /**
     * Loaded in onResume and refreshInviteButton and cleared on logout. The click handlers read
     * it, so they assume onResume has already run.
     */
    private PhoneUser user;
    /**
     * Holds the logout confirmation dialog. showLogoutDialog keeps at most one open.
     */
    private CommonTipDialog dialog;
    private UserViewModel viewModel;
    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mg_account_layout;
    }

    /**
     * Only registers listeners. The dialogs are built when a row is tapped, not here.
     */
    public void initView() {
        mViewDataBinding.userinfoLoginoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });
        mViewDataBinding.inviteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new input field and dialog, so nothing typed before is kept.
                final EditText input = new EditText(requireActivity());
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                builder.setTitle(getString(R.string.invite_edittext_title_str)).setView(input).setNegativeButton(R.string.cancel,null);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String value = input.getText().toString();
                                if (TextUtils.isEmpty(value)){
                                    showToast(R.string.invite_code_null_tips_str);
                                    return;
                                }
                                // The user's own code is rejected by exact, case-sensitive string
                                // comparison with no trimming.
                                if (value.equals(user.getInvite())){
                                    showToast(R.string.invite_code_same_tips_str);
                                    return;
                                }
                                // Only one invite code can be applied. A non-empty getInviteEd
                                // value means one is already recorded.
                                if (!TextUtils.isEmpty(user.getInviteEd())){
                                    showToast(R.string.invite_code_exits_tips_str);
                                    return;
                                }
                                redeemInviteCode(value);
                            }
                        });
                builder.show();
            }
        });

        mViewDataBinding.fuliQqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText input = new EditText(requireActivity());
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                // The gift-code dialog only checks for empty input. Whether the code is valid is
                // decided by the server response.
                builder.setTitle(getString(R.string.fuli_code_str)).setView(input).setNegativeButton(R.string.cancel,null);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = input.getText().toString();
                        if (TextUtils.isEmpty(value)){
                            showToast(R.string.fuli_code_null_tips_str);
                            return;
                        }
                        redeemGiftCode(value);
                    }
                });
                builder.show();
            }
        });
    }


    /**
     * The view model comes from this fragment's own store, so it is not shared with the host
     * activity. View wiring happens before initData and the event subscription.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(UserViewModel.class);
        initView();
        initData();
        subscribeToUpdates();
    }

    /**
     * Hides any wait dialog still showing when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissWaitDialog();
    }

    /**
     * The user is re-read every time the fragment resumes. The screen cannot work without one, so
     * it toasts and closes the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        user = BasicApp.getInstance2().getPhoneUser();
        if (user!=null){
            refreshInviteButton();
            return;
        }
        showToast(R.string.load_userinfo_error_str);
        requireActivity().finish();
    }

    public void redeemGiftCode(String code){
        showWaitDialog();
        // Observed with the view lifecycle owner, so the callback stops when the fragment's view
        // is destroyed.
        viewModel.fetchBenefit(code).observe(getViewLifecycleOwner(), (Observer<HttpResult<FulimaResult>>) fulimaResultHttpResult -> {
            dismissWaitDialog();
            if (!fulimaResultHttpResult.isSuccess()){
                showToast(R.string.fuli_code_not_exist_tips_str);
                return;
            }
            FulimaResult result = fulimaResultHttpResult.getData();
            // A success with no data or no user gets the same "code not exist" toast as a failed
            // request.
            if (result==null||result.getUser()==null){
                showToast(R.string.fuli_code_not_exist_tips_str);
                return;
            }
            showToast(R.string.fuli_code_user_tips_str);
            AccountManager.getInstance(requireContext().getApplicationContext()).updateUser(result.getUser());
            refreshInviteButton();
        });
    }

    public void redeemInviteCode(String inviteCode){
        showWaitDialog();
        // Observed with the fragment itself as owner, so the callback runs until the fragment is
        // destroyed rather than its view.
        viewModel.useInviteCode(inviteCode).observe(this, (Observer<HttpResult<FulimaResult>>) httpResult ->  {
            dismissWaitDialog();
            // The success branch needs both isSuccess and non-null data. Anything else falls
            // through to the error handling below.
            if (httpResult.isSuccess() && httpResult.getData()!=null){
                AccountManager.getInstance(requireContext().getApplicationContext()).updateUser(httpResult.getData().getUser());
                showToast("邀请码使用成功，你成功增加了一天时间");
                refreshInviteButton();
                return;
            }
            // A 401 code calls login with the server message. Any other failure only toasts that
            // message.
            if (httpResult.getCode() == 401){
                login(httpResult.getMsg());
                return;
            }
            showToast(httpResult.getMsg());
        });
    }

    public void dismissWaitDialog(){
        hideWaitDialog();
    }

    /**
     * Each payChangeAction String event reloads the user info, and the payload is ignored.
     * Observation is tied to the fragment's lifecycle.
     */
    public void subscribeToUpdates(){
        LiveEventBus.get(AppConfig.payChangeAction,String.class).observe( this, s -> {
            reloadUserInfo();
        });
    }

    /**
     * Any open logout dialog is dismissed and replaced. The new dialog is shown before its text
     * and listener are set.
     */
    public void showLogoutDialog(){
        if (dialog!=null){
            dialog.dismiss();
            dialog = null;
        }
        dialog = new CommonTipDialog(requireContext(),R.style.dialog);
        dialog.show();
        dialog.setTipText(requireContext().getString(R.string.login_out_account_tips_str));
        dialog.setListener(new CommonTipDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Both translation modes are stopped before the account is logged out and the
                // activity is closed.
                TranslationUtil.stopTranslation(requireContext(),ScaleConstants.CURRENT_SCALE_MODE);
                TranslationUtil.stopTranslation(requireContext(),ScaleConstants.SCALE_STATE);
                AccountManager.getInstance(requireContext().getApplicationContext()).logout(false);
                user = null;
                requireActivity().finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Skipped when no user is loaded, for example if an event arrives before the first onResume or
     * after logout.
     */
    public void reloadUserInfo(){
        if (user==null){
            return;
        }
        // Failure with code 401 calls login, and other failures toast the message. A success with
        // null data changes nothing.
        viewModel.loginCached().observe(getViewLifecycleOwner(),httpResult-> {
            //登录，查询最新的用户信息
            if (!httpResult.isSuccess()){
                if (httpResult.getCode() == 401){
                    login(httpResult.getMsg());
                    return;
                }
                showToast(httpResult.getMsg());
                return;
            }
            if (httpResult.getData()==null){
                return;
            }
            AccountManager.getInstance(requireContext().getApplicationContext()).updateUser(httpResult.getData().getUser());
            refreshInviteButton();
        });
    }

    /**
     * Re-reads the user from BasicApp and overwrites the field each time. With no user, the invite
     * row is left as it was.
     */
    public void refreshInviteButton(){
        user = BasicApp.getInstance2().getPhoneUser();
        if (user==null){
            return;
        }
        // Once an invite code is recorded, the row shows invite_jihuo_str and is disabled, so the
        // invite dialog can no longer open.
        if (!TextUtils.isEmpty(user.getInviteEd())){
            mViewDataBinding.inviteStateText.setText(R.string.invite_jihuo_str);
            mViewDataBinding.inviteLayout.setEnabled(false);
            return;
        }
        mViewDataBinding.inviteStateText.setText(R.string.invite_edit_str);
        mViewDataBinding.inviteLayout.setEnabled(true);
    }

}
