package com.mg.base;

import androidx.lifecycle.LiveData;

import com.mg.base.http.leancloud.ApiResponse;
import com.mg.base.http.leancloud.ResultObserver;

import java.net.URLConnection;

import io.reactivex.Observable;

/**
 * The server's clock, taken from the Date header of a web response, kept as an offset from the
 * device clock so that membership times are not measured against a clock the user set.
 */
public class ServerTime {
    private static volatile long offsetMillis;
    private static volatile boolean synced;

    public static LiveData<ApiResponse<Long>> requestServerTime() {
        Observable<Long> observable = Observable.fromCallable(() -> {
            URLConnection uc = new java.net.URL(com.mg.base.http.ServerAddress.resolve(AppHelper2.getBaiduUrl())).openConnection();
            try {
                uc.setConnectTimeout(2000);
                uc.connect();
                return uc.getDate();
            } finally {
                if (uc instanceof java.net.HttpURLConnection) {
                    ((java.net.HttpURLConnection) uc).disconnect();
                }
            }
        });
        return new ResultObserver<Long>().requestData(observable);
    }

    public static void syncServerTime(Long serverMillis) {
        if (serverMillis == null || serverMillis <= 0) {
            return;
        }
        offsetMillis = serverMillis - System.currentTimeMillis();
        synced = true;
    }

    public static long getServerMillis() {
        return System.currentTimeMillis() + offsetMillis;
    }

    public static boolean isSynced() {
        return synced;
    }
}
