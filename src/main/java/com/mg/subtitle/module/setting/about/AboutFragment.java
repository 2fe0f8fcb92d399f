/*
 * Shows the about screen: links for help, the user agreement and the privacy policy, the installed
 * version name, and a version row that runs an update check. onViewCreated creates the view model
 * first and then calls initView and initData, so the update click handler always finds viewModel
 * set.
 */
package com.mg.subtitle.module.setting.about;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.mg.subtitle.R;
import com.mg.subtitle.base.BaseFragment;
import com.mg.subtitle.databinding.AboutFragmentBinding;
import com.mg.subtitle.module.UserViewModel;
import com.mg.subtitle.update.AppUpdater;
import com.mg.subtitle.utils.AppConfig;
import com.mg.subtitle.utils.AppUtils;
import com.mg.subtitle.web.activity.WebActivity;

public class AboutFragment extends BaseFragment<AboutFragmentBinding> {

    private UserViewModel viewModel;
    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment; in this class it is only handed to AppUpdater.checkUpdate.
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        initView();
        initData();
    }

    @Override
    public void initView() {
        mViewDataBinding.helpLayout.setOnClickListener(v -> AppUtils.openQqQrCode(requireContext(), "pv69LkI5sOHgNN2C6mr3GQUntbxwJbNI"));
        // Both agreement rows open the same WebActivity and differ only in the title string and
        // the AppConfig URL.
        mViewDataBinding.userAgreementLayout.setOnClickListener(v -> WebActivity.start(requireContext(), getString(R.string.welcome_service_str), AppConfig.payAgreeUrl));
        mViewDataBinding.privacyAgreementLayout.setOnClickListener(v -> WebActivity.start(requireContext(), getString(R.string.welcome_privacy_str), AppConfig.privacyPayUrl));
        mViewDataBinding.versionTextView.setText(AppUtils.getVersionName(requireContext()));
        mViewDataBinding.appVersionLayout.setOnClickListener(v -> {
            // A fresh AppUpdater is made on each click, and the result callback ignores what it
            // receives.
            AppUpdater appUpdater = new AppUpdater();
            appUpdater.checkUpdate(requireActivity(), true, false, viewModel, result -> {});
        });
    }
}
