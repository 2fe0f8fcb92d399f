/*
 * Process-wide singleton that hands out Retrofit service proxies. Each proxy is backed by one of
 * four OkHttpClients chosen from the current network quality. The clients share a connection pool,
 * a dispatcher, a logging interceptor, HeaderInterceptor and CustomDns, and differ only in
 * timeout: 6, 12, 25 or 35 s. Retrofit instances are cached in a ConcurrentHashMap keyed by base
 * URL, converter and quality. A network change therefore produces a new key and a new instance,
 * while older instances stay cached until clearCache runs.
 */
package com.mg.base.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.mg.base.BaseApplication;
import com.mg.base.Logger;

import java.net.Proxy;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitServiceManager {
    private static final String TAG = "RetrofitServiceManager";

    // 超时配置
    private static final int FAST_TIMEOUT_SECONDS = 6;    // WiFi环境
    /**
     * Each value is applied to the connect, read, write and whole-call timeouts alike. Because
     * callTimeout caps the entire call, including redirects and connection retries, a Wi-Fi call
     * is abandoned after 6 s in total.
     */
    private static final int NORMAL_TIMEOUT_SECONDS = 12; // 移动网络
    private static final int SLOW_TIMEOUT_SECONDS = 25;   // 慢网络
    private static final int VPN_TIMEOUT_SECONDS = 35;

    private static final int MAX_RETRIES = 3;
    private static final int DEFAULT_BACKOFF_MS = 800;
    /**
     * Up to 12 idle connections are kept for 600 s. The pool is shared, so a connection opened
     * through one client can be reused by another client for the same address.
     */
    private static final int MAX_IDLE_CONNECTIONS = 12;
    private static final int KEEP_ALIVE_SECONDS = 600;

    // 不同网络环境使用不同的客户端
    private final OkHttpClient fastClient;    // WiFi环境
    private final OkHttpClient normalClient;  // 普通网络
    private final OkHttpClient slowClient;    // 慢网络
    private final OkHttpClient vpnClient;     // VPN环境

    /**
     * Holds one Retrofit per base URL, converter and quality combination; entries are only removed
     * by clearCache.
     */
    private final ConcurrentHashMap<String, Retrofit> retrofitCache = new ConcurrentHashMap<>();

    private RetrofitServiceManager() {
        // 创建共享的连接池
        ConnectionPool connectionPool = new ConnectionPool(MAX_IDLE_CONNECTIONS, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS);

        // 创建共享的调度器
        Dispatcher dispatcher = new Dispatcher();
        // The dispatcher is shared by all four clients, so the 64-request total and the
        // 16-per-host limit apply across them together, not to each client separately.
        dispatcher.setMaxRequests(64);
        dispatcher.setMaxRequestsPerHost(16);

        // 创建日志拦截器
        HttpLoggingInterceptor loggingInterceptor = createLoggingInterceptor();

        // 为不同网络环境创建不同的客户端，都使用自定义DNS
        fastClient = createClient(FAST_TIMEOUT_SECONDS, connectionPool, dispatcher, loggingInterceptor, true, false);
        normalClient = createClient(NORMAL_TIMEOUT_SECONDS, connectionPool, dispatcher, loggingInterceptor, true, false);
        slowClient = createClient(SLOW_TIMEOUT_SECONDS, connectionPool, dispatcher, loggingInterceptor, true, false);
        // Every client is built with custom DNS on and the system proxy left in place.
        vpnClient = createClient(VPN_TIMEOUT_SECONDS, connectionPool, dispatcher, loggingInterceptor, true, false);
    }

    private HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At level NONE the interceptor passes traffic through without logging; raise the level
        // here to see requests.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE); // 不记录日志
        return logging;
    }

    private OkHttpClient createClient(int timeoutSeconds, ConnectionPool connectionPool, Dispatcher dispatcher, HttpLoggingInterceptor loggingInterceptor, boolean useCustomDns, boolean disableProxy) {
        // HeaderInterceptor is a network interceptor, so its headers are added again on each
        // redirect and connection retry, and the application-level logger does not see them on the
        // request.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectionPool(connectionPool).dispatcher(dispatcher).addInterceptor(loggingInterceptor)
                .addNetworkInterceptor(new HeaderInterceptor())
                .callTimeout(timeoutSeconds, TimeUnit.SECONDS).connectTimeout(timeoutSeconds, TimeUnit.SECONDS).readTimeout(timeoutSeconds, TimeUnit.SECONDS).writeTimeout(timeoutSeconds, TimeUnit.SECONDS).retryOnConnectionFailure(true).followRedirects(true).followSslRedirects(true);
        // 使用自定义DNS
        if (useCustomDns) {
            Logger.error("使用自定义DNS解析");
            builder.dns(CustomDns.getInstance());
        }
        // 跳过HTTP代理，强制直连
        boolean noProxy = disableProxy;
        if (noProxy) {
            Logger.error("使用NO_PROXY配置，绕过系统代理/VPN");
            builder.proxy(Proxy.NO_PROXY);
        }
        return builder.build();
    }

    /**
     * 根据当前网络状态选择合适的OkHttpClient
     */
    private OkHttpClient selectClient() {
        // The quality is read again here, separately from any reading taken by the caller.
        NetworkQuality quality = currentNetworkQuality();
        switch (quality) {
            case FAST:
                return fastClient;
            case SLOW:
                return slowClient;
            case VPN:
                return vpnClient;
            case NORMAL:
                return normalClient;
        }
        // The compiler requires a return after a switch on an enum, even though every current
        // constant is handled above.
        return normalClient;
    }

    /**
     * Decision order matters. No application context, or no ConnectivityManager, gives NORMAL. A
     * VPN is checked first and gives VPN. No connected active network gives SLOW. Wi-Fi gives
     * FAST, mobile is graded by subtype, and other network types or any exception give NORMAL.
     * Example: a VPN running over Wi-Fi gets the 35 s VPN client, not the 6 s Wi-Fi one.
     */
    private NetworkQuality currentNetworkQuality() {
        try {
            Context context = BaseApplication.getInstance();
            if (context == null) {
                return NetworkQuality.NORMAL;
            }

            if (NetworkUtils.isVpnActive(context)) {
                return NetworkQuality.VPN;
            }

            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return NetworkQuality.NORMAL;
            }

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                return NetworkQuality.SLOW;
            }

            int type = activeNetwork.getType();
            switch (type) {
                case ConnectivityManager.TYPE_WIFI:
                    return NetworkQuality.FAST;
                case ConnectivityManager.TYPE_MOBILE:
                    return qualityFromNetworkInfo(activeNetwork);
                default:
                    return NetworkQuality.NORMAL;
            }
        } catch (Exception e) {
            return NetworkQuality.NORMAL;
        }
    }

    public static RetrofitServiceManager getInstance() {
        return RetrofitHolder.instance;
    }

    /**
     * LTE, subtype 19 and NR give FAST, and the HSPA family gives NORMAL. Every other subtype,
     * including UMTS, EDGE and unknown, falls to SLOW and gets the 25 s client.
     */
    private NetworkQuality qualityFromNetworkInfo(NetworkInfo networkInfo) {
        switch (networkInfo.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_LTE:
            case 19: // LTE_CA
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkQuality.FAST;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return NetworkQuality.NORMAL;
            default:
                return NetworkQuality.SLOW;
        }
    }

    /**
     * 获取或创建Retrofit实例
     */
    private Retrofit getRetrofit(String baseUrl, boolean useStringConverter) {
        NetworkQuality quality = currentNetworkQuality();
        String cacheKey = baseUrl + "_" + useStringConverter + "_" + quality.name();
        Retrofit retrofit = retrofitCache.get(cacheKey);
        if (retrofit == null) {
            // Double-checked: the lock-free get covers the common hit, and the second get under
            // the lock stops two threads from both building an instance for the same key.
            synchronized (retrofitCache) {
                retrofit = retrofitCache.get(cacheKey);
                if (retrofit == null) {
                    OkHttpClient client = selectClient();
                    // 添加调试日志
                    Logger.error("创建Retrofit实例: " + baseUrl + ", 网络质量: " + quality.name());
                    // Retrofit.Builder.baseUrl throws IllegalArgumentException unless the URL ends
                    // in '/', so the address returned by ServerAddress.resolve must keep a
                    // trailing slash.
                    Retrofit.Builder builder = new Retrofit.Builder().client(client).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(ServerAddress.resolve(baseUrl));
                    if (useStringConverter) {
                        builder.addConverterFactory(ScalarsConverterFactory.create());
                    } else {
                        builder.addConverterFactory(GsonConverterFactory.create());
                    }
                    retrofit = builder.build();
                    retrofitCache.put(cacheKey, retrofit);
                }
            }
        }
        return retrofit;
    }

    /**
     * 清除Retrofit缓存（网络切换时可调用）
     */
    public void clearCache() {
        // Later calls rebuild their instances, but service proxies created earlier keep their old
        // Retrofit and client.
        retrofitCache.clear();
    }

    public <T> T create(Class<T> service) {
        // Same as createService with the fixed base URL literal and the Gson converter.
        return getRetrofit("https://api.example/", false).create(service);
    }

    /**
     * 创建OCR服务实例（使用VPN客户端）
     */
    public <T> T createOcrService(String baseUrl, Class<T> service) {
        // 强制使用VPN客户端
        String cacheKey = baseUrl + "_ocr_" + currentNetworkQuality().name();
        // The key includes the quality even though the client is always vpnClient. The "_ocr_"
        // segment keeps these keys apart from getRetrofit keys, which carry "_true_" or "_false_"
        // in that position.
        Retrofit retrofit = retrofitCache.get(cacheKey);
        if (retrofit == null) {
            synchronized (retrofitCache) {
                retrofit = retrofitCache.get(cacheKey);
                if (retrofit == null) {
                    retrofit = new Retrofit.Builder().client(vpnClient) // 直接使用VPN客户端
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).baseUrl(ServerAddress.resolve(baseUrl)).build();
                    retrofitCache.put(cacheKey, retrofit);
                }
            }
        }
        return retrofit.create(service);
    }

    public <T> T createScalarService(String baseUrl, Class<T> service) {
        // ScalarsConverterFactory handles String, primitive and boxed bodies, so services created
        // here should declare those types.
        return getRetrofit(baseUrl, true).create(service);
    }

    public <T> T createService(String baseUrl, Class<T> service) {
        return getRetrofit(baseUrl, false).create(service);
    }

    /**
     * Holder idiom: the manager and its four clients are built on the first getInstance call,
     * exactly once.
     */
    private static class RetrofitHolder {
        private static final RetrofitServiceManager instance = new RetrofitServiceManager();
    }

    private enum NetworkQuality {
        FAST, NORMAL, SLOW, VPN
    }
}
