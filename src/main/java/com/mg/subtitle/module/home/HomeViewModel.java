/*
 * Network calls for the purchase flow plus a server clock lookup, on top of UserViewModel. The
 * three payment methods each turn a request object into a string map with
 * RequestParams.toStringMap, send it through ApiServices' pay API, and return the LiveData that
 * ResultObserver fills with an HttpResult. getServerTime wraps an HTTP connection in an RxJava
 * Observable and passes it to the leancloud ResultObserver, which exposes the outcome as LiveData
 * of ApiResponse.
 */
package com.mg.subtitle.module.home;

import androidx.lifecycle.LiveData;

import com.mg.base.AppHelper2;
import com.mg.base.Logger;
import com.mg.base.RequestParams;
import com.mg.base.http.HttpResult;
import com.mg.base.http.ServerAddress;
import com.mg.subtitle.data.req.PayListReq;
import com.mg.subtitle.data.req.PayParamerReq;
import com.mg.subtitle.data.result.PayWxResult;
import com.mg.subtitle.module.buy.PayVO;
import com.mg.subtitle.module.UserViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.List;

import remote.ApiServices;
import remote.ResultObserver;

public class HomeViewModel extends UserViewModel {

    public LiveData<HttpResult<List<PayVO>>> getPayList(PayListReq req) {
        // The request is issued through execute. The LiveData delivers the HttpResult later, so
        // callers must observe it rather than read a value now.
        final LiveData<HttpResult<List<PayVO>>> liveData = new ResultObserver<List<PayVO>>().execute(ApiServices.getInstance().getPayApi().getProductList(RequestParams.toStringMap(req))).getLiveData();
        return liveData;
    }


    public LiveData<com.mg.base.http.leancloud.ApiResponse<Long>> getServerTime() {
        // Observable.create runs subscribe only when requestData subscribes, and it emits either
        // one time value or one error.
        Observable<Long> observable = Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Long> emitter) throws Exception {
                //根据网址定义URL对象
                URL url = new URL(ServerAddress.resolve(AppHelper2.getBaiduUrl()));
                // Declared outside the try so the finally block can disconnect even when
                // connecting fails.
                URLConnection uc = null;
                try {
                    //获取url连接对象
                    uc = url.openConnection();
                    //给链接对象设置连接超时为 2s
                    uc.setConnectTimeout(2000);
                    //开启实际的网络连接
                    uc.connect();
                    //从因特网上获取当前的时间从1970年1月1日凌晨到现在的毫秒数(毫秒)
                    long ld = uc.getDate();
                    //实例化当前时间
                    Date date = new Date(ld);

                    //获取时、分、秒
                    int hours = date.getHours();
                    // The hours, minutes and seconds, taken in the default time zone, feed only
                    // the log line below.
                    int minutes = date.getMinutes();
                    int seconds = date.getSeconds();

                    Logger.error("获取时间正常：" + hours + "时" + minutes + "分" + seconds + "秒\t" + ld);
                    // getDate gives milliseconds since 1970 from the response's Date header. It
                    // returns 0 when that header is absent, and that 0 is emitted as it is.
                    emitter.onNext(ld);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.error("获取时间出差:" + e.getMessage());
                    // Any failure while connecting goes to onError. An invalid URL throws out of
                    // subscribe before the try, which Observable.create also delivers as an error.
                    emitter.onError(e);
                } finally {
                    // Only HTTP connections have disconnect; any other connection type is left as
                    // it is.
                    if (uc instanceof HttpURLConnection) {
                        ((HttpURLConnection) uc).disconnect();
                    }
                }

            }
        });
        // requestData subscribes to the observable and maps its value or error into the returned
        // ApiResponse LiveData.
        return new com.mg.base.http.leancloud.ResultObserver<Long>().requestData(observable);
    }

    public LiveData<HttpResult<PayWxResult>> getWxPay(PayParamerReq req) {
        // Same pattern as getPayList, through createWxOrder; the HttpResult carries a PayWxResult.
        final LiveData<HttpResult<PayWxResult>> liveData = new ResultObserver<PayWxResult>().execute(ApiServices.getInstance().getPayApi().createWxOrder(RequestParams.toStringMap(req))).getLiveData();
        return liveData;
    }

    public LiveData<HttpResult<String>> getPayString(PayParamerReq req) {
        // Same pattern again, through createAlipayOrder; the order payload arrives as a plain
        // String.
        final LiveData<HttpResult<String>> liveData = new ResultObserver<String>().execute(ApiServices.getInstance().getPayApi().createAlipayOrder(RequestParams.toStringMap(req))).getLiveData();
        return liveData;
    }



}
