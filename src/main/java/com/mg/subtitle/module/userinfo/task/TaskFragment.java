/*
 * Shows the daily task list, runs each task's action by its type, reports finished tasks to the
 * server and shows the user's remaining translation time. onActivityCreated gets the
 * TaskViewModel, builds the list and its click dispatch in initView, starts loading in initData
 * and registers a package-install receiver. Download tasks are marked done when their package is
 * installed or found already installed after a load; share tasks are marked done from the share
 * callback. updateDayTaskState is the single completion path: it posts to the server, stores the
 * returned user, flips the row's state and redraws it, while updateUserInfo recomputes the
 * remaining time.
 */
package com.mg.subtitle.module.userinfo.task;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.Logger;
import com.mg.base.ServerTime;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.subtitle.BasicApp;
import com.mg.subtitle.R;
import com.mg.subtitle.base.BaseFragment;
import com.mg.subtitle.data.result.UserLoginResult;
import com.mg.subtitle.databinding.TaskFragmentBinding;
import com.mg.subtitle.datapter.DayItemAdapter;
import com.mg.subtitle.module.userinfo.login.LoginActivity;
import com.mg.subtitle.utils.AppConfig;
import com.mg.subtitle.utils.AppUtils;
import com.mg.subtitle.utils.BrowserUtils;
import com.mg.subtitle.web.activity.WebActivity;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

/**
 * 每日任务
 */
public class TaskFragment extends BaseFragment<TaskFragmentBinding> {
    private DayItemAdapter mDayItemAdapter;
    /**
     * Starts empty and is replaced by the server list on each successful load; its indexes are
     * used as adapter positions by the receiver and by isHasDownTask.
     */
    private List<DayVO> mDayList = new ArrayList<>();
    /**
     * Refreshed by updateUserInfo and read by the server-time callback, which only runs after
     * updateUserInfo has set it to a non-null user.
     */
    private PhoneUser mPhoneUser;

    private TaskViewModel mTaskViewModel;

    public static TaskFragment newInstance() {
        return new TaskFragment();
    }

