/*
 * Hosts a web page in a fragment. newInstance packs the title, URL and skip flag into arguments,
 * onCreate reads them, and onViewCreated binds the view, sets the toolbar, configures the WebView
 * and loads the resolved URL in that order. A chrome client drives the progress bar and the
 * toolbar title, a view client shows an error panel for main-frame failures and routes
 * navigations, and updateState switches among the page, the bar and the panel. The pay bridge is
 * given to JavaScript only for pages of the app's own site, and destroying the fragment tears down
 * the WebView and posts a pay event.
 */
package com.mg.subtitle.web.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import scheme.UrlSchemeHandler;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.Logger;
import com.mg.base.http.ServerAddress;
import com.mg.subtitle.R;
import com.mg.subtitle.base.BaseFragment;
import com.mg.subtitle.databinding.WebFragmentBinding;
import com.mg.subtitle.utils.AppConfig;
import com.mg.subtitle.web.activity.WebActivity;
import com.mg.subtitle.web.base.X5WebView;
import com.mg.subtitle.web.webjs.PayJavaScriptInterface;
import com.mg.subtitle.web.webjs.PayJavaScriptListen;

public class WebFragment extends BaseFragment<WebFragmentBinding> {
    /**
     * Set in initData from the binding; the methods that use it return early while it is null.
     */
    X5WebView webView;
    /**
     * True sends tapped links to a new WebActivity instead of loading them here, and it also
     * decides when the bridge is removed.
     */
    protected boolean isSkip = true;
    private String url;
    private String title;
    protected static int STATE_ERROR = 0;
    protected static int STATE_SUCCESS = 1;
    protected static int STATE_LOADING = 2;
    private boolean pageLoaded;
    private boolean useWebTitle = true;//是否使用网页的标题

    /**
     * Uses the same keys WebActivity puts in its intent; onCreate reads them back.
     */
    @SuppressLint("HandlerLeak")

