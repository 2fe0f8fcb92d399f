/*
 * Turns payment request objects into query maps, sends them through PayApi, and hands each reply
 * back as LiveData through a fresh ResultObserver, so every call starts its own request and owns
 * its own LiveData.
 */
package remote;

import androidx.lifecycle.LiveData;

import com.mg.base.http.HttpResult;
import com.mg.base.RequestParams;
import com.mg.subtitle.data.req.PayListReq;
import com.mg.subtitle.data.req.PayParamerReq;
import com.mg.subtitle.data.result.PayWxResult;
import com.mg.subtitle.module.buy.PayVO;

import java.util.List;

public class PayRepository {

    /**
     * The returned LiveData holds nothing until the request finishes; observers then get either
     * the server's result or an error result built from the failure.
     */
    public LiveData<HttpResult<List<PayVO>>> getPayList(PayListReq req) {
        return new ResultObserver<List<PayVO>>()
                .execute(ApiServices.getInstance().getPayApi().getProductList(
                        RequestParams.toStringMap(req)
                )).getLiveData();
    }

    public LiveData<HttpResult<PayWxResult>> createWxOrder(PayParamerReq req) {
        return new ResultObserver<PayWxResult>()
                .execute(ApiServices.getInstance().getPayApi().createWxOrder(
                        RequestParams.toStringMap(req)
                )).getLiveData();
    }

    public LiveData<HttpResult<String>> createAlipayOrder(PayParamerReq req) {
        return new ResultObserver<String>()
                .execute(ApiServices.getInstance().getPayApi().createAlipayOrder(
                        RequestParams.toStringMap(req)
                )).getLiveData();
    }

}
