/*
 * Membership purchase screen. It loads the plan list for the current tab type from the view model,
 * shows it in a horizontal list and tracks the tapped plan in selectedPay. Either buy button opens
 * a BuyDialog for that plan; confirming shows a wait dialog and asks the server for WeChat order
 * fields or an Alipay order string, which then go to the matching payment SDK. An Alipay result
 * comes back through payHandler, and on success a PAY_EVENT post makes observeEvents re-sync the
 * login and redraw the user header. Plan lists are cached per tab, and a 401 from the list or
 * order requests logs out and opens the login screen.
 */
package com.mg.subtitle.module.userinfo.vip;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.Logger;
import com.mg.base.AppHelper2;
import com.mg.base.http.HttpResult;
import com.mg.base.http.leancloud.phone.PhoneUser;
import account.AccountManager;
import com.mg.subtitle.BasicApp;
import com.mg.subtitle.R;
import com.mg.subtitle.base.BaseFragment;
import com.mg.subtitle.data.req.PayListReq;
import com.mg.subtitle.data.req.PayParamerReq;
import com.mg.subtitle.data.result.PayResult;
import com.mg.subtitle.data.result.PayWxResult;
import com.mg.subtitle.databinding.VipFragmentBinding;
import com.mg.subtitle.datapter.VipItemAdapter;
import com.mg.subtitle.module.buy.PayVO;
import com.mg.subtitle.module.home.HomeViewModel;
import com.mg.subtitle.module.userinfo.login.LoginActivity;
import com.mg.subtitle.utils.AppConfig;
import com.mg.subtitle.utils.AvatarLoader;
import com.mg.subtitle.web.activity.WebActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

public class VipFragment extends BaseFragment<VipFragmentBinding> {

    /**
     * 默认支付类型
     */
    private static final int DEFAULT_PAY_TYPE = 1;
    /**
     * Used both to create the WeChat API and to register the app again whenever the refresh
     * broadcast arrives.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Holds the highlighted index; the click handler in setupAdapter and showPayList move it.
     */
    private VipItemAdapter payAdapter;
    private IWXAPI wxApi;
    /**
     * Filled by loadPayList for type 1 (secondPayList for any other type), so returning to a tab
     * that has already loaded reuses its list without a request.
     */
    private List<PayVO> firstPayList;
    private List<PayVO> secondPayList;
    /**
     * The plan both buy buttons act on. It stays null until a non-empty list is shown, and
     * showBuyDialog ignores null.
     */
    private PayVO selectedPay;
    /**
     * Refreshed on every updateUserInfo; syncUserInfo does nothing while it is null.
     */
    private PhoneUser phoneUser;
    private long expireTime;



