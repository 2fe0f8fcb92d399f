package com.mg.subtitle.module.userinfo.invite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.subtitle.BasicApp;
import com.mg.subtitle.R;
import com.mg.subtitle.base.BaseFragment;
import com.mg.subtitle.databinding.InviteFragmentBinding;
import com.mg.subtitle.utils.AppConfig;
import com.mg.subtitle.utils.AppUtils;

/**
 * Shows the user's own invite code: tap it to copy, or share it with the app's link. A friend
 * enters it on the account page (AccountFragment), which gives one more day of translation time.
 */
public class InviteFragment extends BaseFragment<InviteFragmentBinding> {

    private PhoneUser user;

    @Override
    protected int getLayoutId() {
        return R.layout.invite_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The server reports no invite count, so that row stays hidden.
        mViewDataBinding.countView.setVisibility(View.GONE);
        mViewDataBinding.userinfoInviteTextView.setOnClickListener(v -> copyInviteCode());
        mViewDataBinding.userinfoLoginoutButton.setOnClickListener(v -> {
            if (user != null && !TextUtils.isEmpty(user.getInvite())) {
                AppUtils.shareText(requireContext(), getString(R.string.invite_share_content_str, user.getInvite(), AppConfig.qqAppUrl));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        user = BasicApp.getInstance2().getPhoneUser();
        if (user == null) {
            showToast(R.string.load_userinfo_error_str);
            requireActivity().finish();
            return;
        }
        mViewDataBinding.userinfoInviteTextView.setText(getString(R.string.invite_my_code_str, user.getInvite()));
    }

    private void copyInviteCode() {
        if (user == null || TextUtils.isEmpty(user.getInvite())) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", user.getInvite()));
        showToast(R.string.invite_copied_str);
    }
}
