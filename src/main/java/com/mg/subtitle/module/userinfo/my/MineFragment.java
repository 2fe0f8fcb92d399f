/*
 * Profile tab that shows the signed-in user's name, avatar, VIP state and two durations, and sends
 * taps to the login, VIP, account and menu screens. updateUserInfo copies BasicApp's PhoneUser
 * into the user field, which every click handler checks to choose between navigateToLogin and the
 * real target. On each resume the view is first drawn from the cached user, then observeSyncResult
 * asks the server for fresh data, stores it through AccountManager and redraws. The time left
 * until the user's date is measured against ServerTime, and loadServerTime is called when that
 * clock has not been synced yet.
 */
package com.mg.subtitle.module.userinfo.my;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import account.AccountManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AnalyticsReporter;
import com.mg.base.AppHelper2;
import com.mg.base.Logger;
import com.mg.base.ServerTime;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.subtitle.BasicApp;
import com.mg.subtitle.R;
import com.mg.subtitle.base.BaseFragment;
import com.mg.subtitle.databinding.PersonalBinding;
import com.mg.subtitle.datapter.MenuAdapter;
import com.mg.subtitle.dialog.ContactDialog;
import com.mg.subtitle.module.UserViewModel;
import com.mg.subtitle.module.setting.SettingsActivity;
import com.mg.subtitle.module.setting.about.AboutActivity;
import com.mg.subtitle.module.userinfo.account.AccountActivity;
import com.mg.subtitle.module.userinfo.histoty.HistoryActivity;
import com.mg.subtitle.module.userinfo.login.LoginActivity;
import com.mg.subtitle.module.userinfo.vip.VipActivity;
import com.mg.subtitle.update.AppUpdater;
import com.mg.subtitle.utils.AppConfig;
import com.mg.subtitle.utils.AppUtils;
import com.mg.subtitle.utils.AvatarLoader;
import com.mg.subtitle.web.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment<PersonalBinding> {

    private UserViewModel viewModel;
    /**
     * Snapshot of BasicApp's PhoneUser taken by updateUserInfo. Null means logged out: every entry
     * point then redirects to login and observeSyncResult does nothing.
     */
    private PhoneUser user;
    /**
     * The feedback dialog currently shown, kept so it can be replaced and dismissed in onDestroy.
     */
    private ContactDialog dialog;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.personal_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order matters: updateUserInfo sets user, which observeSyncResult reads to decide whether
        // to sync at all.
        updateUserInfo();
        observeSyncResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment's own ViewModelStore, so it is not shared with the host
        // activity.
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(UserViewModel.class);
        initData();
        // Called once per view creation, so the event-bus observers and click handlers are
        // attached after the view model exists.
        bindListeners();
    }

    /**
     * 绑定用户信息。
     */
    public void updateUserInfo() {
        user = BasicApp.getInstance2().getPhoneUser();
        if (user != null) {
            // Falls back to the device brand and model when no nickname is set.
            if (!TextUtils.isEmpty(user.getNickName())) {
                mViewDataBinding.nameText.setText(user.getNickName());
            } else {
                mViewDataBinding.nameText.setText(Build.BRAND + " " + Build.MODEL);
            }

            if (!TextUtils.isEmpty(user.getIconurl())) {
                AvatarLoader.loadAvatar(requireContext(), user.getIconurl(), mViewDataBinding.avatarImage);
            }
            mViewDataBinding.idText.setText("ID: " + user.getId());
            // When isExpire() is true, the badge and formatted date show and the open button
            // hides; otherwise the button shows, the badge hides and a tip text replaces the date.
            if (user.isExpire()) {
                // 已过期
                mViewDataBinding.openVipButton.setVisibility(View.GONE);
                mViewDataBinding.messageText.setText(AppHelper2.formatDateTime(user.getDate()));
                mViewDataBinding.vipBadgeIcon.setVisibility(View.VISIBLE);
            } else {
                mViewDataBinding.openVipButton.setVisibility(View.VISIBLE);
                mViewDataBinding.vipBadgeIcon.setVisibility(View.GONE);
                mViewDataBinding.messageText.setText(requireContext().getString(R.string.mine_vip_tips_str));
            }
            // Only elements 0 and 1 of the array from formatDurationUnit are used; they fill two
            // neighbouring text views.
            String[] duration1 = AppUtils.formatDurationUnit(requireContext(), user.getVoiceDuration());
            mViewDataBinding.vipDescText.setText(duration1[0]);
            mViewDataBinding.vipPriceText.setText(duration1[1]);
            if (ServerTime.isSynced()) {
                // Difference between the user's date and the server's now, clamped at 0 and
                // divided by 1000 before formatting; for example, a difference of 90,000 gives 90,
                // and a negative difference gives 0.
                long duration = user.getDate() - ServerTime.getServerMillis();
                if (duration < 0) {
                    duration = 0;
                }
                String[] duration2 = AppUtils.formatDurationUnit(requireContext(), duration / 1000);
                mViewDataBinding.coinText.setText(duration2[0]);
                mViewDataBinding.inviteText.setText(duration2[1]);
            } else {
                // Before the server clock is synced, these two views are filled asynchronously by
                // loadServerTime instead.
                loadServerTime();
            }
        } else {
            // 未登录用户
            mViewDataBinding.nameText.setText(getString(R.string.personal_login));
            mViewDataBinding.avatarImage.setImageResource(R.drawable.personal_avatar_default_login);
            mViewDataBinding.idText.setText(getString(R.string.personal_login_tip));
            mViewDataBinding.openVipButton.setVisibility(View.VISIBLE);
            mViewDataBinding.vipBadgeIcon.setVisibility(View.GONE);
            mViewDataBinding.messageText.setText(requireContext().getString(R.string.mine_vip_tips_str));
            mViewDataBinding.vipDescText.setText("0");
            mViewDataBinding.coinText.setText("0");
        }
    }

    /**
     * 绑定页面交互事件。
     */
    public void bindListeners() {
        // Both observers follow this fragment's lifecycle; a pay-change event triggers a server
        // sync, while NO_AD_COUNT_CHANGE only redraws from the cached user.
        LiveEventBus.get(AppConfig.payChangeAction, String.class).observe(this, s -> observeSyncResult());
        LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).observe(this, s -> updateUserInfo());
        // Each entry point checks user first, so logged-out taps go to LoginActivity; the VIP
        // screen is started with argument 1 or 2 depending on the area tapped.
        mViewDataBinding.privacyTextview.setOnClickListener(view -> {
            if (user == null) {
                navigateToLogin();
                return;
            }
            AnalyticsReporter.reportVersionEvent(requireContext(), "my_add_time");
            VipActivity.start(requireActivity(), 1);
        });

        mViewDataBinding.vipTitleText.setOnClickListener(view -> {
            if (user == null) {
                navigateToLogin();
                return;
            }
            VipActivity.start(requireContext(), 1);
        });

        mViewDataBinding.voiceDurationLayout.setOnClickListener(view -> {
            if (user == null) {
                navigateToLogin();
                return;
            }
            VipActivity.start(requireContext(), 2);
        });

        mViewDataBinding.profileLayout.setOnClickListener(view -> {
            if (user == null) {
                navigateToLogin();
                return;
            }
            startActivity(new Intent(requireContext(), AccountActivity.class));
        });
        mViewDataBinding.openVipButton.setOnClickListener(view -> {
            if (user == null) {
                navigateToLogin();
                return;
            }
            AnalyticsReporter.reportVersionEvent(requireContext(), "my_openVipBtntime");
            startActivity(new Intent(requireContext(), VipActivity.class));
        });

        MenuAdapter adapter = new MenuAdapter(requireContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        mViewDataBinding.menuRecyclerView.setLayoutManager(layoutManager);

        // 设置菜单适配器。
        mViewDataBinding.menuRecyclerView.setAdapter(adapter);
        // The click listener dispatches on list position, not on the item's type, so the order in
        // buildMenuItems must match the cases below.
        adapter.submitList(buildMenuItems());
        adapter.setOnItemClickListener((listAdapter, itemView, position) -> {
            switch (position) {
                case 0:
                    AnalyticsReporter.reportVersionEvent(requireContext(), "my_setting");
                    startActivity(new Intent(requireContext(), SettingsActivity.class));
                    break;
                case 1:
                    AnalyticsReporter.reportVersionEvent(requireContext(), "my_history");
                    startActivity(new Intent(requireContext(), HistoryActivity.class));
                    break;
                case 2:
                    AnalyticsReporter.reportVersionEvent(requireContext(), "my_feedback");
                    showFeedbackDialog();
                    break;
                case 3:
                    AnalyticsReporter.reportVersionEvent(requireContext(), "my_help");
                    // Help opens a chat service on devices for which AppHelper2.isHuaweiDevice
                    // returns true, and a web page otherwise.
                    if (AppHelper2.isHuaweiDevice(requireContext())) {
                        AppUtils.openWeChatService(requireContext());
                    } else {
                        WebActivity.start(requireContext(), getString(R.string.action_help), "https://www.bilibili.com/video/BV1SP4y1q7c2/");
                    }
                    break;
                case 4:
                    AnalyticsReporter.reportVersionEvent(requireContext(), "my_about");
                    startActivity(new Intent(requireContext(), AboutActivity.class));
                    break;
                case 5:
                    // Manual update check; MineUpdateListener holds this fragment, but its
                    // onResult does nothing with the result.
                    new AppUpdater().checkUpdate(requireActivity(), true, false, viewModel, new MineUpdateListener(this));
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Six entries in fixed order: settings, history, feedback, help, about, update. Settings
     * carries a badge and update a dot. Click handling relies only on this order.
     */
    private List<MineMenuItem> buildMenuItems() {
        List<MineMenuItem> items = new ArrayList<>();
        MineMenuItem setting = new MineMenuItem(1, R.drawable.person_icon_setting, requireContext().getString(R.string.mine_setting_str));
        setting.setShowBadge(true);
        items.add(setting);
        items.add(new MineMenuItem(2, R.drawable.person_icon_history, requireContext().getString(R.string.history_title_str)));
        items.add(new MineMenuItem(2, R.drawable.person_icon_contact, requireContext().getString(R.string.action_facebook)));
        items.add(new MineMenuItem(3, R.drawable.person_icon_help, requireContext().getString(R.string.action_help)));
        items.add(new MineMenuItem(4, R.drawable.person_icon_about, requireContext().getString(R.string.action_about)));
        MineMenuItem update = new MineMenuItem(5, R.drawable.person_icon_update, requireContext().getString(R.string.update_title_str));
        update.setShowDot(true);
        items.add(update);
        return items;
    }

    /**
     * 跳转登录页面。
     */
    public void navigateToLogin() {
        // A plain intent without the NEW_TASK flag that LoginActivity.start adds, since the
        // fragment's context here is its host activity.
        startActivity(new Intent(requireContext(), LoginActivity.class));
    }

    /**
     * 展示反馈弹窗。
     */
    public void showFeedbackDialog() {
        // Dismisses an earlier dialog before creating a new one, so at most one is shown.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new ContactDialog(requireActivity(), R.style.dialog);
        dialog.show();
    }

    public void observeSyncResult() {
        // Logged-out users are never synced.
        if (user == null) {
            return;
        }
        // Observed with the view lifecycle owner, so callbacks stop once the view is destroyed;
        // each resume registers a new observer on what loginCached returns.
        viewModel.loginCached().observe(getViewLifecycleOwner(), result -> {
            if (result.isSuccess()) {
                Logger.error("同步---");
                if (result.getData() != null) {
                    // Stores the server's user through AccountManager, then redraws via
                    // updateUserInfo.
                    AccountManager.getInstance(requireContext().getApplicationContext()).updateUser(result.getData().getUser());
                    // 更新UI
                    updateUserInfo();
                }
            } else {
                // Code 401 hands the server message to login; other errors only show a toast.
                if (result.getCode() == 401) {
                    // 登录失效了
                    login(result.getMsg());
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    public void loadServerTime() {
        ServerTime.requestServerTime().observe(getViewLifecycleOwner(), result -> {
            // Checks user again because it may have become null while the request ran; on failure
            // both views are cleared instead of keeping a stale value.
            if (result.isSuccess() && user != null) {
                // Stores the server time so getServerMillis feeds the same remaining-time formula
                // used in updateUserInfo.
                ServerTime.syncServerTime(result.getData());

                long duration = user.getDate() - ServerTime.getServerMillis();
                if (duration < 0) {
                    duration = 0;
                }
                String[] duration2 = AppUtils.formatDurationUnit(requireContext(), duration / 1000);
                mViewDataBinding.coinText.setText(duration2[0]);
                mViewDataBinding.inviteText.setText(duration2[1]);
            } else {
                mViewDataBinding.coinText.setText("");
                mViewDataBinding.inviteText.setText("");
            }
        });
    }
}
