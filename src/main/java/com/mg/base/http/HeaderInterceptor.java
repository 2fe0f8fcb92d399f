/*
 * Adds Accept-Encoding gzip, the BaseHeader JSON under "jsonParams", and a "token" header when the
 * session token is non-empty, to each outgoing request. It then rewrites the response's
 * Cache-Control to a five-minute max-age. RetrofitServiceManager registers it as a network
 * interceptor.
 */
package com.mg.base.http;

import android.text.TextUtils;

import com.mg.base.BaseApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    private final String tag = HeaderInterceptor.class.getSimpleName();
    private static final String JSON_PARAMS_HEADER = "jsonParams";

    @Override
    public Response intercept(Chain chain) throws IOException {
        chain.request();
        // 获取通用请求头
        String mHeaderParams  = BaseHeader.toJson();
        //获取 token
        String token = BaseApplication.getInstance().getAppComponent().getSessionManager().getToken();
        // addHeader appends rather than replaces, so any jsonParams or Accept-Encoding value
        // already on the request is kept alongside the new one.
        Request.Builder builder = chain.request().newBuilder().addHeader("Accept-Encoding", "gzip").addHeader(JSON_PARAMS_HEADER, mHeaderParams);
        if(!TextUtils.isEmpty(token)){
            builder.addHeader("token",token);
        }
        Request request = builder.build();
        Response response = chain.proceed(request);
        //设置缓存
        CacheControl cacheControl=new CacheControl.Builder().maxAge(5, TimeUnit.MINUTES).build();
        // header() replaces any Cache-Control the server sent; five minutes renders as
        // max-age=300.
        return response.newBuilder().header("Cache-Control",cacheControl.toString()).build();
    }
}
