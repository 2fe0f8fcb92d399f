/*
 * Declares the three payment endpoints: listing products and creating a WeChat or Alipay order,
 * each taking its parameters as a query string and answering with a Single that emits one wrapped
 * result.
 */
package remote;

import com.mg.base.http.HttpResult;
import com.mg.subtitle.data.result.PayWxResult;
import com.mg.subtitle.module.buy.PayVO;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PayApi {
    @GET("zmfy/api/prod/list")
    Single<HttpResult<List<PayVO>>> getProductList(@QueryMap Map<String, String> map);

    @GET("zmfy/api/wechat/createOrder")
    Single<HttpResult<PayWxResult>> createWxOrder(@QueryMap Map<String, String> map);

    @GET("zmfy/api/alipay/createOrder")
    Single<HttpResult<String>> createAlipayOrder(@QueryMap Map<String, String> map);
}
