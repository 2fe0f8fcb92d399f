/*
 * A WebView that, when inflated with attributes, turns on JavaScript, DOM storage, zoom, file
 * access, multiple windows and autoplay, skips the cache and keeps its databases in app-private
 * directories.
 */
package com.mg.subtitle.web.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class X5WebView extends WebView {
    private Context context;

    /**
     * This constructor leaves the WebView settings at their defaults.
     */
    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stored before configSettings, which needs it for the database paths.
        this.context = context;
        configSettings();
    }

    private void configSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //是否允许JavaScript打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //是否允许访问文件数据
        settings.setAllowFileAccess(true);
        //是否可以打开多个窗口
        settings.setSupportMultipleWindows(true);
        settings.setDomStorageEnabled(true);//开启DOM
        settings.setJavaScriptEnabled(true);//是否支持JavaScript脚本
        // Compatibility mode lets an HTTPS page load some HTTP content instead of blocking all of
        // it.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//Android5.0 Build.VERSION_CODES.LOLLIPOP
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setLoadsImagesAutomatically(true);
        // Fixes text zoom at 100 percent, the page's own size.
        settings.setTextZoom(100);//设置文字大小
        //音视频自动播放
        settings.setMediaPlaybackRequiresUserGesture(false);
        //将图片调整到适合webView的大小
        settings.setUseWideViewPort(true);
        // Together with the wide viewport, a page first shows zoomed out to fit its full width.
        settings.setLoadWithOverviewMode(true);
        //设置数据库路径
        settings.setDatabasePath(context.getDir("databases", 0).getPath());
        // Mode 0 is Context.MODE_PRIVATE, and getDir creates the directory if it is missing.
        settings.setGeolocationDatabasePath(context.getDir("geolocation", 0).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");//设置文本编码
    }


}