    public static WebFragment newInstance(String title, String url, boolean isSkip) {
        Bundle args = new Bundle();
        args.putString("start_web_title", title);
        args.putString("start_web_url", url);
        args.putBoolean("start_web_isskip", isSkip);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The new page gets a null title, so its toolbar follows the web page's own title, and skip is
     * on.
     */
    protected void openNewPage(String url) {
        if (isDetached()) {
            return;
        }
        WebActivity.start(requireContext(), null, url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    public void initData() {
        super.initData();
        webView = mViewDataBinding.webView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("start_web_title");
            url = bundle.getString("start_web_url");
            // If the key is missing, getBoolean gives false, which overrides the field's default
            // of true.
            isSkip = bundle.getBoolean("start_web_isskip");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.clearHistory();
            webView.clearAnimation();
            webView.clearCache(true);
            webView.clearFormData();
            webView.clearMatches();
            webView.destroy();
        }
        // Posts "pay" on the payChangeAction channel whenever a URL was given, whatever page was
        // shown.
        if (null != url) {
            Logger.error("支付");
            LiveEventBus.get(AppConfig.payChangeAction, String.class).post("pay");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //全局变量初始化
        initData();
        //视图初始化
        if (!TextUtils.isEmpty(title)) {
            // A supplied title fixes the toolbar, and onReceivedTitle then leaves it alone.
            useWebTitle = false;
            Logger.error("設置標題:" + title);
            showToolbar(title);
        }
        // Clients and bridge are installed before loadUrl, so the first load already reports
        // progress and errors.
        initWebView();
        loadUrl();
    }

    public void initWebView() {
        if (null == webView) {
            return;
        }
        // These run after the WebView's own configuration and win where they differ, e.g. the
        // layout algorithm becomes NORMAL.
        webView.getSettings().setDomStorageEnabled(true);//開啓DOM
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);//音视频自動播放
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // Progress 100 hides the bar and shows the page; any lower value shows the bar
                // again.
                if (newProgress == 100) {
                    mViewDataBinding.progressBar.setVisibility(View.GONE);
                    if (!pageLoaded) {
                        pageLoaded = true;
                    }
                    updateState(STATE_SUCCESS);
                } else {
                    pageLoaded = false;
                    updateState(STATE_LOADING);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String tit) {
                super.onReceivedTitle(view, tit);
                if (useWebTitle) {
                    title = tit;
                    showToolbar(title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Subresource failures are ignored; only a main-frame failure swaps the page for
                // the error panel.
                if (request.isForMainFrame()) {
                    updateState(STATE_ERROR);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult hit = view.getHitTestResult();
                Logger.error("=======url======:" + url);
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains("intent://")) {
                        return true;
                    }
                }
                if (UrlSchemeHandler.handleScheme(getContext(), url)) {
                    return true;
                }
                // A page of another site that loads here does not get the page bridge.
                if (!isOwnSite(url) && (hit.getType() == WebView.HitTestResult.UNKNOWN_TYPE || !isSkip)) {
                    // With skip on, a tapped off-site link keeps the bridge because it opens in a
                    // new screen and this view never loads it.
                    view.removeJavascriptInterface("mghdweb");
                }
                // UNKNOWN_TYPE means the hit test found no element, and such loads stay in this
                // view; a tapped link with skip on opens in a new WebActivity, and true stops this
                // view from navigating.
                if (hit.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    if (isSkip) {
                        openNewPage(url);
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        PayJavaScriptInterface pjsi = new PayJavaScriptInterface(requireContext(), new PayJavaScriptListen() {
            @Override
            public void finish() {
            }

            @Override
            public void newuserinfo(String str) {
            }
        });
        // Only a starting URL on the own site gets the bridge; a null URL gets none.
        if (isOwnSite(url)) {
            webView.addJavascriptInterface(pjsi, "mghdweb");
        }
    }

    /** Pages of the app's own site (where its agreements are); only they get the page bridge. */
    private static boolean isOwnSite(String pageUrl) {
        // The site prefix is payAgreeUrl up to and including its last slash, e.g.
        // .../docs/terms.html gives .../docs/; both sides pass through ServerAddress.resolve so
        // they compare in the same form.
        String site = AppConfig.payAgreeUrl.substring(0, AppConfig.payAgreeUrl.lastIndexOf('/') + 1);
        return pageUrl != null && ServerAddress.resolve(pageUrl).startsWith(ServerAddress.resolve(site));
    }

    public void loadUrl() {
        if (null == webView) {
            return;
        }
        // Resolved the same way as in isOwnSite and in the error-panel retry.
        webView.loadUrl(ServerAddress.resolve(url));
    }

    /**
     * An empty title hands the toolbar back to the page's own title; a non-empty one shows it and
     * fixes it.
     */
    public void setTitleAndToolbar(String tit) {
        if (!TextUtils.isEmpty(tit)) {
            useWebTitle = false;
            showToolbar(tit);
        } else {
            useWebTitle = true;
        }
    }

    protected void updateState(int state) {
        if (webView == null) {
            return;
        }
        if (state == STATE_SUCCESS) {
            if (View.GONE == webView.getVisibility()) {
                webView.setVisibility(View.VISIBLE);
            }
            if (mViewDataBinding.netErrorLayout.getVisibility() == View.VISIBLE) {
                mViewDataBinding.netErrorLayout.setVisibility(View.GONE);
            }
            if (mViewDataBinding.progressBar.getVisibility() == View.VISIBLE) {
                mViewDataBinding.progressBar.setVisibility(View.GONE);
            }
        } else if (state == STATE_ERROR) {
            webView.setVisibility(View.GONE);
            mViewDataBinding.netErrorLayout.setVisibility(View.VISIBLE);
            mViewDataBinding.progressBar.setVisibility(View.GONE);
            // Tapping the panel reloads the starting URL, not the page that failed; the next
            // progress callback then hides the panel through STATE_LOADING.
            mViewDataBinding.netErrorLayout.setOnClickListener(v -> webView.loadUrl(ServerAddress.resolve(url)));

        } else if (state == STATE_LOADING) {
            // Loading keeps the WebView visible under the bar, so the previous page stays on
            // screen until the new one arrives.
            if (View.GONE == mViewDataBinding.progressBar.getVisibility()) {
                mViewDataBinding.progressBar.setVisibility(View.VISIBLE);
            }
            if (View.GONE == webView.getVisibility()) {
                webView.setVisibility(View.VISIBLE);
            }
            if (mViewDataBinding.netErrorLayout.getVisibility() == View.VISIBLE) {
                mViewDataBinding.netErrorLayout.setVisibility(View.GONE);
            }
        }
    }
}