    /**
     * Filter also admits replaced and removed broadcasts, but only ACTION_PACKAGE_ADDED is acted
     * on; the installed package name is compared with down_url of each unfinished type "2" task,
     * so installing the package named in row 3 calls updateDayTaskState(3, row).
     */
    private final BroadcastReceiver mInstallAppBroadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            if (TextUtils.equals(Intent.ACTION_PACKAGE_ADDED, intent.getAction())) {
                if (intent.getData() == null) return;
                // 接收安装广播
                String packageName = intent.getData().getSchemeSpecificPart();
                Logger.debug("安装的app的包名是-------->" + packageName);

                if (mDayList == null || mDayList.size() == 0) {
                    return;
                }
                int size = mDayList.size();
                for (int i = 0; i < size; i++) {
                    DayVO dayVO = mDayList.get(i);
                    if (!dayVO.isState() && dayVO.getType().equals("2")) {
                        if (packageName.equals(dayVO.getDown_url())) {
                            updateDayTaskState(i, dayVO);
                        }
                    }
                }
            }
        }
    };

    /**
     * From Android O the flags overload is used with RECEIVER_EXPORTED, so broadcasts sent by the
     * system package manager still reach the receiver; the "package" data scheme is needed for
     * these package actions to match.
     */
    private void registerInstallAppBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addDataScheme("package");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireActivity().registerReceiver(mInstallAppBroadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            requireActivity().registerReceiver(mInstallAppBroadcastReceiver, intentFilter);
        }
    }

    /**
     * Must pair with the registration in onActivityCreated; it runs from onDestroy.
     */
    private void unRegisterInstallAppBroadcastReceiver() {
        requireActivity().unregisterReceiver(mInstallAppBroadcastReceiver);
    }

    /**
     * Only opens the store page for the package named in down_url; the task is marked done later
     * by the install broadcast or by the installed-app check after the next load.
     */
    public void downloadApp(int position, DayVO dayVO) {
        AppUtils.openMarket(requireContext(), dayVO.getDown_url());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.task_fragment;
    }

    /**
     * On success the list replaces mDayList and is resubmitted, then already-installed download
     * apps are checked; code 401 passes the message to login, any other failure is shown as a
     * toast.
     */
    @Override
    public void initData() {
        super.initData();
        mTaskViewModel.getTaskList().observe(getViewLifecycleOwner(), listHttpResult -> {
            if (listHttpResult.isSuccess()) {
                mDayList = listHttpResult.getData();
                mDayItemAdapter.submitList(mDayList);

                // 有没有待下载的app
                isHasDownTask();
            } else if (listHttpResult.getCode() == 401) {
                login(listHttpResult.getMsg());
            } else {
                showToast(listHttpResult.getMsg());
            }
        });
    }

    /**
     * Bus event NO_AD_COUNT_CHANGE, observed with the fragment as owner, refreshes the
     * remaining-time display.
     */
    public void initView() {
        LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                updateUserInfo();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        mDayItemAdapter = new DayItemAdapter(requireContext());

        mViewDataBinding.dayRecyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(new ColorDrawable(ContextCompat.getColor(requireContext(), R.color.color_eeeeee)));
        mViewDataBinding.dayRecyclerView.addItemDecoration(dividerItemDecoration);

        mViewDataBinding.dayRecyclerView.setAdapter(mDayItemAdapter);
        // Adapter gets the still-empty list here; initData submits the loaded one.
        mDayItemAdapter.submitList(mDayList);

        // Finished tasks only show a toast; otherwise the type string chooses the action, and only
        // types "3" and "2" lead to a completion call in this class.
        mDayItemAdapter.addOnItemChildClickListener(R.id.day_btn, new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.day_btn) {
                    DayVO dayVO = (DayVO) adapter.getItem(position);
                    if (dayVO != null) {
                        if (dayVO.isState()) {
                            showToast(R.string.task_common_complete_tips_str);
                            return;
                        }
                        String type = dayVO.getType();
                        switch (type) {
                            case "3":
                                share(position, dayVO);
                                break;
                            case "2":
                                downloadApp(position, dayVO);
                                break;
                            // A VIEW intent on down_url; if no app can handle it the error is only
                            // logged.
                            case "4":
                                Uri uri = Uri.parse(dayVO.getDown_url());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Logger.debug("no activity to open: " + dayVO.getDown_url());
                                }
                                break;
                            case "5":
                                WebActivity.start(requireContext(), dayVO.getName(), dayVO.getDown_url());
                                break;
                            // Opens the store page for this app's own package.
                            case "6":
                                String packageName = requireContext().getPackageName();
                                AppUtils.openMarket(requireContext(), packageName);
                                break;
                            case "7":
                                BrowserUtils.openBrowser(requireContext(), dayVO.getDown_url());
                                break;
                            case "8":
                                BrowserUtils.openBrowser(requireContext(), dayVO.getDown_url());
                                break;
                            // Any type not listed shows the version-too-low message.
                            default:
                                showToast(R.string.version_low_str);
                        }
                    }
                }
            }
        });
    }

    /**
     * Catches download tasks whose app was installed while the receiver was not registered: each
     * unfinished type "2" row whose package is present is marked done at its index.
     */
    public void isHasDownTask() {
        if (mDayList == null || mDayList.size() == 0) {
            return;
        }
        int size = mDayList.size();
        for (int i = 0; i < size; i++) {
            DayVO dayVO = mDayList.get(i);
            if (!dayVO.isState() && dayVO.getType().equals("2")) {
                if (AppUtils.isPackageAvailable(requireContext(), dayVO.getDown_url())) {
                    updateDayTaskState(i, dayVO);
                }
            }
        }
    }

    /**
     * Fetches and syncs server time, then shows remaining time as the user's date minus server
     * millis, clamped at 0 and converted to seconds; a date 90,000 ms ahead is passed as 90. On
     * failure both text views are cleared.
     */
    public void loadServerTime() {
        ServerTime.requestServerTime().observe(getViewLifecycleOwner(), optionServerTime -> {
            if (optionServerTime.isSuccess()) {
                ServerTime.syncServerTime(optionServerTime.getData());
                long endTime = mPhoneUser.getDate() - ServerTime.getServerMillis();
                if (endTime < 0) {
                    endTime = 0;
                }

                String[] date = AppUtils.formatDurationUnit(requireContext(), endTime / 1000);
                mViewDataBinding.dataTextView.setText(date[0]);
                mViewDataBinding.dataUnitTextView.setText(date[1]);
            } else {
                mViewDataBinding.dataTextView.setText("");
                mViewDataBinding.dataUnitTextView.setText("");
            }
        });
    }

    /**
     * ViewModel must exist before initData observes it, and initView must run first so the adapter
     * exists when the list arrives.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTaskViewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(TaskViewModel.class);
        initView();
        initData();
        registerInstallAppBroadcastReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterInstallAppBroadcastReceiver();
    }

    /**
     * Recomputes the remaining time each time the screen returns, for example after login, the
     * store or a share.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUserInfo();
    }

    /**
     * Shares a web link to AppConfig.qqAppUrl titled with the app name, offering QQ and WeChat;
     * the Tencent permission flag is set before the share starts. Callbacks return early once the
     * fragment is detached, because they may arrive after the screen is gone.
     */
    public void share(int position, DayVO dayVO) {
        Tencent.setIsPermissionGranted(true);
        String content = requireContext().getString(R.string.share_content) + AppConfig.qqAppUrl;
        UMWeb umWeb = new UMWeb(AppConfig.qqAppUrl);
        umWeb.setTitle(requireContext().getString(R.string.app_name));
        umWeb.setDescription(content);
        new ShareAction(requireActivity()).withMedia(umWeb).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                if (!isAdded()) return;
                showToast(getString(R.string.share_successfull_str));
                updateDayTaskState(position, dayVO);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                if (!isAdded()) return;
                showToast(getString(R.string.share_error_str) + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                if (!isAdded()) return;
                showToast(getString(R.string.share_cancel_str));
            }
        }).open();
    }

    /**
     * Posts the completion through the ViewModel and observes it with the view lifecycle. On
     * success a returned user is stored and the time refreshed, and the row is marked done and
     * redrawn even when no user comes back; 401 shows the message and opens login.
     */
    public void updateDayTaskState(int index, DayVO dayVO) {
        mTaskViewModel.updateDayState(dayVO).observe(getViewLifecycleOwner(), userResult -> {
            if (userResult.isSuccess()) {
                UserLoginResult userDTO = userResult.getData();
                if (userDTO != null && userDTO.getUser() != null) {
                    showToast("成功增加翻译时间");
                    AccountManager.getInstance(requireContext().getApplicationContext()).updateUser(userDTO.getUser());
                    updateUserInfo();
                }

                dayVO.setState(true);
                mDayItemAdapter.notifyItemChanged(index);
            } else if (userResult.getCode() == 401) {
                showToast(userResult.getMsg());
                LoginActivity.start(requireContext());
            } else {
                showToast(userResult.getMsg());
            }
        });
    }

    /**
     * Without a user the screen cannot show time, so it toasts and closes the activity; otherwise
     * it computes directly when server time is already synced, else loadServerTime syncs first and
     * then computes.
     */
    public void updateUserInfo() {
        mPhoneUser = BasicApp.getInstance2().getPhoneUser();
        if (mPhoneUser == null) {
            showToast(R.string.load_userinfo_error_str);
            requireActivity().finish();
            return;
        }

        if (ServerTime.isSynced()) {
            long endTime = mPhoneUser.getDate() - ServerTime.getServerMillis();
            if (endTime < 0) {
                endTime = 0;
            }

            String[] date = AppUtils.formatDurationUnit(requireContext(), endTime / 1000);
            mViewDataBinding.dataTextView.setText(date[0]);
            mViewDataBinding.dataUnitTextView.setText(date[1]);
        } else {
            loadServerTime();
        }
    }
}