    /**
     * Created without a looper argument, so it runs on the looper of the thread that constructs
     * the fragment. It receives the Alipay result map that the worker thread in payByAlipay sends
     * as message what 1.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultInfo();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" is treated as success; success posts PAY_EVENT, which
                    // observeEvents turns into a user sync.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Logger.error("支付成功：" + payResult);

                        showToast("支付成功");
                        LiveEventBus.get(AppConfig.PAY_EVENT, String.class).post("pay");
                    } else {
                        Logger.error("支付失败");
                        showToast("支付失败:" + payResult.getResultInfo());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Registered in initWxApi and unregistered in onDestroy, so it lives as long as the fragment.
     */
    public BroadcastReceiver wxRegisterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.error("注册微信、。。");
            wxApi.registerApp(WX_APP_ID);
        }
    };
    private HomeViewModel viewModel;
    private BuyDialog buyDialog;
    /**
     * Type of the tab being shown: 1 for the first tab, any other value for the second.
     */
    private int payType = DEFAULT_PAY_TYPE;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip;
    }

    /**
     * Stores the type in the arguments so it survives fragment recreation; onCreate copies it into
     * payType.
     */
    public static VipFragment newInstance(int curPayType) {

        VipFragment fragment = new VipFragment();
        Bundle args = new Bundle();
        args.putInt("type", curPayType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key yields 0, which styles the second tab and, through loadPayList, fills
            // secondPayList.
            payType = args.getInt("type");
            Logger.error("mCurPayType:" + payType);
        }
    }

    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(requireActivity(), WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        //注册到微信，用于连接微信回调
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and up the overload that takes an exported flag is used, because the
            // refresh broadcast is sent by another app.
            requireActivity().registerReceiver(wxRegisterReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),Context.RECEIVER_EXPORTED);
        } else {
            requireActivity().registerReceiver(wxRegisterReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment's own store, so the view model is not shared with the activity.
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(HomeViewModel.class);
        // Order matters: the view model must exist before initData requests the list, and the
        // adapter must exist before showPayList receives data.
        initWxApi();
        setupAdapter();
        initData();
        initView();
        observeEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initWxApi; unregistering a receiver that was never
        // registered would throw.
        requireActivity().unregisterReceiver(wxRegisterReceiver);
        //清空消息,防止内存泄漏
        payHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the user every time the screen returns, for example after the login screen
        // opened from here.
        updateUserInfo();
    }

    @Override
    public void initData() {
        super.initData();
        // Requests the list for the type taken from the arguments; initView applies the matching
        // tab styling.
        loadPayList(payType);
    }

    /**
     * 选择标签
     */
    public void selectTab(boolean isFirst) {
        // Only recolours the tab titles and toggles the indicators; the click handlers in initView
        // decide whether to load or show a list.
        if (isFirst) {
            mViewDataBinding.firstTabText.setTextColor(getResources().getColor(R.color.color_252525));
            mViewDataBinding.firstTabIndicator.setVisibility(View.VISIBLE);
            mViewDataBinding.secondTabText.setTextColor(getResources().getColor(R.color.color_ff9ea5b2));
            mViewDataBinding.secondTabIndicator.setVisibility(View.GONE);
        } else {
            mViewDataBinding.firstTabText.setTextColor(getResources().getColor(R.color.color_ff9ea5b2));
            mViewDataBinding.secondTabText.setTextColor(getResources().getColor(R.color.color_252525));
            mViewDataBinding.firstTabIndicator.setVisibility(View.GONE);
            mViewDataBinding.secondTabIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Selects and highlights the first plan and shows its undiscounted price on the button. For a
     * null or empty list, the previous selection and button text stay as they were.
     */
    public void showPayList(List<PayVO> payVOList) {
        payAdapter.setSelectIndex(0);
        payAdapter.submitList(payVOList);
        if (payVOList != null && payVOList.size() > 0) {
            selectedPay = payVOList.get(0);
            mViewDataBinding.buyButton.setText("立即购买("+
                    AppHelper2.formatMoney(selectedPay.getPrice())+
                    "元)");
        }
    }
    public void observeEvents() {
        // Observed with the fragment as owner; a successful Alipay payment reaches this through
        // payHandler.
        LiveEventBus.get(AppConfig.PAY_EVENT, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                syncUserInfo();
            }
        });
        // This event only redraws from the locally held user, without a server sync.
        LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                updateUserInfo();
            }
        });
    }

    public void setupAdapter() {
        // Horizontal list. Each tap moves the highlight, updates selectedPay and updates the
        // button text.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        payAdapter = new VipItemAdapter(requireContext());
        mViewDataBinding.payRecyclerView.setLayoutManager(layoutManager);
        mViewDataBinding.payRecyclerView.setAdapter(payAdapter);
        payAdapter.setOnItemClickListener((adapter, view, position) -> {
            payAdapter.setSelectIndex(position);
            selectedPay = adapter.getItem(position);
            mViewDataBinding.buyButton.setText("立即购买("+
                    AppHelper2.formatMoney(selectedPay.getPrice())+
                    "元)");
            // A full redraw clears the old highlight as well as drawing the new one.
            payAdapter.notifyDataSetChanged();
        });
    }

    public void initView() {
        // Both buttons open the same dialog for the current selectedPay, so nothing happens before
        // a plan list has loaded.
        mViewDataBinding.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBuyDialog(selectedPay);
            }
        });
        mViewDataBinding.vipOpenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBuyDialog(selectedPay);
            }
        });
        mViewDataBinding.firstTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If this tab is already active, a cached non-empty list means there is nothing to
                // do; otherwise the list is loaded. When switching, payType changes first and the
                // cache is shown if present. For example, going from payType 2 to a loaded
                // firstPayList shows that list without a request.
                selectTab(true);
                if (payType == 1) {
                    if (firstPayList != null && !firstPayList.isEmpty()) {
                        return;
                    }
                    loadPayList(1);
                } else {
                    payType = 1;
                    if (firstPayList != null && !firstPayList.isEmpty()) {
                        showPayList(firstPayList);
                        return;
                    }
                    loadPayList(1);
                }
            }
        });
        mViewDataBinding.secondTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same logic as the first tab, for type 2 and secondPayList.
                selectTab(false);
                if (payType == 2) {
                    if (secondPayList != null && !secondPayList.isEmpty()) {
                        return;
                    }
                    loadPayList(2);
                } else {
                    payType = 2;
                    if (secondPayList != null && !secondPayList.isEmpty()) {
                        showPayList(secondPayList);
                        return;
                    }
                    loadPayList(2);
                }
            }
        });

        // Initial styling follows payType; any value other than 1 styles the second tab.
        selectTab(payType == 1);
        setupAgreement();
    }


    public void setupAgreement() {
        // The span range 8 to 14 (end exclusive) covers the six characters inside 《 and 》, which
        // become coloured and clickable; the brackets themselves stay plain.
        String agreementStr = "开通即表示接受《会员服务协议》";
        SpannableStringBuilder ssb = new SpannableStringBuilder(agreementStr);
        ssb.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.pink_ff)),
                8,
                14,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(requireContext(),null, "https://www.vendor.example/app-privacy-policy.html");
            }
        };
        ssb.setSpan(privacySpan, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        mViewDataBinding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        mViewDataBinding.agreementText.setText(ssb);
    }

    public void showBuyDialog(PayVO payVO) {
        if(payVO == null){
            return;
        }
        // Any open dialog is dismissed first, so at most one BuyDialog exists at a time.
        if (buyDialog != null) {
            buyDialog.dismiss();
            buyDialog = null;
        }
        buyDialog = new BuyDialog(requireActivity(), R.style.BottomDialogStyle, payVO, new BuyDialog.PayConfirmListener() {
            @Override
            public void onConfirm(PayVO vo, boolean isWx) {
                // Dismissed here because BuyDialog does not close itself on buy.
                if (buyDialog != null) {
                    buyDialog.dismiss();
                    buyDialog = null;
                }
                // The wait dialog stays up until the order request answers; both pay methods hide
                // it first thing in their observers.
                showWaitDialog(true, "创建订单中...");
                if (isWx) {
                    payByWechat(vo);
                } else {
                    payByAlipay(vo);
                }

            }
        });
        buyDialog.show();
    }

    public void payByWechat(PayVO payItem) {
        // Sends the plan id to get WeChat order fields. On success with data they go to
        // sendWxPayRequest; a success with null data only hides the wait dialog.
        PayParamerReq req = new PayParamerReq();
        req.setId(payItem.getId());
        viewModel.getWxPay(req).observe(getViewLifecycleOwner(), new Observer<HttpResult<PayWxResult>>() {
            @Override
            public void onChanged(HttpResult<PayWxResult> httpResult) {
                hideWaitDialog();
                if (httpResult.isSuccess()) {
                    PayWxResult wxResult = httpResult.getData();
                    if (wxResult != null) {
                        sendWxPayRequest(wxResult);
                    }
                } else {
                    // A 401 shows the message, logs out and opens login; any other failure only
                    // shows the message.
                    if (httpResult.getCode() == 401) {
                        showToast(httpResult.getMessage());
                        AccountManager.getInstance(requireContext().getApplicationContext()).logout();
                        LoginActivity.start(requireContext());
                    } else {
                        showToast(httpResult.getMessage());
                    }
                }
            }
        });
    }

    public void payByAlipay(PayVO payItem) {
        PayParamerReq req = new PayParamerReq();
        req.setId(payItem.getId());
        viewModel.getPayString(req).observe(getViewLifecycleOwner(), new Observer<HttpResult<String>>() {
            @Override
            public void onChanged(HttpResult<String> httpResult) {
                hideWaitDialog();
                if (httpResult.isSuccess()) {
                    String payString = httpResult.getData();
                    // payV2 blocks, so it runs on a new thread, and its result map goes back to
                    // payHandler's thread as message what 1.
                    final Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask(requireActivity());
                        Map<String, String> result = alipay.payV2(payString, true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        payHandler.sendMessage(msg);
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    if (httpResult.getCode() == 401) {
                        AccountManager.getInstance(requireContext().getApplicationContext()).logout();
                        showToast(httpResult.getMessage());
                        LoginActivity.start(requireContext());
                    } else {
                        showToast(httpResult.getMessage());
                    }
                }
            }
        });
    }

    public void syncUserInfo() {
        // Does nothing until updateUserInfo has loaded a user.
        if(phoneUser == null){
            return;
        }
        // On success the returned user is stored in AccountManager and the header is redrawn; a
        // 401 passes the message to login, and other failures show it. The fragment, not its view,
        // is the lifecycle owner here.
        viewModel.loginCached().observe(this,result->{
            if(result.isSuccess() && result.getData() != null){
                Logger.error("同步---");
                AccountManager.getInstance(requireContext().getApplicationContext()).updateUser(result.getData().getUser());
                updateUserInfo();
            }else{
                if (result.getCode() == 401) {
                    login(result.getMessage());
                }else {
                    showToast(result.getMessage());
                }
            }
        });
    }
    public void updateUserInfo() {
        // Reads the user held by the application. A null user shows an error and finishes the
        // activity, so this screen cannot stay open without a user.
        phoneUser = BasicApp.getInstance2().getPhoneUser();
        if(phoneUser != null){
            expireTime = phoneUser.getDate();
            if(!TextUtils.isEmpty(phoneUser.getNickName())){
                mViewDataBinding.nickNameText.setText(phoneUser.getNickName());
            }else {
                // Without a nickname, the device brand and model are shown instead.
                mViewDataBinding.nickNameText.setText(Build.BRAND+" "+Build.MODEL);
            }
            Logger.error("mPhoneUser.getIconurl():"+phoneUser.getIconurl());
            if(!TextUtils.isEmpty(phoneUser.getIconurl())){
                AvatarLoader.loadAvatar(requireContext(), phoneUser.getIconurl(),mViewDataBinding.avatarImage);
            }
            // When isExpire() returns true, the member tag and expiry date are shown. Otherwise
            // the prompt and button to open membership are shown.
            if(phoneUser.isExpire()) {
                mViewDataBinding.vipOpenLayout.setVisibility(View.GONE);
                mViewDataBinding.vipOpenButton.setVisibility(View.GONE);
                mViewDataBinding.vipTagView.setVisibility(View.VISIBLE);
                mViewDataBinding.vipTipsText.setVisibility(View.GONE);
                mViewDataBinding.expireDateText.setVisibility(View.VISIBLE);
                mViewDataBinding.expireDateText.setText("有效期至:" + AppHelper2.formatDateTime(phoneUser.getDate()));
                mViewDataBinding.normalTagView.setVisibility(View.GONE);
                mViewDataBinding.vipInfoLayout.setVisibility(View.VISIBLE);
            } else {
                mViewDataBinding.vipTipsText.setText(getString(R.string.mine_vip_tips_str));
                mViewDataBinding.vipOpenLayout.setVisibility(View.VISIBLE);
                mViewDataBinding.vipOpenButton.setVisibility(View.VISIBLE);
                mViewDataBinding.vipTagView.setVisibility(View.GONE);
                mViewDataBinding.vipTipsText.setVisibility(View.VISIBLE);
                mViewDataBinding.expireDateText.setVisibility(View.GONE);
                mViewDataBinding.normalTagView.setVisibility(View.VISIBLE);
                mViewDataBinding.vipInfoLayout.setVisibility(View.GONE);
            }
        }else{
            showToast(R.string.load_userinfo_error_str);
            requireActivity().finish();
        }
    }

    public void loadPayList(int type) {
        // Shows the loading view until the response arrives; every response hides it again.
        PayListReq req = new PayListReq();
        req.setType(type);
        mViewDataBinding.loadingView.setVisibility(View.VISIBLE);
        viewModel.getPayList(req).observe(getViewLifecycleOwner(), new Observer<HttpResult<List<PayVO>>>() {
            @Override
            public void onChanged(HttpResult<List<PayVO>> listHttpResult) {
                mViewDataBinding.loadingView.setVisibility(View.GONE);
                if (listHttpResult == null || !listHttpResult.isSuccess()){
                    if (listHttpResult.getCode() == 401) {
                        AccountManager.getInstance(requireContext().getApplicationContext()).logout();
                        showToast(listHttpResult.getMessage());
                        LoginActivity.start(requireContext());
                    } else {
                        showToast(listHttpResult.getMessage());
                    }
                    return;
                }
                // Type 1 fills firstPayList and every other type fills secondPayList; either way
                // the list just received is shown.
                if (1 == type) {
                    firstPayList = listHttpResult.getData();
                    showPayList(firstPayList);
                } else {
                    secondPayList = listHttpResult.getData();
                    showPayList(secondPayList);
                }
            }
        });
    }


    public void sendWxPayRequest(PayWxResult wxResult) {
        // Copies the server's order fields into the request; wxApi must already have been created
        // by initWxApi.
        PayReq req = new PayReq();
        req.appId = wxResult.getAppId();
        req.partnerId = wxResult.getPartnerId();
        req.prepayId = wxResult.getPrepayId();
        req.packageValue = wxResult.getPackageValue();
        req.nonceStr = wxResult.getNonceStr();
        // Concatenated with an empty string because the request's timeStamp field is a string.
        req.timeStamp = wxResult.getTimeStamp() + "";
        req.sign = wxResult.getSign();
        wxApi.sendReq(req);
    }

}
