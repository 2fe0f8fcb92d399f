/*
 * Declares the Retrofit HTTP calls for fetching an access token and recognizing text in images.
 * Each method returns a cold RxJava Single that sends its request only when subscribed. The token
 * call feeds TokenObserver, and the four rest/2.0/ocr/v1 posts return BaiDuOcrResult for
 * OcrResultObserver. The two multipart calls return BaiduHttpResult for HttpResultObserver. The v1
 * posts share one shape: content-type and Accept headers chosen by the caller, plus a raw body the
 * caller encodes.
 */
package baidu.ocr;

import com.mg.translation.http.result.BaiDuOcrResult;
import com.mg.translation.http.result.BaiduHttpResult;
import com.mg.translation.http.result.GetAccessTokenResult;
import com.mg.translation.ocr.vo.BaiduOcrResultVO;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface BaiduOcrApi {
    @GET("oauth/2.0/token")
    Single<GetAccessTokenResult> getAccessToken(@QueryMap Map<String,String> options);

    /**
     * A path starting with a slash resolves from the host root and drops any path segment of the
     * Retrofit base URL. The token path and the v1 paths are relative, so they keep that segment.
     */
    @Multipart
    @POST("/api/trans/sdk/picture")
    Single<BaiduHttpResult<BaiduOcrResultVO>> recognizePicture(@QueryMap Map<String,String> options,@Part MultipartBody.Part file);

    @POST("rest/2.0/ocr/v1/accurate")
    Single<BaiDuOcrResult> recognizeAccurate(@Header("content-type") String contentType,
                                             @Header("Accept") String content,
                                             @Body RequestBody body);

    @POST("rest/2.0/ocr/v1/general_basic")
    Single<BaiDuOcrResult> recognizeGeneralBasic(@Header("content-type") String contentType,
                                                 @Header("Accept") String content,
                                                 @Body RequestBody body);

    @POST("rest/2.0/ocr/v1/accurate_basic")
    Single<BaiDuOcrResult> recognizeAccurateBasic(@Header("content-type") String contentType,
                                                 @Header("Accept") String content,
                                                 @Body RequestBody body);

    @POST("rest/2.0/ocr/v1/general")
    Single<BaiDuOcrResult> recognizeGeneral(@Header("content-type") String contentType,
                                                  @Header("Accept") String content,
                                                  @Body RequestBody body);

    /**
     * Unlike recognizePicture, the credential travels in the Ocp-Apim-Subscription-Key header,
     * while the options still go in the query string beside the single file part.
     */
    @Multipart
    @POST("/vision/v3.2/ocr")
    Single<BaiduHttpResult<BaiduOcrResultVO>> recognizeVision(@Header("content-type") String contentType,
                                                 @Header("Ocp-Apim-Subscription-Key") String accessToken,
                                                 @QueryMap Map<String,String> options,
                                                 @Part MultipartBody.Part file);
}
