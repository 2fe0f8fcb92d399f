/*
 * Declares the two report endpoints, both returning BaiduReportAppVO: a GET that takes query
 * parameters and a POST that takes a prebuilt JSON body.
 */
package remote;

import com.mg.base.http.HttpResult;
import com.mg.translation.translate.vo.BaiduReportAppVO;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface VoiceReportApi {

    @GET("zmfy/api/voice/report")
    Single<HttpResult<BaiduReportAppVO>> getVoiceReport(@QueryMap Map<String, String> map);

    @POST("zmfy/api/new/report")
    Single<HttpResult<BaiduReportAppVO>> reportVoice(@Body RequestBody req);

}
